/*
 * Holds department, schedule, visit-time, hospital-area and hospitalization-payment data for
 * appointment registration, filled from dispatched actions and read back through getters after the
 * matching event. onAction stores a "success_data" payload per action type and emits the type's
 * name, or forwards payloads such as "error_msg" and list results straight through. Both
 * day-schedule actions rebuild mDoctorScheduleByDay keeping only doctors whose specialScheduleList
 * is non-empty, and both emit "get_schedule_by_day", so one listener serves either.
 * getDoctorListByTitle splits the doctors of the stored mScheduleBean by job title.
 */
package com.torrivio.yzuser.stores;

import android.text.TextUtils;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.yzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.yzuser.model.HospitalInfoBean;
import com.torrivio.yzuser.model.HospitalizationDayExpense;
import com.torrivio.yzuser.model.HospitalizationPayBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.model.VisitTimeBean;

import java.util.ArrayList;
import java.util.List;

public class AppointmentRegisterStore extends Store {
    List<DepartmentCategory> mDepartmentList;
    DepartmentScheduleInfoBean mScheduleBean;
    /**
     * Rebuilt, never appended to, by each day-schedule action; holds only doctors with at least
     * one entry in specialScheduleList.
     */
    List<DepartmentDoctorScheduleInfoBean> mDoctorScheduleByDay;
    VisitTimeBean mSelectedVisitTime;

    List<SubscriptionRegisterInfoBean> mFastAppointmentList;

    List<HospitalInfoBean> mHospitalInfoBeanList;
    List<VisitTimeBean> mVisitTimeList;
    HospitalizationDayExpense dayExpensesList;
    HospitalizationPayBean hospitalizationPayBean;


    public AppointmentRegisterStore(Dispatcher dispatcher) {
        super(dispatcher);
    }


    @Override
    @Subscribe
    public void onAction(Action action) {
        String event = null;
        switch (action.getType()) {
            case "request_start":
                event = "request_start";
                break;
            case "request_end":
                event = "request_end";
                break;
            // Carries no payload; only the event name goes out.
            case "listsize_none":
                event="listsize_none";
                break;

            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                return;
            // Emitted under its own name, so a listener for "common_fail" does not receive it.
            case "unique_fail":
                emitStoreChange("unique_fail", action.getData().get("error_msg"));
                return;

            case "action_get_examlist":
                // The raw List cast only checks that the payload is a list or null before it is
                // forwarded; nothing is stored.
                emitStoreChange("action_get_examlist", (List) action.getData().get("success_data"));
                return;
            case "action_get_schedule":
                emitStoreChange("action_get_schedule", (List) action.getData().get("success_data"));
                return;


            case "action_cancel_subscription":
                event = "action_cancel_subscription";
                break;
            case "get_department":
                mDepartmentList = (List<DepartmentCategory>) action.getData().get("success_data");
                event = "get_department";
                break;
            case "get_schedule":
                mScheduleBean = (DepartmentScheduleInfoBean) action.getData().get("success_data");
                event = "get_schedule";
                break;
            case "get_schedule_by_day":
                // A fresh list is created before the payload is read, so a null or empty payload
                // leaves an empty list instead of the previous doctors. Example: three doctors
                // with 2, 0 and null special entries yield a list holding only the first.
                mDoctorScheduleByDay = new ArrayList<>();
                List<DepartmentDoctorScheduleInfoBean> doctorList = (List<DepartmentDoctorScheduleInfoBean>) action.getData
                        ().get("success_data");
                if(doctorList!=null&&doctorList.size()>0){
                    for(int i=0,size=doctorList.size();i<size;i++){
                        List<DepartmentCommonScheduleDetailBean> list=doctorList.get(i).specialScheduleList;
                        if(list!=null&&list.size()>0){
                            mDoctorScheduleByDay.add(doctorList.get(i));
                        }
                    }
                }
                event = "get_schedule_by_day";
                break;
            case "fast_appoint":
                mFastAppointmentList = (List<SubscriptionRegisterInfoBean>) action.getData().get
                        ("success_data");
                event = "fast_appoint";
                break;
            case "get_schedule_by_day_with_doctor":
                DepartmentDoctorScheduleInfoBean doctorDetailsBean = (DepartmentDoctorScheduleInfoBean) action
                        .getData().get("success_data");
                // The single-doctor result becomes a list of zero or one element, so
                // getDayScheduleList returns the same shape for both day-schedule actions.
                mDoctorScheduleByDay = new ArrayList<>();
                if (doctorDetailsBean!=null&&doctorDetailsBean.specialScheduleList!=null&&doctorDetailsBean.specialScheduleList.size()>0){//筛选出有号的排班信息
                    mDoctorScheduleByDay.add(doctorDetailsBean);
                }
                // Emits "get_schedule_by_day", not this action's own name, so the same listener
                // refreshes for either source.
                event = "get_schedule_by_day";
                break;
            case "get_visit":
                mVisitTimeList = (List<VisitTimeBean>) action.getData().get("success_data");
                event = "get_visit";
                break;
            case "select_visit_time":
                // Reads the "visitTime" key rather than "success_data", and expects a
                // VisitTimeBean there.
                mSelectedVisitTime = (VisitTimeBean) action.getData().get("visitTime");
                event = "select_visit_time";
                break;
            case "query_hospitalareabyhospitalid":
                mHospitalInfoBeanList = (List<HospitalInfoBean>) action.getData()
                        .get("success_data");
                event = "query_hospitalareabyhospitalid";
                break;
            case "get_unpayed_hos":
                // Stored as a single bean; getHospitalizationPayBean returns whatever the last
                // "get_unpayed_hos" action carried, including null.
                hospitalizationPayBean = (HospitalizationPayBean) action.getData().get("success_data");
                event = "get_unpayed_hos";
                break;

            case "get_hos_prepaiddayexpense":
                // Despite the field's name this holds one HospitalizationDayExpense object,
                // replaced on each action.
                dayExpensesList = (HospitalizationDayExpense) action.getData().get("success_data");
                event = "get_hos_prepaiddayexpense";
                break;

            default:
                return;
        }
        emitStoreChange(event);
    }


    public HospitalizationDayExpense getDayExpensesList() {
        return dayExpensesList;
    }


    public HospitalizationPayBean getHospitalizationPayBean() {
        return hospitalizationPayBean;
    }


    public VisitTimeBean getSelectedVisitTime() {
        return mSelectedVisitTime;
    }

    public List<HospitalInfoBean> getHospitalInfoBeanList() {
        return mHospitalInfoBeanList;

    }


    public List<DepartmentDoctorScheduleInfoBean> getDayScheduleList() {
        return mDoctorScheduleByDay;
    }


    public List<DepartmentCategory> getDepartmentList() {
        return mDepartmentList;
    }

    public List<SubscriptionRegisterInfoBean> getFastAppointmentList() {
        return mFastAppointmentList;
    }

    public DepartmentScheduleInfoBean getScheduleBean() {
        return mScheduleBean;
    }

    /**
     * Returns the doctors of mScheduleBean whose cli_job_title contains "副" when isDeputy is true,
     * or whose title lacks it when false; doctors with an empty or null title are left out of
     * both. Example: titles "主任医师", "副主任医师" and "" with isDeputy false give only the first. Each
     * doctorList element must be non-null, since its title is read without a check.
     */
    public List<DepartmentDoctorScheduleInfoBean> getDoctorListByTitle(boolean isDeputy) {
        List<DepartmentDoctorScheduleInfoBean> deputyDirectorList = new ArrayList<DepartmentDoctorScheduleInfoBean>();
        if (mScheduleBean != null && mScheduleBean.doctorList != null) {
            int total = mScheduleBean.doctorList.size();
            for(int i = 0; i< total; i++){
                DepartmentDoctorScheduleInfoBean info = mScheduleBean.doctorList.get(i);
                if(!TextUtils.isEmpty(info.cli_job_title)){
                    if(isDeputy){
                        if(info.cli_job_title.contains("副")){
                            deputyDirectorList.add(info);
                        }
                    }else{
                        if(!info.cli_job_title.contains("副")){
                            deputyDirectorList.add(info);
                        }
                    }
                }
            }
        } else {
            // Null, not an empty list, means no schedule has been stored; an empty list means one
            // was stored but no doctor matched, so callers must check for null.
            deputyDirectorList = null;
        }
        return deputyDirectorList;
    }
}
