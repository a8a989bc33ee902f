/*
 * Has the same account fields as LoginCodeBean except hospital_name, plus a nested UserInfoBean.
 */
package com.torrivio.yzuser.model;

public class LoginInfoBean {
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


    /**
     * Nested object that stays null unless it is assigned.
     */
    public UserInfoBean userInfo;
}
