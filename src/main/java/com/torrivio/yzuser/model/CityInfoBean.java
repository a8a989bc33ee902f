/*
 * Holds a city name and code, where the constructor sets only the name and leaves city_code null.
 */
package com.torrivio.yzuser.model;

public class CityInfoBean {
    public String city_code;
    public String city_name;

    public CityInfoBean(String city_name) {
        this.city_name = city_name;
    }
}
