/*
 * Declares string keys for appointment actions: departments, schedules, visit times, prepay orders
 * and subscriptions. Interface fields are implicitly public static final compile-time constants,
 * so code that uses them inlines the text and must be recompiled when a value changes.
 */
package com.torrivio.yzuser.actions;

public interface AppointmentActions {
    String ACTION_GET_DEPARTMENT_LIST = "get_department";
    String ACTION_GET_VISIT_TIME = "get_visit";
    String ACTION_GET_DOCTOR_SCHEDULE_LIST = "get_schedule";
    String ACTION_SELECT_VISIT_TIME = "select_visit_time";
    String ACTION_ADD_REGIST_SUCCESS = "action_add_regist_success";
    String ACTION_CREATE_PREPAY_ORDER = "prepay_order";
    String ACTION_GET_FAST_APPOINT = "fast_appoint";
    String ACTION_QUERY_HOSPITALAREABYHOSPITALID = "query_hospitalareabyhospitalid";
    /**
     * PatientActions has a field with this same name but a different value, so a type implementing
     * both interfaces must qualify the name.
     */
    String ACTION_CANCEL_SUBSCRIPTION = "cancel_subscription";
    String ACTION_GET_APPOINTMENT_HISTORY_LIST = "appointment_history_list";
    String ACTION_QUERY_SUB_DETAIL = "query_sub_detail";
    String ACTION_GET_SCHEDULE_BY_DAY="get_schedule_by_day";
    String ACTION_GET_SCHEDULE_BY_DAY_WITH_DOCTOR="get_schedule_by_day_with_doctor";
    String ACTION_QUERY_ECARDBALANCE = "query_ecardbalance";
    String ACTION_ADD_SUBSCRIPTION_SUCCESS = "add_subscription_sc";

}
