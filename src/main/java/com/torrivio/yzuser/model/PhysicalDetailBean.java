/*
 * One inspection item with its summary, date, name and doctor, plus its sub-result rows.
 */
package com.torrivio.yzuser.model;

import java.util.List;

public class PhysicalDetailBean {
    public String summary;
    public String inspect_item_date;              //检查日期
    public String inspect_item_name;              //检查项目名称
    public String inspect_item_doctor;            //检查医生
    public List<PhysicalDetailInfoBean> typedetailList;
}
