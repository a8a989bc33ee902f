/*
 * Holds patient-management results: the patient list, a newly added patient, body-part and
 * outpatient-source lists, the patient card number, hospital areas, and values returned by the
 * verification and code-resend steps. onAction stores each "success_data" payload and emits the
 * action's name. Failure actions forward "error_msg" under their own event names. Modify, delete,
 * verify, finish and send-code actions emit their name with nothing stored, while "get_part_list"
 * stores its list but emits nothing.
 */
package com.torrivio.yzuser.stores;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.HospitalInfoBean;
import com.torrivio.yzuser.model.OutpatientSourceBean;
import com.torrivio.yzuser.model.PatientCardInfoBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.PatientPartBean;

import java.util.List;

public class CommonPatientStore extends Store {

    List<PatientInfoBean> mPatientList;
    List<PatientPartBean> mPatientPartList;
    PatientInfoBean mPatientInfoBean;

    List<OutpatientSourceBean> mOutpatientSourceList;

    /**
     * Never null once a "get_patient_card" action has arrived; it is null only before that.
     */
    String mPatientCard;

    List<HospitalInfoBean> mHospitalInfoBeanList;

    /**
     * Both values are built by string concatenation in onAction, so they hold text even when the
     * payload was a number or null.
     */
    String his_no;
    String  phone;

    public CommonPatientStore(Dispatcher dispatcher) {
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

            case "get_patient_list":
                event = "get_patient_list";
                mPatientList = (List<PatientInfoBean>) action.getData().get("success_data");
                break;
            case "add_patient":
                event = "add_patient";
                mPatientInfoBean = (PatientInfoBean) action.getData().get("success_data");
                break;
            case "modify_patient_info":
                event = "modify_patient_info";
                // Nothing is stored; listeners must reload the patient list themselves if they
                // need the change.
                break;
            case "delete_patient":
                event = "delete_patient";
                break;
            case "get_part_list":
                mPatientPartList = (List<PatientPartBean>) action.getData().get("success_data");
                // Returns before emitStoreChange; listeners are not told the part list changed and
                // must call getPartList on their own.
                return;
            case "query_outpatient_source":
                mOutpatientSourceList = (List<OutpatientSourceBean>) action.getData().get("success_data");
                event = "query_outpatient_source";
                break;
            case "get_patient_card":
                event = "get_patient_card";
                PatientCardInfoBean bean = (PatientCardInfoBean) action.getData().get
                        ("success_data");
                // A null payload yields an empty string rather than null.
                mPatientCard = bean != null ? bean.patientCard : "";
                break;
            case "query_hospitalareabyhospitalid":
                mHospitalInfoBeanList = (List<HospitalInfoBean>) action.getData()
                        .get("success_data");
                event = "query_hospitalareabyhospitalid";
                break;
            case "action_confirm_patient_verify":
                event = "action_confirm_patient_verify";
                break;
            case "action_confirm_patient_verify_fail":
                // Verification failures use their own event names, so a listener for "common_fail"
                // does not see them.
                emitStoreChange("action_confirm_patient_verify_fail", action.getData().get("error_msg"));
                return;
            case "action_confirm_patient_verifyyd":
                // Concatenation turns any payload into text: a payload of 12345 gives "12345", and
                // a null payload gives the four-letter string "null" rather than null.
                his_no = ""+action.getData().get("success_data");
                event = "action_confirm_patient_verifyyd";
                break;
            case "action_confirm_patient_verifyyd_fail":
                emitStoreChange("action_confirm_patient_verifyyd_fail", action.getData().get("error_msg"));
                return;
            case "action_resend_empicodeyd":
                // Same conversion as his_no, so a null payload also stores "null" here.
                phone = ""+action.getData().get("success_data");
                event = "action_resend_empicodeyd";
                break;
            case "action_add_patient_success_finish":
                event="action_add_patient_success_finish";
                break;
            case "action_patient_sendcode":
                event="action_patient_sendcode";
                break;
            default:
                return;
        }
        emitStoreChange(event);
    }


    public List<HospitalInfoBean> getHospitalInfoBeanList() {
        return mHospitalInfoBeanList;
    }


    public String getHisNo() {
        return his_no;
    }

    public String getPatientPhone() {
        return phone;
    }
    public PatientInfoBean getPatientInfoBean() {
        return mPatientInfoBean;
    }


    public String getPatientCard() {
        return mPatientCard;
    }


    public List<PatientInfoBean> getPatientList() {
        return mPatientList;
    }

    public List<PatientPartBean> getPartList() {
        return mPatientPartList;
    }

    public List<OutpatientSourceBean> getOutpatientSourceList() {
        return mOutpatientSourceList;
    }
}
