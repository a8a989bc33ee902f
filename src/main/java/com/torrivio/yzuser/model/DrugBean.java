/*
 * Drug listing entry with manufacturer, name, price, unit and specification as strings.
 */
package com.torrivio.yzuser.model;

public class DrugBean {
    public String manufacturer;
    public String name;
    public String price;
    public String unit;
    public String specs;
}
