/*
 * Adds user and patient account keys to those inherited from BaseActions: login by code,
 * passwords, phone, profile and header photo, and adding, verifying, deleting or defaulting
 * patients. It also covers subscriptions and suggestions. A type implementing this interface can
 * use every BaseActions key by its simple name as well.
 */
package com.torrivio.yzuser.actions;

public interface UserActions extends BaseActions {
    String ACTION_VALIDATE_CODE_SUCCEED = "validate_code_succeed";
    String ACTION_PREPARE_PHOTO_FILE = "init_photo";
    String ACTION_PREPARE_USER_HEADER = "prepare_header";
    String ACTION_UPLOAD_USER_NEW_HEADER = "upload_header";

    String ACTION_LOGIN_SENDVALIDCODE = "login_sendvalidcode";
    String ACTION_LOGIN_DYNAMICLOGIN = "login_dynamiclogin";
    String ACTION_PATIENT_SENDCODE = "action_patient_sendcode";
    String ACTION_CONFIRM_PATIENT_VERIFY = "action_confirm_patient_verify";
    /**
     * Each verify step has a paired failure key, and the plain and YD variants use separate
     * success and failure values.
     */
    String ACTION_CONFIRM_PATIENT_VERIFY_FAIL = "action_confirm_patient_verify_fail";
    String ACTION_CONFIRM_PATIENT_VERIFYYD = "action_confirm_patient_verifyyd";
    String ACTION_CONFIRM_PATIENT_VERIFYYD_FAIL="action_confirm_patient_verifyyd_fail";
    String ACTION_SEND_CODE_SUCCEED = "send_code_succeed";
    /**
     * The value "add_patient" lacks the "action_" prefix that ACTION_ADD_PATIENT_SUCCESS_FINISH
     * uses, so the two are separate keys.
     */
    String ACTION_ADD_PATIENT_SUCCESS = "add_patient";
    String ACTION_ADD_PATIENT_SUCCESS_FINISH="action_add_patient_success_finish";

    String ACTION_LOGOUT = "action_logout";
    String ACTION_LOGIN_SUCCESS = "login_success";
    String ACTION_FORGET_PASSWORD = "forget_password";
    String ACTION_SET_PASSWORD = "set_password";
    String ACTION_MODIFY_PASSWORD = "modify_password";
    String ACTION_MODIFY_PHONE = "modify_phone";
    String ACTION_GET_PATIENT_LIST = "get_patient_list";
    String ACTION_GET_USER_INFO = "get_user_info";
    String ACTION_SET_PATIENT = "set_patient";
    String ACTION_DELETE_PATIENT = "delete_patient";
    String ACTION_GET_DEFAULT_PATIENT = "get_default_patient";
    String ACTION_MODIFY_PATIENT_INFO= "modify_patient_info";
    String ACTION_ADDSUGGEST="action_addsuggest";
    String ACTION_UPDATE_USER_INFO="update_user_info";
    String ACTION_UPDATE_PERSON_SPECIALTY="update_person_specialty";
    String ACTION_GET_PATIENT_CARD="get_patient_card";
    String ACTION_QUERY_PATIENTS_NAME="query_patients_name";
    String ACTION_GET_PATIENT_STATUS="action_get_patient_status";
    String ACTION_MYSUBSCRIPTIONS="action_mysubscriptions";
    String ACTION_RESEND_EMPICODEYD="action_resend_empicodeyd";
    /**
     * The value is the generic "query_detail", which names no doctor, and no other key in these
     * interfaces uses that text.
     */
    String ACTION_QUERY_DOCTOR_DETAIL="query_detail";

}
