/*
 * Charge item with name, unit and price, all kept as strings.
 */
package com.torrivio.yzuser.model;

public class HosChageBean {
    public String item_name;
    public String item_unit;
    public String item_price;
}
