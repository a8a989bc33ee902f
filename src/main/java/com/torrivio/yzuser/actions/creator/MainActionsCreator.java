/*
 * Fetches the website hospital information through ApiWrapper and reports it as Dispatcher
 * actions: request_start before the call, get_hospital_info with the WebsiteHospitalInfoBean on
 * success, common_fail with the error text on failure, and request_end from onFinish.
 */
package com.torrivio.yzuser.actions.creator;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.WebsiteHospitalInfoBean;

public class MainActionsCreator extends BaseRxAction {
    public MainActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Takes no input, so there is nothing to check and request_start is dispatched on every call.
     */
    public void getHospitalInfo(){
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().queryWebsiteHospitalInfo(), new MyCallBack<WebsiteHospitalInfoBean>() {
            @Override
            public void onSuccess(WebsiteHospitalInfoBean bean) {
                mDispatcher.dispatch("get_hospital_info", "success_data",bean);
            }

            @Override
            public void onFailure(int code, String error) {
                mDispatcher.dispatch("common_fail", "error_msg",error);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
