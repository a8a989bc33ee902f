/*
 * Serializable site column entry with name, link, content and image fields. Its two int fields
 * start at 0, unlike the String fields, which start as null.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class WebsiteColumnBean implements Serializable {
    /**
     * Boxed Boolean that is null when unset; unboxing it without a null check throws
     * NullPointerException.
     */
    public Boolean is_default; //  是否是手机上终端的默认栏目
    public String category_id;
    public String category_name; // 栏目中文名称
    public String update_date;
    public String pid;
    public String action_url;
    public String hospital_id;
    public String sort_no;
    public String user_name;
    public String create_date;
    public String user_id;
    public String content;
    public String image;
    public int imageIds=0;
    private int category_introduce=0;

}
