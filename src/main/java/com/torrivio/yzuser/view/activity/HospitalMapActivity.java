/*
 * Shows one hospital area on a web map page inside a WebView. The area arrives as a serialized
 * HospitalAreas extra. Its coordinates, address and area name are put into the query string of a
 * map marker URL, which the WebView then loads. An encoding failure is caught in onCreate and only
 * logged, so loadUrl is never reached.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.HospitalAreas;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HospitalMapActivity extends AppCompatActivity {

    @BindView(R.id.wv_hospital_local)
    WebView mHospitalMapView;

    private HospitalAreas mHospitalAreas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_map);
        ButterKnife.bind(this);
        HeaderBar header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle("医院地图");
        // Uses the same "HospitalAreas" key under which HospitalDetailActivity and
        // HospitalNavigationActivity put the area.
        mHospitalAreas = (HospitalAreas) getIntent().getSerializableExtra("HospitalAreas");
        try {
            showHospitalMap(mHospitalAreas);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void showHospitalMap(HospitalAreas hospitalAreas) throws UnsupportedEncodingException {
        WebSettings webSettings = mHospitalMapView.getSettings();
        webSettings.setDomStorageEnabled(true);
        // The map is loaded as a web page, so scripts, DOM storage and the database are enabled,
        // and network images and loads are explicitly left unblocked.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        // The address and area name are percent-encoded as UTF-8 so that spaces or non-ASCII text
        // survive in the query; for example, "A B" becomes "A+B". Latitude and longitude are
        // appended as they are, latitude first.
        String addr = URLEncoder.encode(hospitalAreas.hospital_addr, "UTF-8");
        String areaName = URLEncoder.encode(hospitalAreas.area_name, "UTF-8");
        String urlStr = "http://api.map.baidu.com/marker?" +
                "location=" + hospitalAreas.latitude + "," + hospitalAreas.longitude +
                "&title=" + addr +
                "&content=" + areaName +
                "&output=html&src=webapp.baidu.openAPIdemo";
        // Logs the full URL under the "data" tag.
        Log.i("data", urlStr);
        // Let the WebView load followed links itself instead of handing them to a browser
        mHospitalMapView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                System.out.println("shouldOverrideUrlLoading---------------------------");
                 return false;
            }
        });
        mHospitalMapView.loadUrl(urlStr);
    }
}
