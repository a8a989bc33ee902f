/*
 * Tracks the state of booking a visit with one doctor: the doctor's schedule, the default and
 * selected patient, the visit-time list and chosen slot, and the booking result. onAction stores
 * each action's payload and emits the action's name, and forwards failure and detail payloads
 * directly. For "set_patient" it stores the patient without emitting anything, so listeners see
 * that choice only through getSelectedPatient. Unknown types return without an event.
 */
package com.torrivio.yzuser.stores;

import android.text.TextUtils;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartNewScheduleInfoBean;
import com.torrivio.yzuser.model.ListBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.model.VisitTimeBean;

import java.util.List;

public class AppointmentScheduleStore extends Store {
    DepartNewScheduleInfoBean mDoctorSchedule;

    SubscriptionRegisterInfoBean mSubscriptionInfo;

    /**
     * Set by "set_patient" from the "patientDetailsInfo" key, separately from defaultPatient,
     * which comes from "get_default_patient"; neither overwrites the other.
     */
    PatientInfoBean mSelectedPatient;
    PatientInfoBean defaultPatient;

    List<VisitTimeBean> mVisitTimeList;

    /**
     * The "visitTime" value must be a ListBean here, while AppointmentRegisterStore casts the same
     * key under the same action type to VisitTimeBean.
     */
    ListBean mSelectedVisitTime;
    public AppointmentScheduleStore(Dispatcher dispatcher) {
        super(dispatcher);
    }


    @Override
    @Subscribe
    public void onAction(Action action) {
        String event = null;
        switch (action.getType()) {
            case "request_start":
                event = "request_start";
                break;
            case "request_end":
                event = "request_end";
                break;

            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                return;

            case "unique_fail":
                emitStoreChange("unique_fail", action.getData().get("error_msg"));
                return;

            case "query_sub_detail":
                emitStoreChange("query_sub_detail", action.getData().get("success_data"));
                return;

            case "common_no_patient":
                //没有就诊人
                event = "common_no_patient";
                break;


            case "get_schedule_by_day_with_doctor":

                // Unlike AppointmentRegisterStore, this store keeps the whole schedule object for
                // this action and emits the action's own name.
                mDoctorSchedule = (DepartNewScheduleInfoBean) action
                        .getData().get("success_data");
                event = "get_schedule_by_day_with_doctor";
                break;
            case "get_default_patient":
                defaultPatient = (PatientInfoBean) action
                        .getData().get("success_data");
                event = "get_default_patient";
                break;
            case "set_patient":
                mSelectedPatient = (PatientInfoBean) action
                        .getData().get("patientDetailsInfo");
                // Returns before emitStoreChange, so no listener is notified of the new selection.
                return;
            case "get_visit":
                mVisitTimeList = (List<VisitTimeBean>) action.getData().get("success_data");
                event = "get_visit";
                break;
            case "select_visit_time":
                mSelectedVisitTime = (ListBean) action.getData().get("visitTime");
                event = "select_visit_time";
                break;
            case "add_subscription_sc":
                //预约挂号成功
                mSubscriptionInfo = (SubscriptionRegisterInfoBean) action
                        .getData().get("success_data");
                // Fills in type "1" when the result has none, so readers of getSubscriptionInfo
                // always see a type after this action; the payload must be non-null because it is
                // dereferenced. "action_add_regist_success" stores the same field without this
                // default.
                if(TextUtils.isEmpty(mSubscriptionInfo.type)) mSubscriptionInfo.type= "1";
                event = "add_subscription_sc";
                break;
            case "action_add_regist_success":
                //预约挂号成功
                mSubscriptionInfo = (SubscriptionRegisterInfoBean) action
                        .getData().get("success_data");
                event = "action_add_regist_success";
                break;

            default:
                return;
        }
        emitStoreChange(event);
    }

    public PatientInfoBean getDefaultPatient() {
        return defaultPatient;
    }

    public SubscriptionRegisterInfoBean getSubscriptionInfo() {
        return mSubscriptionInfo;
    }

    public ListBean getSelectedVisitTime() {
        return mSelectedVisitTime;
    }

    public List<VisitTimeBean> getVisitTimeList() {
        return mVisitTimeList;
    }


    public PatientInfoBean getSelectedPatient() {
        return mSelectedPatient;
    }

    public DepartNewScheduleInfoBean getDoctorSchedule() {
        return mDoctorSchedule;
    }
}
