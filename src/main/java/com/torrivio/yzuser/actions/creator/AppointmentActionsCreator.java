/*
 * Turns screen requests about patients, departments, doctor schedules, bookings, inpatient charges
 * and medical exams into events on a dispatcher. Most methods dispatch "request_start", start a
 * call through ApiWrapper, and register it with the inherited two-argument addSubscription
 * together with a MyCallBack. In that callback they dispatch a success event carrying the payload
 * under "success_data", or a failure event under "error_msg", and they dispatch "request_end" in
 * onFinish. A few methods make no network call and only dispatch a given value or filter a list
 * locally. Listeners match on the event and key strings, so renaming one here cuts the link to
 * whatever handles it.
 */
package com.torrivio.yzuser.actions.creator;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.response.ErrorBean;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.DateUtils;
import appframe.utils.TimeUtils;

import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartNewScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleSourceBean;
import com.torrivio.yzuser.model.HospitalInfoBean;
import com.torrivio.yzuser.model.HospitalizationDayExpense;
import com.torrivio.yzuser.model.HospitalizationPayBean;
import com.torrivio.yzuser.model.ListBean;
import com.torrivio.yzuser.model.MedicalExamBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.PatientOutInfoBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.model.VisitTimeBean;
import com.torrivio.yzuser.projectutils.ScheduleUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * No method returns a result. Everything leaves as a dispatched event, so callers observe outcomes
 * only through whatever listens on the dispatcher.
 */
public class AppointmentActionsCreator extends BaseRxAction {

    /**
     * The dispatcher is handed to the base class. Every method below publishes through the
     * mDispatcher it inherits from there.
     */
    public AppointmentActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 设置挂号人信息
     *
     * @param patientInfoBean
     */
    public void savePatientInfo(PatientInfoBean patientInfoBean) {
        // No network call. The chosen patient goes straight to listeners under action
        // "set_patient" and key "patientDetailsInfo".
        mDispatcher.dispatch("set_patient", "patientDetailsInfo", patientInfoBean);

    }

    /**
     * 选定出诊时间段
     *
     * @param data
     */
    public void selectVisitTime(ListBean data) {
        // No network call. The chosen visit slot is forwarded as is under "select_visit_time".
        mDispatcher.dispatch("select_visit_time", "visitTime", data);
    }


    /**
     * Loads the patient list and picks one patient. If selectedPatientId is given, it picks the
     * patient with that id; otherwise it picks the first patient flagged is_default. Example: ids
     * A, B and C with "B" selected dispatches B, while "D" selected dispatches "common_no_patient"
     * even if one patient is flagged default. This method dispatches no "request_start" or
     * "request_end", so any loading state that depends on those events does not change.
     */
    public void getDefaultPatient(String selectedPatientId) {
        addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack<CommonListResponse<PatientInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<PatientInfoBean> data) {
                // data itself is not null-checked before list is read.
                List<PatientInfoBean> patientBeanList = data.list;
                // A null or empty list ends the search at once with "common_no_patient", which
                // carries no payload.
                if (patientBeanList == null || patientBeanList.size() == 0) {
                    mDispatcher.dispatch("common_no_patient");
                    return;
                }
                PatientInfoBean defaultPatient = null;
                // TextUtils.isEmpty is true for both null and "", so either one leads to the
                // is_default search.
                if (!TextUtils.isEmpty(selectedPatientId)) {
                    boolean have = false;
                    // The first patient whose patient_id equals the selected id wins. Later
                    // entries with the same id are ignored.
                    for (PatientInfoBean pat : patientBeanList) {
                        if (selectedPatientId.equals(pat.patient_id)) {
                            defaultPatient = pat;
                            have = true;
                            break;
                        }
                    }
                    // A selected id that is not in the list does not fall back to the default
                    // patient.
                    if (have) {
                        mDispatcher.dispatch("get_default_patient", "success_data", defaultPatient);
                    } else {
                        mDispatcher.dispatch("common_no_patient");
                    }
                }else{
                    // The first patient flagged is_default is dispatched. Patients flagged after
                    // it are never looked at.
                    for (PatientInfoBean pat : patientBeanList) {
                        boolean isDefaultPatient = pat.is_default;
                        if (isDefaultPatient) {
                            mDispatcher.dispatch("get_default_patient", "success_data", pat);
                            return;
                        }
                    }
                    // Reached only when no patient in the list is flagged default.
                    mDispatcher.dispatch("common_no_patient");
                }

            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            // Left empty, which matches the absence of "request_start" at the top of this method.
            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 医院科室列表
     *
     * @param hospital_id
     * @param area_id
     */
    public void getHospitalDepartment(String hospital_id, String area_id) {
        // Fetches the departments for a hospital and area, bracketed by request start and end
        // events.
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryDepartmentList(hospital_id, area_id), new MyCallBack<CommonListResponse<DepartmentCategory>>() {
            @Override
            public void onSuccess(CommonListResponse<DepartmentCategory> data) {
                // A null response, a null list and an empty list all end in "listsize_none", which
                // carries no payload. Only a non-empty list is sent as "get_department".
                if (data != null && data.list != null && data.list.size() != 0) {
                    mDispatcher.dispatch("get_department", "success_data", data.list);
                    return;
                }
                mDispatcher.dispatch("listsize_none");
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 获取最新的三次预约就诊列表
     */
    public void getFastAppointment() {
        // Fetches the register list with an empty patient id and no request start or end events.
        // The same endpoint is called with a real id in getAppointmentAndRegisterList.
        addSubscription(ApiWrapper.getInstance().queryRegisterList(""), new MyCallBack<CommonListResponse<SubscriptionRegisterInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<SubscriptionRegisterInfoBean> data) {

                // data is read without a null check. A null list passes through to the dispatch
                // unchanged.
                List<SubscriptionRegisterInfoBean> registerList = data.list;
                //只显示最新的三条就诊历史
                if (registerList != null && registerList.size() > 3) {
                    // subList gives a view backed by the response list, not a copy. The entries
                    // kept are the first three in the order the server sent them. Example: five
                    // entries give entries 0, 1 and 2, and two entries are kept as they are.
                    registerList = registerList.subList(0, 3);
                }

                mDispatcher.dispatch("fast_appoint", "success_data", registerList);
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 根据日期获取排班的医生列表
     *
     * @param searchDate
     * @param docScheList
     */
    public void getDoctorScheduleByDate(Date searchDate, List<DepartmentDoctorScheduleInfoBean> docScheList) {
        // The result starts empty, so bad input still produces a "get_schedule_by_day" event with
        // an empty list instead of no event at all.
        List<DepartmentDoctorScheduleInfoBean> afterList = new ArrayList<>();
        // A null date, a null list or an empty list each yields the empty result.
        if (searchDate == null || docScheList == null || docScheList.size() <= 0) {
            mDispatcher.dispatch("get_schedule_by_day", "success_data", afterList);
            return;
        }

        // Matching below is plain string equality, so the format produced by TimeUtils.dateToStr
        // must be the exact format of clinic_date.
        String dateSearch = TimeUtils.dateToStr(searchDate);
        for (DepartmentDoctorScheduleInfoBean docBean : docScheList) {
            // Doctors with a null or empty source list can never match and are skipped.
            if (docBean.scheduleSourceList == null || docBean.scheduleSourceList.size() <= 0) {
                continue;
            }

            int currentDocScheduleCount = docBean.scheduleSourceList.size();
            for (int i = 0; i < currentDocScheduleCount; i++) {
                DepartmentScheduleSourceBean scheBean = docBean.scheduleSourceList.get(i);
                // A source counts only when it is on the searched date and has_num equals "1". The
                // constant-first equals call tolerates a null has_num. Example: sources [(same
                // day, "0"), (same day, "1")] add the doctor on the second, while [(other day,
                // "1")] adds nothing.
                if (dateSearch.equals(scheBean.clinic_date))  {
                    if ("1".equals(scheBean.has_num)){
                        afterList.add(docBean);
                        // break stops scanning this doctor's sources, so each doctor appears at
                        // most once. The output keeps the input order of doctors.
                        break;
                    }
                }
            }
        }

        mDispatcher.dispatch("get_schedule_by_day", "success_data", afterList);
    }

    public void qryOutPatientInfo(String patiend_id, String card_no) {
        mDispatcher.dispatch("request_start");
        // Looks up outpatient details by patient id and card number and passes the response on
        // without checking it.
        addSubscription(ApiWrapper.getInstance().qryOutPatientInfo(patiend_id, card_no), new MyCallBack<PatientOutInfoBean>() {
            @Override
            public void onSuccess(PatientOutInfoBean data) {
                // Console output only. The dispatched events do not depend on these prints.
                System.out.println("onSuccess:");
                mDispatcher.dispatch("action_get_qryoutpatientinfo", "success_data", data);
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
    /**
     * 获取科室未来30天的排班
     *
     * @param dept_id
     * @param doctor_id
     */
    public void queryDepartmentScheduleByPeriod(String dept_id, String doctor_id) {
        // Requests the schedule for one department, and optionally one doctor, over a window from
        // today to 30 days ahead.
        mDispatcher.dispatch("request_start");
        // startTime and endTime are captured by the callback, so the success handler works with
        // exactly the strings that were sent.
        String startTime = DateUtils.getCurrentDate();
        String endTime = DateUtils.dateToStr(DateUtils.addDay(30));
        addSubscription(ApiWrapper.getInstance().queryScheduleByPeriod(dept_id, doctor_id, startTime, endTime, "3"), new MyCallBack<DepartmentScheduleInfoBean>() {
            @Override
            public void onSuccess(DepartmentScheduleInfoBean data) {
                // ScheduleUtils.ensureScheduleListData is given the requested window and runs
                // before the dispatch. Listeners therefore receive data only after that call has
                // handled it.
                ScheduleUtils.ensureScheduleListData(startTime, endTime, data);
                mDispatcher.dispatch("get_schedule", "success_data", data);
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {

                // Status 5 goes to "unique_fail" with the raw message string, and every other
                // status goes to "common_fail".
                if (statusCode == 5) {
                    mDispatcher.dispatch("unique_fail", "error_msg", errorStr);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", errorStr);
                }
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 获取某天科室下面医生排班
     *
     * @param searchDate
     */
    public void queryScheduleByDay(String searchDate) {
        mDispatcher.dispatch("request_start");

        // Fetches the doctors scheduled on one date. The date string is passed on as given, and
        // the response goes to listeners untouched.
        addSubscription(ApiWrapper.getInstance().queryScheduleByDay(searchDate), new MyCallBack<DepartNewScheduleInfoBean>() {
            @Override
            public void onSuccess(DepartNewScheduleInfoBean data) {

                mDispatcher.dispatch("get_schedule_by_day_with_doctor", "success_data", data);
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 获取出诊时间段
     *
     * @param dept_id
     * @param doctor_id
     * @param date
     */
    public void queryVisitTime(String dept_id, String doctor_id, String date) {
        mDispatcher.dispatch("request_start");
        // Fetches the visit time slots for a department, doctor and date.
        addSubscription(ApiWrapper.getInstance().queryVisitTime(dept_id, doctor_id, date), new MyCallBack<CommonListResponse<VisitTimeBean>>() {
            @Override
            public void onSuccess(CommonListResponse<VisitTimeBean> data) {
                // data is not null-checked, and data.list may itself be null when it is
                // dispatched.
                mDispatcher.dispatch("get_visit", "success_data", data.list);
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });

    }

    /**
     * 获取挂号历史列表
     *
     * @param patientId
     */
    public void getAppointmentAndRegisterList(String patientId) {

        mDispatcher.dispatch("request_start");

        // Same endpoint as getFastAppointment, but with the patient's id and without cutting the
        // list to three entries.
        addSubscription(ApiWrapper.getInstance().queryRegisterList(patientId), new MyCallBack<CommonListResponse<SubscriptionRegisterInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<SubscriptionRegisterInfoBean> data) {
                List<SubscriptionRegisterInfoBean> registerList = data.list;
                mDispatcher.dispatch("appointment_history_list", "success_data", registerList);
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }


    /**
     * 预约
     *
     * @param hospital_id
     * @param clinic_department_id
     * @param doctor_id
     * @param schedule_id
     * @param clinic_date
     * @param time_period_str
     * @param patient_id
     * @param name
     * @param id_card
     * @param phone
     * @param address
     * @param sex
     * @param birthday
     * @param remark
     * @param token_code
     */
    public void addSubscription(String hospital_id, String clinic_department_id, String doctor_id, String schedule_id, String clinic_date, String time_period_str,
                                String patient_id, String name, String id_card, String phone, String address, String sex, String birthday, String remark, String token_code) {
        // This overload shares its name with the inherited registration method. Java picks by
        // argument list, so the two-argument call below reaches the base class method and does not
        // recurse into this one.
        mDispatcher.dispatch("request_start");


        // A label outside the four cases leaves time_period as "", and that value is still sent. A
        // null time_period_str makes the switch throw a NullPointerException before any request is
        // made.
        String time_period = "";
        switch (time_period_str) {
            case "上午":
                // Example: time_period_str "上午" sends "1", and "下午" sends "3".
                time_period = "1";
                break;
            case "中午":
                time_period = "2";
                break;
            case "下午":
                time_period = "3";
                break;
            case "夜班":
                time_period = "4";
                break;
        }

        addSubscription(ApiWrapper.getInstance().addSubscription(hospital_id, clinic_department_id, doctor_id
                , schedule_id, clinic_date, time_period, patient_id
                , name, id_card, phone, address, sex, birthday
                , remark, token_code), new MyCallBack<SubscriptionRegisterInfoBean>() {
            @Override
            public void onSuccess(SubscriptionRegisterInfoBean data) {

                mDispatcher.dispatch("add_subscription_sc", "success_data", data);
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                // A non-zero status wraps the code and the message in an ErrorBean for
                // "unique_fail". A "unique_fail" listener can therefore receive an ErrorBean from
                // here but a plain String from queryDepartmentScheduleByPeriod. Status 0 sends the
                // bare string under "common_fail".
                if (statusCode != 0) {
                    ErrorBean errorBean = new ErrorBean(statusCode, errorStr);
                    mDispatcher.dispatch("unique_fail", "error_msg", errorBean);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", errorStr);
                }
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Follows the same path as the booking overload above, but also sends visitTime after remark
     * and reports success as "action_add_regist_success".
     */
    public void addRegister(String hospital_id, String clinic_department_id, String doctor_id, String schedule_id,
                            String clinic_date, String time_period_str, String patient_id, String name,
                            String id_card, String phone, String address, String sex, String birthday,
                            String remark, String visitTime, String token_code) {
        mDispatcher.dispatch("request_start");
        String time_period = "";
        // This copies the label-to-code mapping in the booking overload. A change to one mapping
        // has to be made in both to keep them sending the same codes.
        switch (time_period_str) {
            case "上午":
                time_period = "1";
                break;
            case "中午":
                time_period = "2";
                break;
            case "下午":
                time_period = "3";
                break;
            case "夜班":
                time_period = "4";
                break;
        }

        addSubscription(ApiWrapper.getInstance().addRegister(hospital_id, clinic_department_id, doctor_id
                , schedule_id, clinic_date, time_period, patient_id
                , name, id_card, phone, address, sex, birthday
                , remark, visitTime, token_code), new MyCallBack<SubscriptionRegisterInfoBean>() {
            @Override
            public void onSuccess(SubscriptionRegisterInfoBean data) {
                mDispatcher.dispatch("action_add_regist_success", "success_data", data);
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                // Uses the same ErrorBean and String split as the booking overload, so one
                // "unique_fail" handler serves both.
                if (statusCode != 0) {
                    ErrorBean errorBean = new ErrorBean(statusCode, errorStr);
                    mDispatcher.dispatch("unique_fail", "error_msg", errorBean);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", errorStr);
                }
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 查询预约挂号详情
     *
     * @param patient_id
     * @param subscription_id
     */
    public void queryRegSubDetail(String patient_id, String subscription_id) {

        mDispatcher.dispatch("request_start");
        // Success is dispatched as "query_sub_detail", the same event used by
        // getAppointmentDetailFromList, so one listener serves both ways of getting a detail.
        addSubscription(ApiWrapper.getInstance().queryRegSubDetail(patient_id, subscription_id), new MyCallBack<SubscriptionRegisterInfoBean>() {
            @Override
            public void onSuccess(SubscriptionRegisterInfoBean data) {
                mDispatcher.dispatch("query_sub_detail", "success_data", data);
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
    /**
     * 获取院区信息
     */
    public void qryHospitalArea() {
        mDispatcher.dispatch("request_start");
        // Takes no arguments. The response is a plain List rather than a CommonListResponse, and
        // it is forwarded unchecked.
        addSubscription(ApiWrapper.getInstance().qryHospitalAreaByHospitalId(), new MyCallBack<List<HospitalInfoBean>>() {

            @Override
            public void onSuccess(List<HospitalInfoBean> data) {
                mDispatcher.dispatch("query_hospitalareabyhospitalid", "success_data", data);
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 获取预约详情
     *
     * @param patientId
     * @param hosId
     * @param register_id
     */
    public void getAppointmentDetailFromList(String patientId, String register_id, String hosId, String subscriptionId) {
        // An empty register_id or patientId returns silently without any event, so a caller
        // waiting for a detail gets nothing.
        if (TextUtils.isEmpty(register_id)) {
            return;
        }

        if (TextUtils.isEmpty(patientId)) {
            return;
        }

        // Dispatched only after both checks, so the early returns never leave a started request
        // with no end event.
        mDispatcher.dispatch("request_start");

        // The detail is found by loading the patient's whole register list and searching it
        // locally.
        addSubscription(ApiWrapper.getInstance().queryRegisterList(patientId), new MyCallBack<CommonListResponse<SubscriptionRegisterInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<SubscriptionRegisterInfoBean> data) {

                List<SubscriptionRegisterInfoBean> registerList = data.list;
                // A null or empty list returns without a success event.
                if (registerList == null || registerList.size() <= 0) {
                    return;
                }

                int currentHistoryCount = registerList.size();
                for (int i = 0; i < currentHistoryCount; i++) {
                    SubscriptionRegisterInfoBean historyBean = registerList.get(i);
                    // register_id may match either an entry's id or its subscription_id. The first
                    // match wins and the loop stops there. Example: register_id "R7" matches an
                    // entry whose id is "R7" or whose subscription_id is "R7". If no entry
                    // matches, no success event is sent.
                    if ((register_id.equals(historyBean.id)) || register_id.equals(historyBean.subscription_id))  {

                        mDispatcher.dispatch("query_sub_detail", "success_data", historyBean);
                        break;
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {

                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });

    }

    /**
     * 查询未交费住院
     *
     * @param hospital_id
     * @param card_type
     * @param card_no
     * @param hospital_patient_no
     */
    public void doSelectUnPayHos(String hospital_id,String card_type,String card_no,String hospital_patient_no) {
        mDispatcher.dispatch("request_start");
        // Queries unpaid inpatient records by hospital, card type, card number and inpatient
        // number. The response is forwarded without checks.
        addSubscription(ApiWrapper.getInstance().queryPrepaidRecord(hospital_id,card_type,card_no,hospital_patient_no), new MyCallBack<HospitalizationPayBean>() {

            @Override
            public void onSuccess(HospitalizationPayBean data) {

                mDispatcher.dispatch("get_unpayed_hos", "success_data", data);
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
    /**
     * 住院未缴费按天查询费用
     *
     * @param patient_id
     * @param serial_no
     * @param card_type
     * @param card_no
     * @param dayInfo
     */
    public void queryPrepaidDayExpense(String patient_id, String serial_no, String card_type, String card_no,String dayInfo) {
        mDispatcher.dispatch("request_start");
        // Fetches the day-by-day charges for an unpaid inpatient stay, for the day given in
        // dayInfo.
        addSubscription(ApiWrapper.getInstance().queryPrepaidDayExpense(patient_id, serial_no, card_type, card_no, dayInfo), new MyCallBack<HospitalizationDayExpense>() {

            @Override
            public void onSuccess(HospitalizationDayExpense data) {

                // A null response or an empty charge list is treated as a failure: "common_fail"
                // with an empty message, not the "listsize_none" used by the exam methods.
                if (null != data && null != data.list && data.list.size() > 0) {
                    mDispatcher.dispatch("get_hos_prepaiddayexpense", "success_data", data);
                } else {
                    mDispatcher.dispatch("common_fail", "error_msg", "");
                }
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void medicalExamList(String patientId, String hospice_id) {
        mDispatcher.dispatch("request_start");
        // Lists a patient's medical exams for the given hospice_id.
        addSubscription(ApiWrapper.getInstance().medicalExamList(patientId, hospice_id), new MyCallBack<CommonListResponse<MedicalExamBean>>() {

            @Override
            public void onSuccess(CommonListResponse<MedicalExamBean> data) {

                // Unlike getHospitalDepartment, an empty result here sends "listsize_none" with an
                // "error_msg" key holding "".
                if (null != data && null != data.list && data.list.size() > 0) {
                    mDispatcher.dispatch("action_get_examlist", "success_data", data.list);
                } else {
                    mDispatcher.dispatch("listsize_none", "error_msg", "");
                }
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
    public void medicalExamDetail(String examId) {
        mDispatcher.dispatch("request_start");
        // Success reuses "action_get_examlist", the same event as medicalExamList, so a listener
        // on it cannot tell which request answered.
        addSubscription(ApiWrapper.getInstance().medicalExamListDetail(examId), new MyCallBack<CommonListResponse<MedicalExamBean>>() {

            @Override
            public void onSuccess(CommonListResponse<MedicalExamBean> data) {

                if (null != data && null != data.list && data.list.size() > 0) {
                    mDispatcher.dispatch("action_get_examlist", "success_data", data.list);
                } else {
                    mDispatcher.dispatch("listsize_none", "error_msg", "");
                }
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
    public void medicalExamSchedule(String patient_id, String exam_id, String schedule_date) {
        mDispatcher.dispatch("request_start");
        // Fetches the exam schedule for a patient, an exam and a date. A non-empty list is sent as
        // "action_get_schedule", and an empty one as "listsize_none".
        addSubscription(ApiWrapper.getInstance().medicalExamSchedule(patient_id,exam_id,schedule_date), new MyCallBack<CommonListResponse<MedicalExamBean>>() {

            @Override
            public void onSuccess(CommonListResponse<MedicalExamBean> data) {

                if (null != data && null != data.list && data.list.size() > 0) {
                    mDispatcher.dispatch("action_get_schedule", "success_data", data.list);
                } else {
                    mDispatcher.dispatch("listsize_none", "error_msg", "");
                }
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }


    public void examCancelSubscription(String patient_id, String subscription_id, String status) {
        mDispatcher.dispatch("request_start");
        // Sends the status for a patient's exam subscription as given, and forwards the returned
        // bean as "action_cancel_subscription".
        addSubscription(ApiWrapper.getInstance().examCancelSubscription(patient_id, subscription_id,status), new MyCallBack<MedicalExamBean>() {

            @Override
            public void onSuccess(MedicalExamBean data) {

                mDispatcher.dispatch("action_cancel_subscription", "success_data", data);
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", errorStr);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

}
