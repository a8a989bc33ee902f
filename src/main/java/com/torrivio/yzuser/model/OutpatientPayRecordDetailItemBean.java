/*
 * One fee line with item name, date, his id, amount, units, charges, price, executing department
 * and specification.
 */
package com.torrivio.yzuser.model;

/**
 * //门诊记录详情
 */

public class OutpatientPayRecordDetailItemBean {
    public String item_name;
    public String create_date;
    public String his_id;
    public String amount;
    public String units;
    public String charges;
    public String price;
    public String exec_dept_name;              //执行科室
    public String item_spec;
}
