/*
 * Caches the results of appointment-detail actions and announces each one by event name. onAction
 * switches on the action type. Some types store their "success_data" payload in a field and then
 * emit only the event name, so listeners read the value back through the getters. Other types
 * forward the payload or "error_msg" with the event and keep nothing. Unrecognised types return
 * without emitting anything.
 */
package com.torrivio.yzuser.stores;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.OrderInfoBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;

import java.util.List;

public class AppointmentDetailStore extends Store {
    OrderInfoBean mOrderInfo;
    PatientInfoBean mPatientInfoBean;
    /**
     * These two fields are filled by different actions: a registration result goes to
     * mSubscriptionInfo and a cancellation result to mSubscriptionData, so each getter reflects
     * only its own last event.
     */
    SubscriptionRegisterInfoBean mSubscriptionData, mSubscriptionInfo;
    List<SubscriptionRegisterInfoBean> mAppointHistories;

    public AppointmentDetailStore(Dispatcher dispatcher) {
        super(dispatcher);
    }


    @Override
    @Subscribe
    public void onAction(Action action) {
        // event stays null only on paths that return early; every case that breaks sets it before
        // the emit at the end.
        String event = null;
        switch (action.getType()) {
            case "request_start":
                event = "request_start";
                break;
            case "request_end":
                event = "request_end";
                break;
            case "common_fail":
                // Failure and pass-through cases emit their payload directly and return, so no
                // field changes and the single-argument emit below is skipped.
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                return;
            case "action_get_patient_status":
                emitStoreChange("action_get_patient_status", action.getData().get("success_data"));
                return;
            case "query_sub_detail":
                emitStoreChange("query_sub_detail", action.getData().get("success_data"));
                return;
            case "appointment_history_list":
                // A non-List payload throws ClassCastException here, but the element type is
                // unchecked, so a wrong element type would only fail where an item is read.
                mAppointHistories = (List<SubscriptionRegisterInfoBean>) action.getData().get("success_data");
                event = "appointment_history_list";
                break;
            case "action_add_regist_success":
                mSubscriptionInfo = (SubscriptionRegisterInfoBean) action.getData().get("success_data");
                event = "action_add_regist_success";
                break;
            case "get_patient":
                mPatientInfoBean = (PatientInfoBean) action.getData().get("success_data");
                event = "get_patient";
                break;
            case "cancel_subscription":
                mSubscriptionData = (SubscriptionRegisterInfoBean) action.getData()
                        .get("success_data");
                event = "cancel_subscription";
                break;
            case "prepay_order":
                mOrderInfo = (OrderInfoBean) action.getData().get("success_data");
                event = "prepay_order";
                break;
            default:
                return;
        }
        // Reached only by cases that break; listeners get the name alone and must call the
        // matching getter for the data.
        emitStoreChange(event);
    }

    public SubscriptionRegisterInfoBean getSubscriptionInfo() {
        return mSubscriptionInfo;
    }

    public SubscriptionRegisterInfoBean getSubscriptionData() {
        return mSubscriptionData;
    }

    public PatientInfoBean getPatientInfo() {
        return mPatientInfoBean;
    }

    public OrderInfoBean getOrderInfo() {
        return mOrderInfo;
    }

    public List<SubscriptionRegisterInfoBean> getAppointmentHistoryList() {
        return mAppointHistories;
    }
}
