/*
 * Public String fields for one report record. year and day are held apart from report_date, and
 * nothing here keeps them consistent with it.
 */
package com.torrivio.yzuser.model;

public class ReportModel {

    public String patient_id;       //登录用户Id
    public String report_id;        //报告记录Id
    public String real_name;        //就诊人姓名
    public String age;              //年龄
    public String report_scope;    //检验报告范围
    public String report_type;     //报告类型
    public String report_date;      //检验时间
    public String name;
    public String status;           //阅读状态
    public String year;
    public String day;
}
