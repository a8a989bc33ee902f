/*
 * Patient card with hospital name and logo. patientCard and patient_card are separate fields, each
 * set on its own.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class PatientCardInfoBean implements Serializable{
    public String patientCard;
    public String hospital_id;
    public String hospital_name;
    public String hospital_logo;
    public String patient_id;
    public String patient_card;
}
