/*
 * Serializable doctor profile tied to a department, with title, specialty, summary, photo and
 * clinic type strings.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class DoctorInfoBean implements Serializable{
    public String doctor_id;
    public String department_id;
    public String department_name;
    public String doctor_name;
    public String cli_job_title;
    public String doctor_specialty;
    public String doctor_summary;
    public String photo;
    public String clinic_type;//2|3|26

}
