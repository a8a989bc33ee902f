/*
 * Serializable patient profile with identity and card, address parts, contact, family
 * relationship, hospital links, binding channel, card type, birthday, gender and dates.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

/**
 * 就诊人bean
 */

public class PatientInfoBean implements Serializable{
    /**
     * Primitive boolean, so it reads false when never set.
     */
    public boolean is_default;
    public String id_card;
    public String addr;
    public String serial_number;            //his返回的住院流水号（只有住院患者有值《查询就诊人接口》）
    public String patient_id;
    public String patient_card;
    public String real_name;
    public String hospital_area_id;
    public String bind_channel;//绑定渠道 0 自己绑定  1 通过his直接同步过来的
    public String create_date;
    public String district;           //区
    public String street;             //街道号
    public String relationship;       //家庭关系（户主）
    public String city;               //城市
    public String code;
    public String phone;
    public String hospital_id;
    public String update_date;
    public String his_no;
    public String birthday;
    public String gender;
    public String email;
    public String province;          //省
    public String photo;
    public String card_type;         //1 病历卡 2 健康卡 3 就诊卡
}
