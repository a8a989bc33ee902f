/*
 * One doctor's clinic slot for a table view, as five public Strings.
 */
package com.torrivio.yzuser.model;

public class TableDocModel {
    public String clinic_time;
    public String clinic_date;
    public String doctor_name;
    public String clinic_week;
    public String department_name;
}
