/*
 * Lists a patient's reports in two tabs, reports already out and reports still pending, and opens
 * a detail screen for a tapped report. Each onResume requests the patient's reports. When the
 * store signals get_report, onStoreChange splits the store's list by status into overList and
 * ingList and binds the list view to the one picked by isOver. Tab taps rebind to the other list
 * and restyle the tabs through setBg, without a new request. The item click handler reads isOver
 * and the lists at tap time, so positions are resolved against the tab on screen.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.ReportActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.ReportBean;
import com.torrivio.yzuser.stores.ReportStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.ReportAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class ReportListActivity extends BaseActivity<ReportActionsCreator, ReportStore> {

    @BindView(R.id.txt_over)
    TextView txtOver;
    @BindView(R.id.txt_checking)
    TextView txtChecking;
    @BindView(R.id.report_list)
    ListView reportList;

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    PatientInfoBean mPatient;
    /**
     * True while the finished-reports tab is selected, matching the tab styled in onCreate.
     */
    boolean isOver = true;

    /**
     * Refilled in place on each load; tab switches build adapters over these same objects, so they
     * hold the data between requests.
     */
    List<ReportBean> overList = new ArrayList<>();
    List<ReportBean> ingList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportlist);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("查看报告");
        headerBar.setDefaultBackIcon();
        mPatient = (PatientInfoBean) getIntent().getSerializableExtra("mPatient");
        // No request here; onResume, which follows onCreate, makes it.
        setBg(txtOver);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            case "get_report":
                List<ReportBean> reportBeanList = mStore.getReportList();
                // Starts from the same view state as a non-empty result, then corrects it once the
                // current tab's size is known.
                showVisibale(rlEmpty, reportList);
                // Both lists are cleared and refilled only when the store returned reports; with
                // an empty result they keep their previous contents while the empty view is shown.
                if (reportBeanList.size() > 0) {
                    overList.clear();
                    ingList.clear();
                    for (int i = 0; i < reportBeanList.size(); i++) {
                        ReportBean reportBean = reportBeanList.get(i);
                        //检查状态  1=已出报告，其他=待出报告
                        if (reportBean.status.equals("1")) {
                            overList.add(reportBean);
                        } else {
                            ingList.add(reportBean);
                        }
                    }
                    // After each load the list is bound to the list of the tab shown.
                    final ReportAdapter reportAdapter = new ReportAdapter(this, isOver ? overList : ingList);
                    reportList.setAdapter(reportAdapter);
                    // The click listener is replaced on every load.
                    reportList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Passes the tapped report and its position; when showDetail is "0"
                            // only a toast appears and the intent is not started, and a null
                            // showDetail throws.
                            Intent intent = new Intent(ReportListActivity.this, ReportDetailActivity.class);
                            intent.putExtra("ReportBean", (isOver ? overList : ingList).get(position));
                            intent.putExtra("position", position);
                            if((isOver ? overList : ingList).get(position).showDetail.equals("0")){
                                showToast("暂无详情");
                            }else {
                                startActivity(intent);
                            }
                        }
                    });
                    // An empty current tab shows the empty view even when the other tab has
                    // reports.
                    if ((isOver ? overList : ingList).size() == 0) {
                        showVisibale(reportList, rlEmpty);
                    } else {
                        showVisibale(rlEmpty, reportList);
                    }
                }else {
                    showVisibale(reportList, rlEmpty);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.txt_over, R.id.txt_checking})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_over://已出报告
                // Switching tabs only rebinds to the lists split at the last load.
                ReportAdapter reportBeanAdapter = new ReportAdapter(this, overList);
                reportList.setAdapter(reportBeanAdapter);
                isOver = true;
                if (overList == null || overList.size() == 0) {
                    showVisibale(reportList, rlEmpty);
                } else {
                    showVisibale(rlEmpty, reportList);
                }
                setBg(txtOver);
                break;
            case R.id.txt_checking://待出报告
                ReportAdapter reportBeanAdapter1 = new ReportAdapter(this, ingList);
                reportList.setAdapter(reportBeanAdapter1);
                isOver = false;
                if (ingList == null || ingList.size() == 0) {
                    showVisibale(reportList, rlEmpty);
                } else {
                    showVisibale(rlEmpty, reportList);
                }
                setBg(txtChecking);
                break;
            default:
                break;
        }

    }

    /**
     * Resets both tabs to grey with no underline, then gives the chosen one blue text and the menu
     * drawable beneath it. setBounds is needed because setCompoundDrawables draws with the bounds
     * already set on the drawable, which start empty.
     */
    private void setBg(TextView txt) {
        txtChecking.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        txtOver.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        txt.setTextColor(ContextCompat.getColor(this, R.color.btn_blue));

        Drawable drawable = getResources().getDrawable(R.drawable.menu);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
        txtChecking.setCompoundDrawables(null, null, null, null);
        txtOver.setCompoundDrawables(null, null, null, null);
        txt.setCompoundDrawables(null, null, null, drawable);
    }

    @Override
    protected void onResume() {
        // Runs on first show and on every return, such as coming back from the detail screen, so
        // each return reloads the lists, while isOver keeps the selected tab.
        super.onResume();
        mActions.getReportInfo(mPatient.patient_id);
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
