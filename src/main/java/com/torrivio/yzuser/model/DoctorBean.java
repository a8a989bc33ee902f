/*
 * Doctor account data with identity, department, phone, version, token and photo strings, plus an
 * untyped incList.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;
import java.util.List;

public class DoctorBean implements Serializable {
    public String doctor_id;
    public String doctor_name;
    public String department_name;
    public String phone;
    public String d_version;
    public String h_token;
    public String photo;
    /**
     * Raw List type, so the compiler does not check the element type.
     */
    public List incList;
    public String logon_name;            //登录名称
}
