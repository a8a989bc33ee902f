/*
 * Pairs one clinic date with its has_num flag and derives the weekday name from the date on
 * demand, caching it.
 */
package com.torrivio.yzuser.model;

import android.text.TextUtils;

import appframe.utils.TimeUtils;

import java.io.Serializable;

public class DepartmentScheduleSourceBean implements Serializable{
    public String clinic_date;//排班日期
    public String has_num;

    /**
     * Cache for getClinicWeekDay, empty until it is first computed.
     */
    private String clinicWeekDay;

    public DepartmentScheduleSourceBean(){

    }

    public DepartmentScheduleSourceBean(String clinic_date,String has_num){
        this.clinic_date = clinic_date;
        this.has_num = has_num;
    }

    /**
     * Computes the weekday through TimeUtils on the first call and reuses it afterwards. An empty
     * result is recomputed on the next call, and a later change to clinic_date does not refresh a
     * cached value.
     */
    public String getClinicWeekDay(){
        if (TextUtils.isEmpty(clinicWeekDay)) {
            clinicWeekDay=TimeUtils.getWeekDay(clinic_date);
        }
        return clinicWeekDay;
    }
}
