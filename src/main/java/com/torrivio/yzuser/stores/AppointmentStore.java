/*
 * Keeps the default patient, the selected patient and the appointment-history list for an
 * appointment screen. onAction stores each payload and emits the action's name, except
 * "common_fail", which forwards "error_msg" directly, and "set_patient", which stores the patient
 * without an event. Unknown action types are ignored.
 */
package com.torrivio.yzuser.stores;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;

import java.util.List;

public class AppointmentStore extends Store {
    PatientInfoBean mSelectedPatient;
    /**
     * Filled from "get_default_patient" and kept apart from mSelectedPatient, so choosing a
     * patient never replaces the default.
     */
    PatientInfoBean defaultPatient;
    List<SubscriptionRegisterInfoBean> mAppointHistories;

    public AppointmentStore(Dispatcher dispatcher) {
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
            case "common_no_patient":
                // Carries no payload; listeners only learn that no patient exists.
                event = "common_no_patient";
                break;
            case "get_default_patient":
                defaultPatient = (PatientInfoBean) action
                        .getData().get("success_data");
                event = "get_default_patient";
                break;
            case "set_patient":
                // Read from "patientDetailsInfo"; returning here skips emitStoreChange, so only a
                // getter call reveals the change.
                mSelectedPatient = (PatientInfoBean) action
                        .getData().get("patientDetailsInfo");
                return;
            case "appointment_history_list":
                // Replaced wholesale on each action; a null payload clears the earlier history.
                mAppointHistories = (List<SubscriptionRegisterInfoBean>) action.getData().get("success_data");
                event = "appointment_history_list";
                break;
            default:
                return;
        }
        emitStoreChange(event);
    }


    public PatientInfoBean getDefaultPatient() {
        return defaultPatient;
    }

    public PatientInfoBean getSelectedPatient() {
        return mSelectedPatient;
    }

    public List<SubscriptionRegisterInfoBean> getAppointmentHistoryList() {
        return mAppointHistories;
    }
}
