/*
 * One doctor within a department, with that doctor's schedules. hasNum scans scheduleSourceList
 * for an entry whose has_num is "1". The department schedule beans treat the first doctor's list
 * as the department's own.
 */
package com.torrivio.yzuser.model;

import java.io.Serializable;
import java.util.List;

public class DepartmentDoctorScheduleInfoBean implements Serializable {

    public String department_id;
    public String department_name;
    public String department_address;
    public String doctor_name;
    public String doctor_id;
    public String doctor_code;
    public String doctor_specialty;
    public String doctor_summary;
    public String photo;
    public String scheduleId;
    public boolean hasScheduleFlag;//科室下是否有排班
    public String cli_job_title;
    public String money;
    public List<ListScheduleVoBean> listScheduleVo;
    public boolean shouldEllipsisSpecialty = true;//是否应该展开 默认应该（折叠）

    public List<DepartmentCommonScheduleDetailBean> specialScheduleList;
    public List<DepartmentScheduleSourceBean> scheduleSourceList;//有号无号分类 1 有号
    public boolean isLoadMore;//是否已加载
    /**
     * Returns false when the source list is null or empty. Otherwise it returns true on the first
     * "1"; for example, has_num values "0","1" give true.
     */
    public boolean hasNum() {
        if (scheduleSourceList != null) {
            if (scheduleSourceList.size() == 0) return false;
            for (int i = 0, size = scheduleSourceList.size(); i < size; i++) {
                // A null has_num becomes "null" here and counts as no number.
                if ("1".equals(scheduleSourceList.get(i).has_num + "")) {
                    return true;
                }
            }
        }
        return false;
    }
}
