/*
 * One day's inpatient expense total for a patient and area, together with its itemized lines.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;
import java.util.List;

public class HospitalizationDayExpense implements Serializable {

    public String hospital_area_id;
    public String id_card;
    public String totle_amt;
    public String hosid;
    public List<HospitalizationDayExpenseItem> list;
}
