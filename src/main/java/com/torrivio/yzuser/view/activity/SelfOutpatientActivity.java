/*
 * Lists the outpatient clinic numbers for the patient passed in through the intent and lets the
 * user open one of them. initViews reads the selectedPatient extra and asks PayActionsCreator for
 * the list. The result arrives as store events in onStoreChange, which toggles the loading view,
 * shows the failure text with the empty view, or fills the ListView from PayStore. Tapping a row
 * starts OutPatientListActivity with that entry and the same patient.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PayActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.stores.PayStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.SelfOutListAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class SelfOutpatientActivity extends BaseActivity<PayActionsCreator, PayStore> {


    @BindView(R.id.lst_aut)
    ListView lstAut;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    SelfOutListAdapter adapter;
    /**
     * Patient taken from the launching intent; the item click handler reads it again so the next
     * screen receives the same patient.
     */
    PatientInfoBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_outpatient);
        ButterKnife.bind(this);

        initViews();

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Event types are plain strings, and any type not matched here is ignored.
        switch (event.getEventType()) {
            case "request_start": {
                showLoading();
                break;
            }
            case "request_end": {
                hideLoading();
                break;
            }
            case "common_fail": {
                showToast((String)(event.getEventData()));
                showNoDataView(this,rl_empty,true,"暂无数据！");
                break;
            }
            case "get_clinicnolist":{
                // The list is raw-typed, and each element is cast to Serializable when it is put
                // in an intent, so elements must implement it.
                final List list = ((PayStore)mStore).getClinicnolist();

                // An empty result shows the no-data view instead of installing an adapter, so any
                // adapter set by an earlier event stays on the list.
                if(list.size()==0){
                    showNoDataView(this,rl_empty,true,"暂无数据！");
                }else{
                    showNoDataView(this,rl_empty,false,"");
                    // A new adapter and click listener are built on every result event, so a
                    // repeated query replaces the rows rather than appending to them.
                    adapter = new SelfOutListAdapter(this,list);
                    lstAut.setAdapter(adapter);
                    lstAut.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(SelfOutpatientActivity.this, OutPatientListActivity.class);
                            intent.putExtra("OutpatientPayClinicnolistBean",(Serializable) list.get(position));
                            intent.putExtra("selectedPatient",bean);
                            startActivity(intent);
                        }
                    });
                }
                break;
            }
        }
    }
    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("门诊缴费");
        headerBar.setDefaultBackIcon();

        // The patient extra must be present, because its patient_id is read right away to start
        // the query.
        bean = (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");

        mActions.queryClinicnolist(bean.patient_id);

    }
}
