/*
 * One schedule slot with sequence, source id, clinic times, availability flag and department
 * details, all as strings.
 */
package com.torrivio.yzuser.model;

public class ListBean implements java.io.Serializable {

    public String seq;
    public String source_id;
    public String clinic_time;//大于16则为下午
    public String hava_no;
    public String clinic_time_quantum;//停止时间
    public String doctor_id;
    public String department_address;
    public String department_name;
    public String department_code;
}
