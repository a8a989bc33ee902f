/*
 * Shows recommended departments for a symptom handed in through the intent and opens doctor
 * selection for the chosen one. onCreate sets up the RecyclerView and its adapter before issuing
 * the query, so the adapter exists when the store reports back. onStoreChange then passes the
 * store's outpatient source list to the adapter. Loading and failure events only toggle the
 * progress view or show a toast.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PatientActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.OutpatientSourceBean;
import com.torrivio.yzuser.model.PatientPartSymptomBean;
import com.torrivio.yzuser.stores.CommonPatientStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.RecommendDepartListAdapter;
import com.torrivio.yzuser.view.listener.OnItemClickListener;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.SpaceItemDecoration;

import java.util.List;

public class SelfTestActivity extends BaseActivity<PatientActionsCreator,CommonPatientStore> {

    @BindView(R.id.recommend_depart_list)
    RecyclerView mRecommendDepartList;

    /**
     * Symptom read from the symptom_info extra; its symptom_id drives the only query this screen
     * makes.
     */
    PatientPartSymptomBean mSymptomBean;
    RecommendDepartListAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_test);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.self_test_title);

        mSymptomBean = (PatientPartSymptomBean) getIntent().getSerializableExtra("symptom_info");

        mRecommendDepartList.setLayoutManager(new LinearLayoutManager(this));

        //设置分割线
        mRecommendDepartList.addItemDecoration(new SpaceItemDecoration(19));
        // Each click forwards the tapped department's id and name as extras to
        // AppointmentSelectDoctorActivity; the adapter supplies the item directly, so no lookup by
        // position is needed.
        mAdapter = new RecommendDepartListAdapter(new OnItemClickListener<OutpatientSourceBean>() {
            @Override
            public void onItemClick(int position, OutpatientSourceBean item) {
                Intent intent = new Intent();
                intent.setClass(SelfTestActivity.this,AppointmentSelectDoctorActivity.class);
                intent.putExtra("department_id", item.department_id);
                intent.putExtra("department_name",item.department_name);
                startActivity(intent);
            }
        });
        mRecommendDepartList.setAdapter(mAdapter);

        // Sent last so the adapter is already attached when the result event arrives; mSymptomBean
        // must be non-null here.
        mActions.queryOutpatientSourceList(mSymptomBean.symptom_id,"3");

    }
    @Override
    protected CommonPatientStore createStore(Dispatcher dispatcher) {
        CommonPatientStore store = new CommonPatientStore(dispatcher);
        return store;
    }

    @Override
    protected PatientActionsCreator createAction(Dispatcher dispatcher) {
        PatientActionsCreator actionsCreator = new PatientActionsCreator(dispatcher);
        return actionsCreator;
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start": {
                showLoading();
                break;
            }
            case "request_end": {
                hideLoading();
                break;
            }

            // A failure leaves the adapter's current rows untouched and shows no empty state.
            case "common_fail": {
                showToast((String)(event.getEventData()));
                break;
            }
            case "query_outpatient_source":{
                // The list is read from the store on each event rather than from the event
                // payload.
                final List<OutpatientSourceBean> departSpecialListBeanList = mStore.getOutpatientSourceList();

                mAdapter.setData(departSpecialListBeanList);
                break;
            }


        }
    }

}
