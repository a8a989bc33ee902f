/*
 * Fetches the summary of the report held by PhysicalInfosActivity, then fills the patient header,
 * the conclusion and the result list from the store's PhysicalResultBean. onAttach saves the
 * report before onCreateView calls initView, which shows the loader and sends the request only if
 * a report was found. When the "get_report_main" event arrives, the fields are filled. The
 * suggestion text then gets a click handler that opens PhysicalSuggestActivity with the same item
 * list. The request_start and request_end events drive the loader, and a failure only shows a
 * toast.
 */
package com.torrivio.yzuser.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.ReportActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseFragment;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PhysicalResultBean;
import com.torrivio.yzuser.model.ReportBean;
import com.torrivio.yzuser.stores.ReportStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.activity.PhysicalInfosActivity;
import com.torrivio.yzuser.view.activity.PhysicalSuggestActivity;
import com.torrivio.yzuser.view.adapter.PhysicalResListdapter;

import java.io.Serializable;
import java.util.List;

public class PhysicalReportFragment extends BaseFragment<ReportActionsCreator, ReportStore> {

    @BindView(R.id.txt_sugg)
    TextView txtSugg;
    @BindView(R.id.list_result)
    ListView list_result;
    @BindView(R.id.txt_conclusion)
    TextView txt_conclusion;
    @BindView(R.id.txt_rename)
    TextView txt_rename;
    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.inspect_date)
    TextView inspect_date;
    @BindView(R.id.txt_doctor)
    TextView txt_doctor;
    ReportBean mReportBean;
    public static PhysicalReportFragment newInstance() {
        return new PhysicalReportFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ph_physical,container,false);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        showLoading();
        if (mReportBean==null){
           return; //未获取到报告信息
        }
        // Only report_id changes between reports; the other argument is passed as it is. The reply
        // arrives in onStoreChange as a "get_report_main" event.
        mActions.getReportInfo("3",mReportBean.report_id);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        switch(event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // On failure the current contents stay on screen, and no empty view is shown.
                showToast((String) event.getEventData());
                break;
            case "get_report_main":
                PhysicalResultBean mBean=mStore.getPhysicalResultBean();
                // Declared final so that the click listener below can capture it. The same list
                // object feeds both the result adapter and the intent extra.
                final List mList=mBean.itemList;
                list_result.setAdapter(new PhysicalResListdapter(getActivity(),mList));
                txt_rename.setText(mBean.item_name);
                real_name.setText(mBean.real_name);
                age.setText(mBean.age);
                sex.setText(mBean.gender);
                inspect_date.setText(mBean.check_date);
                txt_doctor.setText(mBean.chiefDoctor);
                txt_conclusion.setText(mBean.conclusion);
                // The listener is set only after the data arrives, so taps on the suggestion text
                // before then do nothing. Each later "get_report_main" event replaces the listener
                // with one that holds the newest list.
                txtSugg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getActivity(),PhysicalSuggestActivity.class);
                        // The cast throws ClassCastException unless the list's runtime class is
                        // Serializable, and its items must also be serializable for the extra to
                        // be sent.
                        intent.putExtra("PhysicalResBeanList",(Serializable) mList);
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a PhysicalInfosActivity. The report it returns may be null, and
        // initView checks for that.
        mReportBean = ((PhysicalInfosActivity)context).getReportBean();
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
