/*
 * One outpatient payment with its fee detail lines. getFeeDate picks the date to show, falling
 * back from fee_date to update_time and then to create_time.
 */
package com.torrivio.yzuser.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 门诊记录详情支付项Bean
 */

public class OutpatientPayItemBean implements Serializable {

    public String id;
    public String trade_no;
    public String order_amount;
    public String fee_date;
    public String patient_card;
    public String create_time;
    public String update_time;
    public String real_name;
    public String fee_type;	              //缴费类型(0:门诊,1:住院)',
    public String visit_id;               //订单流水号
    public String his_id;                 //his缴费记录id,
    public String detail_status;          //缴费项目是否已打印，0未打印，1已打印
    public String recipe_key;             //微信查看缴费购药订单号
    public String hospital_area_name;     //院区
    public String doctor_name;            //开单医生
    public List<OutpatientPayRecordDetailItemBean> feeDetail;  //缴费条目
    /**
     * Returns the first non-empty value of fee_date or update_time, and otherwise create_time as
     * it is, even if that is null or empty. For example, an empty fee_date with a set update_time
     * returns update_time.
     */
    public String getFeeDate(){
        if(!TextUtils.isEmpty(fee_date)){
           return fee_date;
        }
        if(!TextUtils.isEmpty(update_time)){
            return update_time;
        }
        return create_time;
    }
}
