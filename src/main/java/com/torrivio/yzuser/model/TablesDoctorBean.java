/*
 * One doctor's schedule slot within a department table, with resource and doctor identifiers, all
 * held as public Strings.
 */
package com.torrivio.yzuser.model;

public class TablesDoctorBean {
    public String clinic_date;
    public String resource_id;
    public String doctor_id;
    public String clinic_time;
    public String doctor_code;
    public String cli_job_title; //职称
    public String doctor_name;
    public String clinic_week;
}
