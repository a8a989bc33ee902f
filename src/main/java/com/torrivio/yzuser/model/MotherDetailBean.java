/*
 * Adds the expected date, the check date, and the current week and day to the prenatal check
 * fields.
 */
package com.torrivio.yzuser.model;

public class MotherDetailBean {
    public String be_careful;
    public String check_explain;
    public String check_project;
    public String end_week;
    public String frequency;
    public String start_week;
    public String expected_date;
    public String for_check_date;
    public String week;
    public String day;

    //本地记录字段
    public String menstrual;       //月经
    /**
     * Primitive boolean that defaults to false until it is set.
     */
    public boolean if_remind;      //是否已提醒
}
