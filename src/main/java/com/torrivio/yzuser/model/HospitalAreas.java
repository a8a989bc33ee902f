/*
 * Serializable hospital area record with address, phone, traffic notes and coordinates stored as
 * strings.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class HospitalAreas implements Serializable {
    public String area_name;
    public String hospital_addr;

    public String telephone;

    public String hospital_traffic;
    public String longitude;
    public String latitude;
}
