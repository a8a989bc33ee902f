/*
 * Wraps the queue information request and the queue remind record requests. Each one reports to
 * the dispatcher in the same order: request_start before the call, a success event of its own,
 * common_fail with the error text on failure, and request_end from onFinish. The methods keep no
 * state between calls. Each builds its own MyCallBack and registers the subscription through
 * addSubscription from the base action class.
 */
package com.torrivio.yzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.QueueAddBean;
import com.torrivio.yzuser.model.QueueInformationBean;
import com.torrivio.yzuser.model.QueueUpBean;

public class QueueUpActionsCreator extends BaseRxAction {
    public QueueUpActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Success here needs a non-null response with at least one entry. An empty list is reported as
     * common_fail with an empty message, so listeners treat "no data" as a failure.
     */
    public void queryQueueInformation(DepartmentCategory category) {
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().queryQueueInformation(category), new MyCallBack<CommonListResponse<QueueInformationBean>>() {
            @Override
            public void onSuccess(CommonListResponse<QueueInformationBean> response) {
                System.out.println("onSuccess:");
                if(response != null && response.list.size() > 0){
                    mDispatcher.dispatch("query_queue_information", "success_data", response.list);
                }else{
                    mDispatcher.dispatch("common_fail", "error_msg","");
                }
            }

            @Override
            public void onFailure(int respCode, String errorMsg) {
                System.out.println("LoginActionsCreator: login onFailure");
                // All five methods report failure through the shared common_fail event, so the
                // event name alone doesn't tell which request failed.
                mDispatcher.dispatch("common_fail", "error_msg",errorMsg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                // Sent from onFinish so that the state opened by request_start is closed after
                // success and failure alike.
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 获取排队提醒记录
     */
    public void getQueueRemindRecord() {
        // Unlike queryQueueInformation, this forwards the list as returned, empty or not, under
        // get_queue_remindrecord.
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().getQueueRemindRecord(), new MyCallBack<CommonListResponse<QueueUpBean>>() {
            @Override
            public void onSuccess(CommonListResponse<QueueUpBean> response) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("get_queue_remindrecord", "success_data", response.list);
            }

            @Override
            public void onFailure(int respCode, String errorMsg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg",errorMsg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 添加排队提醒记录
     */
    public void addQueueRemindRecord(String reminbody) {
        mDispatcher.dispatch("request_start");
        // reminbody is passed to the API unchanged. The returned QueueAddBean list is dispatched
        // as add_queue_remindrecord.
        addSubscription(ApiWrapper.getInstance().addQueueRemindRecord(reminbody), new MyCallBack<CommonListResponse<QueueAddBean>>() {
            @Override
            public void onSuccess(CommonListResponse<QueueAddBean> response) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("add_queue_remindrecord", "success_data", response.list);
            }

            @Override
            public void onFailure(int respCode, String errorMsg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg",errorMsg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 修改排队提醒记录
     */
    public void updateQueueRemindRecord(String reminbody){
        mDispatcher.dispatch("request_start");
        // Has the same flow and result type as addQueueRemindRecord. Listeners tell the two apart
        // only by the update_queue_remindrecord event name.
        addSubscription(ApiWrapper.getInstance().updateQueueRemindRecord(reminbody), new MyCallBack<CommonListResponse<QueueAddBean>>() {
            @Override
            public void onSuccess(CommonListResponse<QueueAddBean> response) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("update_queue_remindrecord", "success_data", response.list);
            }

            @Override
            public void onFailure(int respCode, String errorMsg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg",errorMsg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 删除排队提醒
     */
    public void deleteQueueRemindRecord(){
        mDispatcher.dispatch("request_start");
        // The response is typed Object and ignored. Success is shown by the event name plus the
        // success_data key, with no value attached.
        addSubscription(ApiWrapper.getInstance().deleteQueueRemindRecord(), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("delete_queue_remindrecord", "success_data");
            }

            @Override
            public void onFailure(int respCode, String errorMsg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg",errorMsg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
