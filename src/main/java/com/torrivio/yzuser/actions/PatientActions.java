/*
 * Declares string keys for patient queries and updates: payments, reports, outpatient and queue
 * information, check reminders, surveys and queue remind records. No value repeats within this
 * interface, and each one is a compile-time constant inlined wherever it is used.
 */
package com.torrivio.yzuser.actions;

public interface PatientActions {
    String ACTION_SHOW_PATIENT_INFO = "show_patient";
    String ACTION_GET_PATIENT_INFO = "get_patient";
    String ACTION_GET_PAYED_INFO = "get_payed";
    /**
     * This is a separate key from ACTION_GET_PAYED_DETAIL below, whose value carries an "action_"
     * prefix, even though the names are similar.
     */
    String ACTION_GET_PAYED_DETAIL_INFO = "get_payed_detail";
    String ACTION_GET_UNPAYED_HOS_INFO = "get_unpayed_hos";
    String ACTION_GET_HOSPAYED_INFO = "get_hos_payed";
    String ACTION_GET_UNPAYED_INFO = "get_unpayed";
    String ACTION_GET_UNPAYED_INFOS = "get_unpayed_infos";
    String ACTION_GET_REPORT_HOS_INFO = "get_report";
    String ACTION_GET_REPORT_PHLIST_INFO = "get_report_phlist";
    String ACTION_GET_REPORT_PHLIST_DETAIL = "get_report_detail";
    /**
     * This value differs from ACTION_GET_REPORT_PHLIST_DETAIL's value only by its final letter, so
     * the two are distinct keys and must not be swapped.
     */
    String ACTION_GET_REPORT_DETAIL_INFO = "get_report_detai";
    String ACTION_GET_PAYED_DETAIL = "action_get_payed_detail";
    String ACTION_GET_QRYOUTPATIENTINFO = "action_get_qryoutpatientinfo";
    String ACTION_GET_CLINICNOLIST = "get_clinicnolist";
    String ACTION_GET_PART_LIST = "get_part_list";
    String ACTION_GET_PREPAIDDAYEXPENSE = "get_hos_prepaiddayexpense";
    String ACTION_GET_SCHEDULE = "action_get_schedule";
    String ACTION_GET_REPORT_PHLIST_MAIN = "get_report_main";
    String ACTION_GET_EXAMLIST = "action_get_examlist";
    String ACTION_MEDICALTECHINFO_LIST = "action_medicalTechInfoList";
    String ACTION_DRUGINFO_LIST = "action_drugInfoList";
    String ACTION_QUERY_QUEUE_INFORMATION = "query_queue_information";
    String ACTION_QUERY_PATIENT_GROUP = "query_patient_group";
    String ACTION_QUERY_OUTPATIENT_SOURCE = "query_outpatient_source";
    String ACTION_QUERY_CHECKREMIND = "action_query_checkremind";
    String ACTION_QUERY_CHECKALL = "action_query_checkall";
    String ACTION_ADD_CHECKREMIND = "action_add_checkremind";
    String ACTION_UPDATE_CHECKREMIND = "action_update_checkremind";
    String ACTION_SURVEY_MYQA = "action_survey_myqa";
    String ACTION_GET_QUEUE_REMINDRECORD="get_queue_remindrecord";
    String ACTION_ADD_QUEUE_REMINDRECORD = "add_queue_remindrecord";
    String ACTION_DELETE_QUEUE_REMINDRECORD = "delete_queue_remindrecord";
    String ACTION_UPDATE_QUEUE_REMINDRECORD = "update_queue_remindrecord";
    /**
     * This shares its name with AppointmentActions.ACTION_CANCEL_SUBSCRIPTION but not its value,
     * so the simple name is ambiguous in a type that implements both interfaces.
     */
    String ACTION_CANCEL_SUBSCRIPTION = "action_cancel_subscription";
}
