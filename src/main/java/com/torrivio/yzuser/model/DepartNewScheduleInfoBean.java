/*
 * Department schedule record that picks one non-empty slot list and reports whether the department
 * has numbers left. departmentHasNum gets the first doctor's schedule source list through
 * getDepartmentSchedule and looks for an entry whose has_num is "1". getLst returns the first
 * non-empty list among five slot lists, in a fixed order.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DepartNewScheduleInfoBean implements Serializable {


    public String department_name;
    public String department_code;
    public String department_address;
    public String department_id;
    public String hospital_area_id;
    public String department_summary;
    public String department_feature;
    public String department_logo;
    public boolean hasScheduleFlag;//科室有排班
    public List<DepartmentDoctorScheduleInfoBean> doctorList;
    public boolean shouldEllipsisSpecialty = true;//是否应该展开 默认应该（折叠）

    public String isQryVisitTime;

    public List<VisitTimeBean> scheduleTimelist;


    public List<ListBean> swList;
    public List<ListBean> xwList;
    public List<ListBean> zwList;
    public List<ListBean> ybList;
    public List<ListBean> zbList;



    /**
     * Checks swList, xwList, zwList, ybList and zbList in that order and returns the first that
     * has entries, or a new empty list when all are empty. Every list up to the chosen one must be
     * non-null, since size() is called on each.
     */
    public List<ListBean> getLst(){
        List<ListBean> lst = new ArrayList<>();
        if(swList.size() > 0){
            lst = swList;
        }else if(xwList.size() > 0){
           lst = xwList;
        }
        else if(zwList.size() > 0){
            lst = zwList;
        }
        else if(ybList.size() > 0){
            lst = ybList;
        }
        else if(zbList.size() > 0){
            lst = zbList;
        }
        return lst;
    }



    /**
     * Returns false for a null or empty source list. For example, sources with has_num "0" then
     * "1" return true at the second entry.
     */
    public boolean departmentHasNum() {
        List<DepartmentScheduleSourceBean> departmentScheduleSourceList = getDepartmentSchedule();
        if (departmentScheduleSourceList != null) {
            if (departmentScheduleSourceList.size() == 0) return false;
            for (int i = 0, size = departmentScheduleSourceList.size(); i < size; i++) {
                // Appending "" turns a null has_num into "null", so that entry counts as having no
                // number instead of throwing.
                if ("1".equals(departmentScheduleSourceList.get(i).has_num + "")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first doctor's sources stand for the whole department. Returns null for both a null and
     * an empty doctor list.
     */
    public List<DepartmentScheduleSourceBean> getDepartmentSchedule() {

        if (doctorList != null) {
            if (doctorList.size() == 0) return null;
            return doctorList.get(0).scheduleSourceList;
        }
        return null;
    }

}
