/*
 * Turns check-reminder requests into Dispatcher actions. Each public method first dispatches
 * "request_start" and hands an ApiWrapper call plus a MyCallBack to the inherited addSubscription.
 * The callback then reports the outcome: success goes out under a per-method action type with the
 * payload under "success_data", failure as "common_fail" with the message under "error_msg", and
 * onFinish dispatches "request_end". The four methods are independent requests that share only the
 * inherited mDispatcher.
 */
package com.torrivio.yzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.MotherBean;
import com.torrivio.yzuser.model.MotherDetailBean;

/**
 * Needs a Dispatcher at construction, passed up to BaseRxAction, because every callback below
 * reports through mDispatcher.
 */
public class MotherCreator extends BaseRxAction {

    public MotherCreator(Dispatcher mDispatcher) {
        super(mDispatcher);
    }
    /**
     * Registers a reminder for a patient from a template; the reply is forwarded untyped as Object
     * under "action_add_checkremind", so receivers must cast it themselves.
     */
    public void addCheckremind(String patient_id, String template_id) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().addCheckremind(patient_id, template_id), new MyCallBack<Object>() {

            @Override
            public void onSuccess(Object expense) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("action_add_checkremind", "success_data", expense);

            }

            @Override
            public void onFailure(int errorEvent, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                // Every failure in this class collapses to the shared "common_fail" action;
                // errorEvent is dropped, so receivers see only the message text.
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
    /**
     * Sends the new on/off status for the one reminder named by index_id; the reply goes out as an
     * untyped Object under "action_update_checkremind".
     */
    public void updateCheckremind(String index_id, boolean status) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().updateCheckremind(index_id, status), new MyCallBack<Object>() {

            @Override
            public void onSuccess(Object expense) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("action_update_checkremind", "success_data", expense);

            }

            @Override
            public void onFailure(int errorEvent, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
    /**
     * Takes no arguments, so which reminders come back is decided entirely by the request
     * ApiWrapper builds; the whole MotherDetailBean is dispatched under
     * "action_query_checkremind".
     */
    public void queryCheckremind() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryCheckremind(), new MyCallBack<MotherDetailBean>() {

            @Override
            public void onSuccess(MotherDetailBean expense) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("action_query_checkremind", "success_data", expense);

            }

            @Override
            public void onFailure(int errorEvent, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
    public void queryCheckall() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryCheckall(), new MyCallBack<CommonListResponse<MotherBean>>() {

            @Override
            public void onSuccess(CommonListResponse<MotherBean> expense) {
                System.out.println("onSuccess:");
                // Only the list field of the response is forwarded, not the wrapper, so receivers
                // of "action_query_checkall" get the MotherBean list directly.
                mDispatcher.dispatch("action_query_checkall", "success_data", expense.list);

            }

            @Override
            public void onFailure(int errorEvent, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
