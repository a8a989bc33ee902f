/*
 * Doctor profile text with photo, name, title, specialty, summary, clinic type and id.
 */
package com.torrivio.yzuser.model;

public class DoctorDetailInfo {

    public String photo;
    public String doctor_name;
    public String cli_job_title;
    public String doctor_specialty;
    public String doctor_summary;
    public String clinic_type;//2|3|26
    public String docror_id;
}
