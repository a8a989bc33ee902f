/*
 * Single expense line with amount, unit price, count and fee type, all as strings.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class HospitalizationDayExpenseItem implements Serializable {

    public String amount;
    public String price;
    public String count;
    public String fee_type;
}
