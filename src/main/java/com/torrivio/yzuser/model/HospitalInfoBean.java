/*
 * Serializable hospital or area record that combines identity, parent link, address and region,
 * contact, coordinates, level, card window and his id, all as strings.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class HospitalInfoBean implements Serializable{
    public String sort_no;
    public String hospital_id;
    public String address;
    public String number_addr;
    public String logo;
    public String status;
    public String index_url;
    public String hospital_name;
    public String id;
    public String p_hospital_id;
    public String hospital_area_id;
    public String area_name;
    /**
     * is_owner stays a string, and no boolean conversion happens in this class.
     */
    public String is_owner;

    public String hospital_addr;
    public String telephone;
    public String hospital_traffic;

    /**
     * Coordinates are strings and must be parsed before any numeric use.
     */
    public String longitude;
    public String latitude;
    public String pid;//父级id
    public String province;
    public String city;
    public String county;

    public String hospital_level;//医院等级

    public String card_window;


    public String his_id;

}
