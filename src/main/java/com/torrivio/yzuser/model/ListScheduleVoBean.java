/*
 * One doctor schedule entry with its time, availability and status flags, fee, doctor details,
 * registration type code, registration date and hospital area.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class ListScheduleVoBean implements Serializable {

    public String department_name;
    public String clinic_time;//排班时间 上下午
    public String clinic_time_quantum;//停止时间
    public String hava_no;//1有号，0无号
    public String status;//1可预约或挂号，0不可
    public String doctorSchType;
    public String scheduleId;
    public String money;//挂号费 需要转换金额格式
    public String doctor_specialty;
    public String doctor_code;
    public String doctor_name;
    public String cli_job_title;


    public String registrationTypeCode;//预约类型编码

    /**
     * reg_date is kept as the raw string, with no date parsing here.
     */
    public String reg_date;

    public String hospital_area_id;

}
