/*
 * Serializable medical exam booking with patient details, package and exam ids, schedule date and
 * time, source and sequence numbers, three prices, and subscription and payment status.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class MedicalExamBean implements Serializable {
    public String patient_name;
    public String name;
    public String medical_exam_id;
    public String patient_gender;
    public String patient_phone;
    public String submit_time;
    public String schedule_time;
    /**
     * price sits beside original_price and discount_price, and nothing here picks which one is
     * charged.
     */
    public String price;
    public String original_price;//原价
    public String discount_price;//内购价格
    public String marriage;
    public String seq;
    public String patient_id_card;
    public String source_id;
    public String source_num;
    public String schedule_date;
    public String subscription_status;
    public String subscription_channel;
    public String pay_status;
    public String package_name;
    public String note;
    public String subscription_id;

}
