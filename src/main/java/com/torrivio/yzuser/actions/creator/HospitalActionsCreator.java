/*
 * Issues hospital queries through ApiWrapper and turns each reply into one dispatcher action for
 * the store. Each method has the same shape: request_start before subscribing, then a
 * type-specific action with the result under success_data on success. A failure sends common_fail
 * with its message, and onFinish sends request_end. Subscriptions are added to the base class's
 * CompositeDisposable, so dispose() from the screen stops them.
 */
package com.torrivio.yzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentDetailInfo;
import com.torrivio.yzuser.model.DoctorInfoBean;
import com.torrivio.yzuser.model.HosChageBean;
import com.torrivio.yzuser.model.NewsBean;
import com.torrivio.yzuser.model.WebsiteColumnBean;

/**
 * Hospital queries for HospitalStore: website columns and news, charge items, doctors.
 * getHospitalInfo comes from MainActionsCreator.
 */
public class HospitalActionsCreator extends MainActionsCreator {
    public HospitalActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * No news is sent as common_fail with an empty message, as QueueUpActionsCreator does: both
     * screens show their empty view only on common_fail.
     */
    public void getHospitalNavigation(String categoryId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryWebsiteNews(categoryId), new MyCallBack<CommonListResponse<NewsBean>>() {
            @Override
            public void onSuccess(CommonListResponse<NewsBean> response) {
                // Both null and an empty list count as no news; for example, a list of size 0
                // takes the else branch and never reaches get_navigation.
                if (response.list != null && response.list.size() > 0) {
                    mDispatcher.dispatch("get_navigation", "success_data", response.list);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure message is passed on as the callback received it, so a store sees it
                // under the same error_msg key as the empty string sent when there is no news.
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void getItemList(int page, String itemName) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryItemList(page, itemName), new MyCallBack<CommonListResponse<HosChageBean>>() {
            @Override
            public void onSuccess(CommonListResponse<HosChageBean> response) {
                // Unlike getHospitalNavigation, the list is passed on as received, so the store
                // may get null when the reply has no list.
                mDispatcher.dispatch("get_itemlist", "success_data", response.list);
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

    /**
     * A null departmentId asks for the doctors of every department.
     */
    public void getDoctorList(String departmentId) {
        mDispatcher.dispatch("request_start");
        // The second argument is always an empty string here, and departmentId goes through
        // unchanged, so a null id reaches ApiWrapper as null.
        addSubscription(ApiWrapper.getInstance().getDoctorList(departmentId, ""), new MyCallBack<CommonListResponse<DoctorInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<DoctorInfoBean> response) {
                mDispatcher.dispatch("get_doctor_list", "success_data", response.list);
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

    public void queryWebsiteColumnList() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryWebsiteColumnList(), new MyCallBack<CommonListResponse<WebsiteColumnBean>>() {
            @Override
            public void onSuccess(CommonListResponse<WebsiteColumnBean> response) {
                // The action type is spelled get_columist; a store that reacts to it has to use
                // this exact string.
                mDispatcher.dispatch("get_columist", "success_data", response.list);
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

    public void getDepartmentInfo(String departmentId) {
        mDispatcher.dispatch("request_start");
        // Unlike the list queries, the reply is a single DepartmentDetailInfo rather than a
        // CommonListResponse, so success_data carries the object itself.
        addSubscription(ApiWrapper.getInstance().getDepartmentInfo(departmentId), new MyCallBack<DepartmentDetailInfo>() {
            @Override
            public void onSuccess(DepartmentDetailInfo info) {
                mDispatcher.dispatch("get_department_info", "success_data", info);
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
