/*
 * Login account record with role, ids, hospital link and name, contact details, password, and
 * creation and last-login dates, all strings.
 */
package com.torrivio.yzuser.model;

public class LoginCodeBean {
    public String roleid;
    public String id;
    public String hospital_id;
    public String name;
    public String createdate;
    public String email;
    public String groupId;
    public String contactphone;
    public String password;
    public String p_hospital_id;
    public String address;
    public String lastlogindate;
    public String hospital_name;

}
