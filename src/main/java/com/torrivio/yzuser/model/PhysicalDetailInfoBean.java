/*
 * Single sub-item result row with its result, reference range and significance.
 */
package com.torrivio.yzuser.model;

public class PhysicalDetailInfoBean {
    public String real_status;     //临床意义
    public String subproject;      //子项目
    public String referprint;      //参考范围
    public String realresult;      //结果
}
