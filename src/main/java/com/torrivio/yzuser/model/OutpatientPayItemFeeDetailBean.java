/*
 * Payment detail for outpatient or inpatient fees, with the amount in figures and words, patient
 * and bed, payment type and time, serial and invoice numbers, terminal and print state.
 */
package com.torrivio.yzuser.model;

/**
 * 查询门诊缴费详情bean
 */

public class OutpatientPayItemFeeDetailBean {
    public String order_amount_in_words;
    public String inhos_status;
    public String department_name;
    public String bed_no;
    public String real_name;
    public String pay_type_name;
    public String patientno;
    public String pay_update_time;
    public String serial_number;
    public String invoiceNo;
    /**
     * Both amount forms are strings, and nothing here keeps them consistent.
     */
    public String order_amount;          //金额
    public String inpatient_area;        //院区
    public String device_id;             //收款终端id
    public String printState;            //打印状态
    public String fee_type;              //缴费类型（0门诊 1住院）
}
