/*
 * A department's availability on a clinic date, with total and remaining source counts as strings,
 * plus a log field.
 */
package com.torrivio.yzuser.model;

/**
 * 门诊科室医生列表（包括预约）
 */

public class OutpatientSourceBean {
    public String has_source;//是否还有号 1有 0无
    public String department_name;
    public String department_address;
    public String department_id;
    public String hospital_id;
    public String source;
    public String left_source;
    public String clinic_date;//预约日期
    public String log;
}
