/*
 * Patient card balance, with the hospital's name and logo and the patient's identity.
 */
package com.torrivio.yzuser.model;

public class ECardBalanceBean {
    public String balance;
    public String patient_card;
    public String hospital_name;
    public String hospital_logo;
    public String patient_id;
    public String real_name;
}
