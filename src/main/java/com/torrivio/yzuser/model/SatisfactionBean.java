package com.torrivio.yzuser.model;

/**
 * Flags such as status and is_answer hold the strings "0" and "1", so test them with equals, never
 * as numbers or booleans.
 */
public class SatisfactionBean {
    public String id;
    public String p;              // 问卷页签
    public String his_no;         // 住院号
    public String customer_id;
    public String request_url;         // 问卷方地址
    public String description;
    public String status;         // 问卷激活状态 0未激活 1已激活
    public String patient_name;     // 患者姓名
    public String visit_way;        // 就诊方式
    public String is_answer;        // 0 未填写  1已填写
    public String paper_id;         //问卷的id
    public String bus_visit_question;
    public String pname;            //操作人名称
    public String update_time;      //更新时间
    public String visit_type;       //就诊类型
    public String question_type;    //问卷类型
    public String work_id;
    public String create_time;      //创建时间
    public String hospital_id;      //医院id

}
