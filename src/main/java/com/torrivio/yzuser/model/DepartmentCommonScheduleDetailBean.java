/*
 * One schedule slot for a doctor on a clinic date, with its fees, number counts and identifiers,
 * all held as strings.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class DepartmentCommonScheduleDetailBean implements Serializable {

    public String online_register_no;
    public String clinic_time;//大于16则为下午
    public String have_number;
    /**
     * Fees stay raw strings and are not parsed here.
     */
    public String registe_fee;
    public String clinic_fee;
    public String clinic_time_quantum;//停止时间
    public String resource_id;
    public String schedule_id;
    public String clinic_date;
    public String doctor_id;
    public String clinic_distribution_no;
    public String money;//中文标价@
}
