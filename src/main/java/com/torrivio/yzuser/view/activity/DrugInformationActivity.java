/*
 * Shows a drug-information screen: a search box and a vertical RecyclerView whose rows, through
 * RecommendDepartListAdapter, each open AppointmentSelectDoctorActivity for a department. The
 * store events handled here only drive the loading indicator and the failure toasts. The symptom
 * bean from the intent is kept in a field.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PayActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.OutpatientSourceBean;
import com.torrivio.yzuser.model.PatientPartSymptomBean;
import com.torrivio.yzuser.stores.PayStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.RecommendDepartListAdapter;
import com.torrivio.yzuser.view.listener.OnItemClickListener;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.SpaceItemDecoration;

public class DrugInformationActivity extends BaseActivity<PayActionsCreator, PayStore>{

    @BindView(R.id.list)  RecyclerView list;
    @BindView(R.id.search)EditText search;

    RecommendDepartListAdapter mAdapter;
    /**
     * Read from the symptom_info extra; it is null when the intent carries none, because the cast
     * of a null extra does not throw.
     */
    PatientPartSymptomBean mSymptomBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_information);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("药品信息");

        mSymptomBean=(PatientPartSymptomBean)this.getIntent().getSerializableExtra("symptom_info");

        // The layout manager must be set before the RecyclerView can lay out any rows. The
        // decoration adds the spacing passed to SpaceItemDecoration between rows.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new SpaceItemDecoration(19));
        // The click listener receives the row's OutpatientSourceBean and forwards its
        // department_id and department_name as extras under the same names.
        mAdapter = new RecommendDepartListAdapter(new OnItemClickListener<OutpatientSourceBean>() {
            @Override
            public void onItemClick(int pos, OutpatientSourceBean itemBean) {
                Intent intent = new Intent();
                intent.setClass(DrugInformationActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("department_id",itemBean.department_id);
                intent.putExtra("department_name",itemBean.department_name);
                startActivity(intent);
            }
        });

        list.setAdapter(mAdapter);

    }

    /**
     * Factory hooks overridden from BaseActivity; the store and the actions creator are each built
     * on the dispatcher passed in.
     */
    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    /**
     * Handles only request lifecycle and failure events, and any other event type passes through
     * the switch untouched. The common_fail data is cast to String for the toast.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            case "request_end":
                hideLoading();
                break;
            case "request_start":
                showLoading();
                break;
        }
    }

}
