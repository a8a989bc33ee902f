/*
 * Serializable summary of one test report. Every field is a public String, null until assigned, so
 * flags such as showDetail and showMsg hold text rather than booleans and must be compared as
 * strings.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;

public class ReportBean implements Serializable {

    public String hospital_area_name;       //分院名称
    public String showDetail;               //查看明细
    public String showMsg;                  //是否有简单诊断信息
    public String report_id;                //检验报告id
    public String real_name;                //患者姓名
    public String report_date;              //报告日期
    public String report_scope;             //检验报告范围
    public String report_type;
    public String status;
    public String report_name;
    public String age;
}
