/*
 * Dispatches request_start, then subscribes to the schedule-table query through the base class.
 * The reply is dispatched as get_doctor_table with the list under success_data, or as common_fail
 * with the message under error_msg, and request_end follows when the stream completes or fails.
 */
package com.torrivio.yzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.TablesByDeptBean;

/**
 * Loads the week's doctor schedule table for DoctorStore.
 */
public class DoctorActionsCreator extends BaseRxAction {
    public DoctorActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public void getDoctorForm() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryScheduleTablesByDept(), new MyCallBack<CommonListResponse<TablesByDeptBean>>() {
            @Override
            public void onSuccess(CommonListResponse<TablesByDeptBean> response) {
                mDispatcher.dispatch("get_doctor_table", "success_data", response.list);
            }

            @Override
            public void onFailure(int code, String msg) {
                // msg is the server's message, or the network error text when no reply could be
                // read.
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
