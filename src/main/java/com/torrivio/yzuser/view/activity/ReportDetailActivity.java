/*
 * Shows one report's details and its PDF. intiViews reads the ReportBean extra, picks the title
 * label background from the list position, requests the detail through the actions creator and
 * asks for storage permission. When the store raises "get_report_detai", the text fields are
 * filled, and if a PDF path exists, showPDF downloads the file on a background thread into the
 * cache directory. The downloaded file is then posted to the main-thread handler, which loads it
 * into the PDFView.
 */
package com.torrivio.yzuser.view.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.ReportActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.ReportBean;
import com.torrivio.yzuser.model.ReportDetailBean;
import com.torrivio.yzuser.stores.ReportStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ReportDetailActivity extends BaseActivity<ReportActionsCreator, ReportStore> {

    @BindView(R.id.txt_rename)
    TextView txtRename;
    @BindView(R.id.real_name)
    TextView real_name; // 姓名
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.hos_area)
    TextView hosArea; // 来源医院
    @BindView(R.id.inspect_date)
    TextView inspect_date; // 体检时间
    @BindView(R.id.web_pdf)
    PDFView webPdf;

    public final static int DOWNLOAD_SUCCESS = 1;
    public final static int DOWNLOAD_ERROR = 2;
    /**
     * Built on the main thread, so handleMessage runs where the PDFView may be touched; only
     * DOWNLOAD_SUCCESS has a case, and its obj must be the File.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    try {
                        // Renders the file with no page spacing and no scroll handle; a load
                        // failure is only printed.
                        webPdf.fromFile((File) msg.obj)
                                .defaultPage(1)
                                .onLoad(new OnLoadCompleteListener() {
                                    @Override
                                    public void loadComplete(int nbPages) {

                                    }
                                })
                                .enableAnnotationRendering(true)
                                .enableAntialiasing(true)
                                .spacing(0)
                                .scrollHandle(null)
                                .load();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_inspection_report);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("报告详情");
        headerBar.setDefaultBackIcon();
        intiViews();
    }

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Read and write are requested together under request code 1.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public void getPermission() {

        // Asks only when read access is missing; both rationale branches make the same request.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE);
            } else {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE);
            }
        }
    }

    private void intiViews() {

        ReportBean mReportBean = (ReportBean) getIntent().getSerializableExtra("ReportBean");

        // The position modulo 4 cycles through four label backgrounds; for example position 6
        // gives 2 and label_3, while a negative position gives a negative remainder and leaves the
        // background unchanged.
        int num = getIntent().getIntExtra("position", 0) % 4;
        switch (num) {
            case 0:
                txtRename.setBackgroundResource(R.drawable.label_1);
                break;
            case 1:
                txtRename.setBackgroundResource(R.drawable.label_2);
                break;
            case 2:
               txtRename.setBackgroundResource(R.drawable.label_3);
                break;
            case 3:
                txtRename.setBackgroundResource(R.drawable.label_4);
                break;
        }

        // Reads the bean directly, so the "ReportBean" extra must be present.
        hosArea.setText(mReportBean.hospital_area_name);

        // The detail is requested before the permission prompt; the result comes back through
        // onStoreChange.
        mActions.getReportDetail(mReportBean);
        getPermission();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        String action = event.getEventType();
        switch (action) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            // The event name must match the store's string exactly as written.
            case "get_report_detai":
                ReportDetailBean detailBean = mStore.getReportDetail();
                // With no detail, the fields stay as laid out and no download starts.
                if(detailBean == null) return;
                txtRename.setText(detailBean.inspect_name);
                real_name.setText(detailBean.real_name); // 姓名
                age.setText(detailBean.age);
                sex.setText(detailBean.gender);
                inspect_date.setText(detailBean.inspect_date);

                if (detailBean.pdfPath != null)
                    showPDF(detailBean.pdfPath);

                break;
        }
    }

    /**
     * 在应用缓存目录创建一个pdf
     * 并下载网络pdf
     *
     * @param pdfUrl
     */
    private void showPDF(final String pdfUrl) {
        // Uses one fixed name in the cache directory, so each download overwrites the last PDF.
        final File file = new File(getCacheDir(), "myPDF.pdf");

        // Runs the download off the main thread, because Android forbids network access there.
        new Thread() {
            @Override
            public void run() {
                File mFile = downLoad(pdfUrl, file.getAbsolutePath());
                Message msg = Message.obtain();
                if (mFile != null) {
                    msg.obj = mFile;
                    msg.what = DOWNLOAD_SUCCESS;
                } else {
                    msg.what = DOWNLOAD_ERROR;
                }
                // Hands the result, file or error, to the main-thread handler.
                handler.sendMessage(msg);
            }
        }.start();
    }


    /*
     * 从服务器下载文件
     */
public static File downLoad(String path, String filename) {

        // Returns the written file only when the server answers 200 and the copy finishes; any
        // other status or exception gives null, and finally closes the streams and disconnects on
        // every path.
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            //设置连接超时时间
            conn.setConnectTimeout(5 * 1000);
            //开始连接
            int code = conn.getResponseCode();
            // Only status 200 leads to a file; redirects and other codes fall through to return
            // null.
            if (code == 200) {
                //下载传过来的信息
                int length = conn.getContentLength();
                is = conn.getInputStream();
                //创建文件
                file = new File(filename);

                fos = new FileOutputStream(file);
                // Copies in 1024-byte chunks, writing only the bytes each read returns; for
                // example, 2500 bytes are written as 1024, 1024 and 452.
                byte[] b = new byte[1024];
                int len = 0;
                while ((len = is.read(b)) != -1) {
                    fos.write(b, 0 , len);

                }
                //刷新缓存
                fos.flush();
                //关闭
                fos.close();
                is.close();
                // finally still runs after this return and closes the already-closed streams
                // quietly.
                return file;
            }

        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        return new ReportActionsCreator(dispatcher);
    }
}
