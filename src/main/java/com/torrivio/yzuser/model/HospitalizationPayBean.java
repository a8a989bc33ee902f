/*
 * Inpatient deposit summary with remaining, total and used amounts, plus the stay's serial number,
 * patient, area and department.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class HospitalizationPayBean implements Serializable {

    public String remain_amt;
    public String serial_number;
    public String patient_id;
    public String hospital_area_name;
    public String hospital_area_id;
    public String department_name;
    public String id_card;
    public String real_name;
    public String totle_amt;

    public String used_amt;

}
