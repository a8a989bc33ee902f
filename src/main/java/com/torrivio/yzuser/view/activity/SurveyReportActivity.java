/*
 * Shows one inspection report. onCreate reads names and a ReportBean from the launching intent and
 * asks ReportActionsCreator for the details. The get_report_detai event from ReportStore then
 * fills the header fields and the result list. The names come from the intent, while age, gender,
 * date and items come from the store.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.ReportActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.ReportBean;
import com.torrivio.yzuser.model.ReportDetailBean;
import com.torrivio.yzuser.model.TestReportItemBean;
import com.torrivio.yzuser.stores.ReportStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.SurveyAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.List;

public class SurveyReportActivity extends BaseActivity<ReportActionsCreator, ReportStore> {

    @BindView(R.id.txt_rename)
    TextView txtRename;
    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.inspect_date)
    TextView inspect_date;
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;
    @BindView(R.id.list_result)
    ListView list_result;
    /**
     * Names copied from the intent in intiViews; they are shown only once the report detail
     * arrives.
     */
    String name, str_real_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_report);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("检验报告单");
        headerBar.setDefaultBackIcon();
        // Starts the detail request as soon as the screen is created.
        intiViews();
    }

    private void intiViews() {
        name = getIntent().getStringExtra("name");
        str_real_name = getIntent().getStringExtra("real_name");
        getIntent().getStringExtra("patient_id");
        getIntent().getStringExtra("report_type");
        getIntent().getStringExtra("report_id");
        // The ReportBean extra is passed to the action as it is; a missing extra arrives here as
        // null.
        mActions.getReportDetail((ReportBean) getIntent().getSerializableExtra("ReportBean"));
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            // The event type string is matched exactly as the store sends it.
            case "get_report_detai":
                ReportDetailBean reportDetailBean = mStore.getReportDetail();
                txtRename.setText(name);
                real_name.setText(str_real_name);
                age.setText(reportDetailBean.age);
                // An empty gender hides the sex row with INVISIBLE, which keeps its space in the
                // layout so the rows below do not shift.
                if (reportDetailBean.gender.equals("")) {
                    ll_sex.setVisibility(View.INVISIBLE);
                } else {
                    ll_sex.setVisibility(View.VISIBLE);
                    sex.setText(reportDetailBean.gender);
                }
                inspect_date.setText(reportDetailBean.inspect_date);
                List<TestReportItemBean> list = reportDetailBean.itemList;
                // A new adapter is built on each detail event, replacing any earlier list
                // contents.
                SurveyAdapter adapter = new SurveyAdapter(this, list);
                list_result.setAdapter(adapter);
                break;
        }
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
