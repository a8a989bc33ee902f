/*
 * Serializable flat record of one appointment or registration, gathering patient, hospital,
 * department, doctor, schedule, payment and HIS fields as public members. Several facts appear
 * under more than one name, such as trade_no, reg_trade_no and tradNo, department_name and
 * depart_name, or sex and patient_gender. Nothing here keeps those copies in sync, so readers must
 * know which one their source filled. Status-like codes are Strings, the same form that
 * StateUtils' label methods accept.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class SubscriptionRegisterInfoBean implements Serializable {
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing it in a condition throws
     * NullPointerException while it is unset.
     */
    public Boolean  isPay;                  //可以支付
    /**
     * Also a boxed Boolean, with the same null case as isPay.
     */
    public Boolean  isTransfer;
    public String status;
    public String reg_trade_no;             //交易号
    public String his_id;                   //his号
    public String patient_id;               //系统病人id
    public String patient_gender;
    public String patient_his_no;           //就诊卡卡号
    public String subscription_id;          //运营平台id
    public String register_id;              //挂号id
    public String trade_no;              //交易号
    public String tradNo;
    public String real_name;
    public String depart_name;
    public String department_name;
    public String department_code;
    public String department_id;
    public String department_logo;
    public String hospital_id;
    public String hospital_name;
    public String source_no;
    public String source_order;
    public String schedule_id;
    public String date_from;
    public String oper_date;
    public String clinic_address;           //就诊楼
    public String patient_phone;
    public String clinic_week;
    public String clinic_time_quantum;       //就诊时间
    public String clinic_time;      //就诊时间
    public String sub_diagnostic_fee;
    public String operator_no;
    public String reg_status;
    public String tel;
    public String visit_time;
    public String customer_id;
    public String hospital_addr;
    public String hospital_area_id;
    public String hospital_area_name;
    public String area_name;
    public String doctor_name;
    public String age;
    public String sex;
    public String photo;
    public String doctor_id;
    public String doctor_code;
    public String department_category_name;
    public String create_date;
    public String update_date;
    public String type;
    public String his_no;
    public String his_pay_status;   //his支付状态
    public String cancel_time;
    public String patient_pat_no;
    public String clinic_date;
    public String clinic_type;
    public String id;
    public String department_address;
    public String sub_time_quantum;
    public String patient_card;
    public String patient_birthday;
    public String registration_type;
    public String registrationTypeCode;
    public String wb0000;
    public String registration_address;     //院区
    public String id_card;
    public String registration_date;
    public String registration_time;
    public String number_addr; // 就诊地点

}
