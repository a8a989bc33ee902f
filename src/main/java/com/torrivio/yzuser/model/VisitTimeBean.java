/*
 * Serializable description of one visit slot for a doctor and department, including source number
 * and ordering fields, all held as public Strings.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class VisitTimeBean implements Serializable {

    public String source_no;
    public String clinic_date;
    public String department_name;
    public String department_code;
    public String hava_no;
    public String clinic_time;
    public String doctor_code;
    public String visit_time;
    public String source_order;      //号码序列
    public String source_type;       //就诊序列
}
