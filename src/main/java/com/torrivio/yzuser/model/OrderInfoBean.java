/*
 * Serializable payment order record with hospital and parent hospital, patient identity and card,
 * department, amount, fee type and date, pay type, trade number, sign, order, detail and his
 * statuses, and timestamps.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class OrderInfoBean implements Serializable {
    public String his_message;
    public String department_name;
    public String id;
    public String customer_id;
    public String p_hospital_id;  //父级id
    public String his_status;
    public String endorse_no;
    public String patient_id;
    public String his_id;
    public String detail_status;
    public String order_status;
    public String fee_type;
    public String create_time;
    public String patient_name;
    public String area_name;
    /**
     * The amount is a string and must be converted before any arithmetic.
     */
    public String order_amount;
    public String data_src;
    public String hospital_name;
    public String update_time;
    public String patient_card;
    public String fee_date;
    public String hospital_id;
    public String real_name;
    public String id_card;
    public String pay_type;
    public String trade_no;
    public String sign;
    public String biz_id;
}
