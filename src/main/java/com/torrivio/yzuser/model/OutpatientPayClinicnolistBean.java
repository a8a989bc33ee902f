/*
 * One outpatient visit in the payment record list, with patient, doctor and department identity,
 * clinic number, total amount and registration time.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

/**
 * 缴费记录就诊列表bean
 */

public class OutpatientPayClinicnolistBean implements Serializable{
    public String real_name;
    public String doctor_name;
    public String id_card;
    public String clinic_no;
    public String gender;
    public String department_name;
    public String department_code;
    public String patient_id;
    public String patient_card;
    public String doctor_code;
    public String totle_amt;              //总金额
    public String registration_time;      //挂号时间
}
