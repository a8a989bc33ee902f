/*
 * Declares string keys for hospital lookups: doctor tables, lists and details, department and
 * hospital info, item lists, navigation and columns.
 */
package com.torrivio.yzuser.actions;

public interface HospitalActions {
    String ACTION_GET_DOCTOR_TABLE = "get_doctor_table";
    String ACTION_GET_DOCTOR_LIST = "get_doctor_list";
    String ACTION_GET_DOCTOR_INFO = "get_doctor_info";
    String ACTION_GET_DEPARTMENT_INFO = "get_department_info";
    String ACTION_GET_HOSPITAL_INFO = "get_hospital_info";
    String ACTION_GET_ITEMLIST = "get_itemlist";
    String ACTION_GET_NAVIGATION = "get_navigation";
    String ACTION_GET_COLUMIST = "get_columist";
}
