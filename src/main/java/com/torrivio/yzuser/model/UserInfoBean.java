/*
 * Serializable user profile of public Strings; gmt_birth and sex are kept as text, not as parsed
 * dates or enums.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    public String user_name;
    public String sex;
    public String head_pic;
    public String work_unit;
    public String phone;
    public String addr;
    public String gmt_birth;
    public String user_nick;
}
