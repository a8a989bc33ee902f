/*
 * Groups schedule slot details under one schedule name.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;
import java.util.List;

public class DepartmentGeneralScheduleBean implements Serializable {

    public String schedule_name;
    public List<DepartmentCommonScheduleDetailBean> scheduleList;

}
