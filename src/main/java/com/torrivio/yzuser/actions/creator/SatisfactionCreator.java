/*
 * Requests a SatisfactionBean list for one id and dispatches it. It follows the same
 * request_start, success event, common_fail and request_end order as the other action creators
 * here.
 */
package com.torrivio.yzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.SatisfactionBean;

public class SatisfactionCreator extends BaseRxAction {
    public SatisfactionCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * for_fk_id is passed straight to the API. The response list is dispatched as
     * action_survey_myqa, and request_end from onFinish follows either outcome.
     */
    public void surveyMyQa(String for_fk_id) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().surveyMyQa(for_fk_id), new MyCallBack<CommonListResponse<SatisfactionBean>>() {
            @Override
            public void onSuccess(CommonListResponse<SatisfactionBean> response) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("action_survey_myqa", "success_data", response.list);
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
