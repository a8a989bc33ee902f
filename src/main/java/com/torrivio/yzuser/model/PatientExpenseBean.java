/*
 * Inpatient expense summary with total amount, hospital and out-of-hospital times, fee type and
 * expense id.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class PatientExpenseBean implements Serializable {

    public String totalAmount;
    public String outHospitalTime;
    public String hospitalTime;
    public String feeType;
    public String expenseId;
}
