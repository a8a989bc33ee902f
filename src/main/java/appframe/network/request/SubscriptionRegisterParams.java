/*
 * Holds the fields of a registration booking, all as strings, including schedule, source and fee
 * values. Some data exists under two names, department_code and dept_code, registrationTypeCode
 * and registration_type; these are separate fields, so each one needed must be set.
 */
package appframe.network.request;

public class SubscriptionRegisterParams {
    public String clinic_date;
    public String clinic_time;
    public String clinic_time_quantum;
    public String department_address;
    public String department_code;
    public String department_name;
    public String dept_code;
    public String doctor_code;
    public String doctor_name;
    public String end_date;
    public String hospital_area_id;
    public String hospital_id;
    public String id;
    public String patient_id;
    public String registrationTypeCode;
    public String registration_type;
    public String schedule_id;
    public String source_no;
    public String source_order;
    public String start_date;
    public String sub_diagnostic_fee;
    public String subscription_id;
    public String trade_no;
    public String type;
}
