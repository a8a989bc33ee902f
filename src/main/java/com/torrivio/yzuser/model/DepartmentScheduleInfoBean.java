/*
 * Department schedule record with a regular and a special doctor list. departmentHasNum asks
 * getDepartmentSchedule for the first regular doctor's schedule sources and returns true when any
 * of them has has_num "1". specialDoctorList is not consulted by either method.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;
import java.util.List;

public class DepartmentScheduleInfoBean implements Serializable {
    public String department_name;
    public String department_address;
    public String department_id;
    public String department_feature;
    public String department_logo;
    public List<DepartmentDoctorScheduleInfoBean> doctorList;
    public List<DepartmentDoctorScheduleInfoBean> specialDoctorList;
    public boolean shouldEllipsisSpecialty = true;//是否应该展开 默认应该（折叠）
    public boolean isLoadMore;//是否已加载

    public boolean hasScheduleFlag;//科室有排班


    public List<VisitTimeBean> scheduleTimelist;
    /**
     * Here this flag is a primitive boolean, so it defaults to false; DepartNewScheduleInfoBean
     * holds the same name as a string.
     */
    public boolean isQryVisitTime;

    /**
     * Null and empty source lists both yield false, and the first "1" ends the scan with true.
     */
    public boolean departmentHasNum() {
        List<DepartmentScheduleSourceBean> departmentScheduleSourceList = getDepartmentSchedule();
        if (departmentScheduleSourceList != null) {
            if (departmentScheduleSourceList.size() == 0) return false;
            for (int i = 0, size = departmentScheduleSourceList.size(); i < size; i++) {
                // Appending "" maps a null has_num to "null", which never matches "1".
                if ("1".equals(departmentScheduleSourceList.get(i).has_num + "")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns null both when doctorList is null and when it is empty, so callers need only one
     * null check.
     */
    public List<DepartmentScheduleSourceBean> getDepartmentSchedule() {

        if (doctorList != null) {
            if (doctorList.size() == 0) return null;
            return doctorList.get(0).scheduleSourceList;
        }
        return null;
    }

}
