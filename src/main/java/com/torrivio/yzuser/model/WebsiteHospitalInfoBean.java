/*
 * Serializable hospital profile holding name, level, address, contact, coordinates and descriptive
 * text as public Strings. It also holds two boxed Boolean flags and a list of HospitalAreas
 * entries.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;
import java.util.List;

public class WebsiteHospitalInfoBean implements Serializable {
    /**
     * These boxed Booleans may be null, and unboxing them without a check throws
     * NullPointerException.
     */
    public Boolean is_med_platform;
    public Boolean is_submch;
    public String characteristic;   //医院特色
    public String city;             // 市(父)
    public String create_date;
    public String fax; // 传真
    public List<HospitalAreas> hospitalAreas;
    public String hospital_addr;    // 医院地址
    public String hospital_addr2;   //临时变量
    public String hospital_id;
    public String hospital_level;   // 医院级别
    public String hospital_logo;    //医院logo
    public String hospital_name;    // 医院名称
    public String hospital_summary; // 院简介
    public String hospital_traffic; //交通路线
    /**
     * Coordinates are Strings, so they must be parsed before any numeric use and may be null or
     * empty.
     */
    public String latitude;
    public String longitude;
    public String number_addr;
    public String province; // 省(父)
    public String tel;
    public String update_date;
    public String website;         //医院官网


}
