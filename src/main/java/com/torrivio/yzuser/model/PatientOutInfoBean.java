/*
 * Serializable inpatient record with patient identity, card and contact, department and doctor,
 * admission date and stay status, area, serial number, and deposit total, used amount and
 * remaining balance.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class PatientOutInfoBean implements Serializable{


    /**
     * Fee and amount fields are strings and must be parsed before comparing or summing.
     */
    public String feeType;

    public String totalAmount;
    public String id_card;
    public String outHospitalTime;
    public String hospitalTime;
    public String expenseId;
    public String real_name;

    public String hospital_id;
    public String leave_date;
    public String product_type;


    public String doc_id;


    public String department_name;

    public String department_code;


    public String inhos_status; //住院状态  1.在院，2.出院）

    public String   doctor_name;     //住院医生

    public String inhospital_date;  //入院时间

    public String inpatient_area; //住院院区

    public String gender;

    public String his_pat_id;

    public String patient_card;  //就诊卡号


    public String phone;  //手机号

    public String serial_number; //住院流水号
    public String birthday;




    public String  used_amt; //累计费用（医保统筹支付）

    public String totle_amt; //总预存（总费用）

    public String remain_amt;  //预存余额

}
