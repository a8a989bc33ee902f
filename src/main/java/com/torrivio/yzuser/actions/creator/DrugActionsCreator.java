/*
 * Requests one page of drug or medical-tech items through the shared ApiWrapper and turns the
 * reply into dispatcher actions. Both public methods go through loadPage. It sends request_start,
 * then the list under success_data with the caller's own action type, so the store can tell the
 * two kinds apart. It sends common_fail with the message on failure and request_end from onFinish.
 */
package com.torrivio.yzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.response.MResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DrugBean;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * Pages of drugs and of medical-tech items for DrugStore. A page without a list is sent as an
 * empty list, since DrugInfoActivity appends it as it is.
 */
public class DrugActionsCreator extends BaseRxAction {
    public DrugActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public void drugInfoList(int page, String search) {
        loadPage(ApiWrapper.getInstance().drugInfoList(page, search), "action_drugInfoList");
    }

    public void medicalTechInfoList(int page, String search) {
        loadPage(ApiWrapper.getInstance().medicalTechInfoList(page, search), "action_medicalTechInfoList");
    }

    /**
     * type is final because the anonymous callback reads it after loadPage has already returned.
     */
    private void loadPage(Observable<MResponse<CommonListResponse<DrugBean>>> request, final String type) {
        // request_start goes out before subscribing, so the loading state is set before any reply
        // can arrive.
        mDispatcher.dispatch("request_start");
        addSubscription(request, new MyCallBack<CommonListResponse<DrugBean>>() {
            @Override
            public void onSuccess(CommonListResponse<DrugBean> response) {
                mDispatcher.dispatch(type, "success_data", response.list == null ? new ArrayList<DrugBean>() : response.list);
            }

            @Override
            public void onFailure(int code, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
