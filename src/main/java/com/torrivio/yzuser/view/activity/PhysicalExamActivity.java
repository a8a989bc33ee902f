/*
 * Lists the exam reports of the patient passed in the "selectedPatient" extra. initViews shows the
 * patient's name and card number, then asks ReportActionsCreator for the report list, with "3" as
 * the third argument. The "get_report_phlist" event reads the list from mStore and either fills
 * the ListView or shows the empty view. A failure shows the error toast and the empty view.
 * Tapping a report opens PhysicalInfosActivity with that item under "ReportBean".
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.ReportActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.stores.ReportStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.PhysicalListdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.io.Serializable;
import java.util.List;

/**
 * 体检查询的界面
 */
public class PhysicalExamActivity extends BaseActivity<ReportActionsCreator,ReportStore> {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_card)
    TextView txt_card;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Set once in initViews from the intent. The extra is required, because its fields are read
     * straight away.
     */
    PatientInfoBean selectedPatient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_exam);
        ButterKnife.bind(this );
        initViews();
    }

    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this );
        headerBar.setTitle("体检清单");
        headerBar.setDefaultBackIcon();
        selectedPatient = (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");
        txt_name.setText(selectedPatient.real_name);
        txt_card.setText("卡号："+selectedPatient.patient_card);
        // The reports are not returned by this call. They arrive later as a "get_report_phlist"
        // event in onStoreChange.
        mActions.getReportList(selectedPatient.patient_card,selectedPatient.patient_id,"3");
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
                // Failure shows the same empty view as an empty result, so the user sees "no data"
                // in both cases.
                showNoDataView(PhysicalExamActivity.this, rl_empty, true, "暂无数据！");
                break;
            case "get_report_phlist":
                // The list is read from mStore, not from the event data.
                final List reportPhList = mStore.getReportPhList();
                // A null list and a list of size 0 both lead to the empty view below.
                if (reportPhList != null && reportPhList.size() != 0) {
                    showNoDataView(PhysicalExamActivity.this, rl_empty, false, "");
                    final PhysicalListdapter physicalListdapter=new PhysicalListdapter(this,reportPhList);
                    mListView.setAdapter(physicalListdapter);
                    //    展示报告详情
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(PhysicalExamActivity.this, PhysicalInfosActivity.class);
                            // Each item must be Serializable to go into the intent; otherwise the
                            // cast fails when that row is tapped.
                            intent.putExtra("ReportBean", (Serializable) reportPhList.get(position));
                            startActivity(intent);
                        }
                    });
                } else {
                    showNoDataView(PhysicalExamActivity.this, rl_empty, true, "暂无数据！");
                }

                break;
            default:
                break;
        }
    }

    /**
     * ReportStore and ReportActionsCreator are built on the dispatcher passed in, unlike the
     * appointment screens.
     */
    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        return new ReportActionsCreator(dispatcher);
    }
}
