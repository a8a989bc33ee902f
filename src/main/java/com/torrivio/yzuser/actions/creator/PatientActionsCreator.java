/*
 * Fetches part lists and outpatient-source lists through ApiWrapper and republishes the results as
 * Dispatcher actions. Each request is bracketed with "request_start" and "request_end", and any
 * failure is reported as "common_fail" with the message under "error_msg".
 */
package com.torrivio.yzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.OutpatientSourceBean;
import com.torrivio.yzuser.model.PatientPartBean;

public class PatientActionsCreator extends BaseRxAction {

    public PatientActionsCreator(Dispatcher mDispatcher) {
        super(mDispatcher);
    }

    public void getPartList(String vendor_code) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getPartList(vendor_code), new MyCallBack<CommonListResponse<PatientPartBean>>() {

            @Override
            public void onSuccess(CommonListResponse<PatientPartBean> expense) {
                // Reads the partList field of the shared CommonListResponse rather than its
                // generic list field, so receivers of "get_part_list" get the bare PatientPartBean
                // list.
                mDispatcher.dispatch("get_part_list", "success_data", expense.partList);

            }

            @Override
            public void onFailure(int errorEvent, String message) {
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void queryOutpatientSourceList(String hospital_id, String dept_id) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryOutpatientSource(hospital_id, dept_id), new MyCallBack<CommonListResponse<OutpatientSourceBean>>() {

            @Override
            public void onSuccess(CommonListResponse<OutpatientSourceBean> expense) {
                // Same pattern using the outpatientSourceList field, published under
                // "query_outpatient_source"; the hospital and department ids pass straight through
                // without any check here.
                mDispatcher.dispatch("query_outpatient_source", "success_data", expense.outpatientSourceList);

            }

            @Override
            public void onFailure(int errorEvent, String message) {
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

}
