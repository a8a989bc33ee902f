/*
 * Physical exam report header with patient name, gender and age, report date, chief doctor, item,
 * conclusion and advice, plus its conclusion entries.
 */
package com.torrivio.yzuser.model;

import java.util.List;

public class PhysicalResultBean {
    public String report_advice;   //建议
    public String check_date;      //报告日期
    public String gender;          //性别
    public String age;             //年龄
    public String real_name;       //姓名
    public String chiefDoctor;     //主检医生
    public String item_name;       //体检项目
    public String conclusion;      //结论
    public List<PhysicalResBean> itemList;
}
