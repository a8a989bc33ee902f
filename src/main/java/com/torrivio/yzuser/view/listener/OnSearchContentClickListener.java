package com.torrivio.yzuser.view.listener;

import com.torrivio.yzuser.model.DepartmentDetailInfo;
import com.torrivio.yzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleSourceBean;

/**
 * Clicks in the search results: a department, a clinic or a doctor's schedule.
 */
public interface OnSearchContentClickListener {
    void onDepartmentItemClick(int position, DepartmentDetailInfo departmentDetailInfo);

    void onClinicItemClick(int position, DepartmentDetailInfo departmentDetailInfo);

    void onDoctorScheduleClick(DepartmentScheduleSourceBean departmentScheduleSourceBean, DepartmentDoctorScheduleInfoBean departmentDoctorScheduleInfoBean);
}
