// Part of the stand-in for the hospital's server (see HospitalServer).
package server;

/**
 * A subscription (a future date) or a registration (today) of one numbered slot, in the shape of
 * the app's SubscriptionRegisterInfoBean. A registration has an empty subscription_id; a
 * subscription that is paid for gets a register_id too. Status "3" is cancelled and frees the slot.
 */
class Booking {
    transient User owner;
    String id = "";
    String type = "";
    String status = "";
    String subscription_id = "";
    String register_id = "";
    String trade_no = "";
    String date_from = "睿博APP";
    String patient_id = "";
    String real_name = "";
    String id_card = "";
    String sex = "";
    String patient_gender = "";
    String age = "";
    String patient_his_no = "";
    String patient_pat_no = "";
    String operator_no = "";
    String hospital_id = "";
    String hospital_name = "";
    String hospital_area_id = "";
    String hospital_area_name = "";
    String area_name = "";
    String department_id = "";
    String department_code = "";
    String department_name = "";
    String department_address = "";
    String clinic_address = "";
    String number_addr = "";
    String registration_address = "";
    String doctor_id = "";
    String doctor_code = "";
    String doctor_name = "";
    String registration_type = "";
    String clinic_type = "";
    String registrationTypeCode = "";
    String schedule_id = "";
    String source_no = "";
    String source_order = "";
    String clinic_date = "";
    String clinic_week = "";
    String clinic_time = "";
    String clinic_time_quantum = "";
    String sub_time_quantum = "";
    String wb0000 = "";
    String sub_diagnostic_fee = "";
    String create_date = "";
    String update_date = "";
    String cancel_time = "";
}
