/*
 * Loads the detailed examination items for the report held by the host PhysicalInfosActivity and
 * shows them as an expandable list. Each PhysicalDetailBean becomes a group, and its
 * typedetailList supplies that group's children. onAttach must run before onCreateView, because
 * the request sent there reads mReportBean.report_id. The reply arrives in onStoreChange as a
 * store event. It either fills the list and expands every group, or shows the empty view. A
 * failure shows the store's message as a toast and also shows the empty view.
 */
package com.torrivio.yzuser.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.ReportActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseFragment;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PhysicalDetailBean;
import com.torrivio.yzuser.model.PhysicalDetailInfoBean;
import com.torrivio.yzuser.model.ReportBean;
import com.torrivio.yzuser.stores.ReportStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.activity.PhysicalInfosActivity;
import com.torrivio.yzuser.view.adapter.PhysicalInfodapter;

import java.util.ArrayList;
import java.util.List;

public class PhysicalInfoFragment extends BaseFragment<ReportActionsCreator, ReportStore> {

    @BindView(R.id.lst_info)
    ExpandableListView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * The report is taken from the host activity in onAttach, and its report_id chooses which
     * report's details are fetched.
     */
    ReportBean mReportBean;
    public static PhysicalInfoFragment newInstance() {
        return new PhysicalInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ph_info,container,false);
        ButterKnife.bind(this,view);
        // The request is sent before the view is returned, and its result arrives later as a
        // "get_report_detail" event. Only report_id changes between reports; the other arguments
        // are passed as they are.
        mActions.getReportPhDetail("","3",mReportBean.report_id);
        showLoading();
        return view;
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
                showToast((String) event.getEventData());
                hideLoading();
                // The empty view is shown with the placeholder message, so a failed request leaves
                // the screen looking the same as an empty result.
                showNoDataView(getActivity(),rl_empty,true,"暂无数据！");
                break;
            case "get_report_detail":
                hideLoading();
                 List<PhysicalDetailBean> mList= mStore.getPhysicalDetailList();
                // A null list and an empty list are handled the same way: both show the empty view
                // and attach no adapter.
                if (mList==null||mList.size()==0){
                    showNoDataView(getActivity(),rl_empty,true,"暂无数据！");
                    return;
                }else{
                    showNoDataView(getActivity(),rl_empty,false,"");
                    // The child lists are built in the same order as mList, so adapter group i
                    // pairs mList.get(i) with its own typedetailList.
                    List<List<PhysicalDetailInfoBean>> typedetailList = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        typedetailList.add(mList.get(i).typedetailList);
                    }
                    PhysicalInfodapter mPhysicalInfodapter =new PhysicalInfodapter(getActivity(),mList,typedetailList);
                    listView.setAdapter(mPhysicalInfodapter);
                    // Removes the default expand and collapse arrow, because every group is opened
                    // just below.
                    listView.setGroupIndicator(null);
                    // The adapter has just been set, so no group is expanded yet and getCount
                    // returns the number of group rows. For example, 4 beans give a count of 4,
                    // and groups 0 to 3 are expanded. The count is read once, before the loop
                    // starts expanding groups.
                    int count = listView.getCount();
                    for (int i = 0; i < count; i++) {
                        listView.expandGroup(i);
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to a PhysicalInfosActivity; any other
        // host throws ClassCastException here.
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
