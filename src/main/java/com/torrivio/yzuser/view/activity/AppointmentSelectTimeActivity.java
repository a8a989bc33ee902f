/*
 * Shows one doctor's schedule for a chosen date, lets the user pick a time slot and a patient,
 * then submits either a registration or an appointment. Intent extras supply the doctor, the date
 * source, the department and the mode, and onCreate fills the header and schedule list, then
 * requests the default patient. Results arrive through onStoreChange: a row tap queries that row's
 * slots, a popup picks one, and submit sends the stored patient with the picked slot. Success
 * events and the detail query open AppointmentDetailActivity, and duplicate-booking errors offer
 * to view the existing record.
 */
package com.torrivio.yzuser.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import appframe.network.response.ErrorBean;
import appframe.utils.CommonUtils;
import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleSourceBean;
import com.torrivio.yzuser.model.ListBean;
import com.torrivio.yzuser.model.ListScheduleVoBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.stores.AppointmentScheduleStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.ScheduleListAdapter;
import com.torrivio.yzuser.view.listener.OnItemClickListener;
import com.torrivio.yzuser.view.widget.CircleImage;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.ListViewDecoration;
import com.torrivio.yzuser.view.widget.PopWindowGenerator;
import com.torrivio.yzuser.view.widget.SelectVisitTimeDialog;

import java.util.List;

/**
 * 预约挂号选择就诊时间
 */

public class AppointmentSelectTimeActivity extends BaseActivity<AppointmentActionsCreator,AppointmentScheduleStore> {

    @BindView(R.id.btn_submit_appoint)
    Button mSubmitAppointment;
    int parentPosition;
    @BindView(R.id.schedule_list)
    RecyclerView mScheduleList;
    @BindView(R.id.iv_doctor_logo)
    CircleImage mDoctorLogo;
    @BindView(R.id.tv_doctor_name)
    TextView mDoctorName;
    @BindView(R.id.tv_doctor_type)
    TextView mDoctorType;
    @BindView(R.id.tv_doctor_cost)
    TextView mDoctorCost;
    @BindView(R.id.tv_clinic_time)
    TextView mClinicTime;
    @BindView(R.id.tv_clinic_week)
    TextView mClinicWeek;
    @BindView(R.id.txt_selected)
    TextView mTimeSelected;
    ScheduleListAdapter mScheduleListAdapter;
    DepartmentCategory mDepartmentCategory;
    PopupWindow popupWindow;

    /**
     * This is the date source chosen on the previous screen. Its clinic_date is displayed, passed
     * to the adapter and sent on submit.
     */
    DepartmentScheduleSourceBean mSelectedScheduleSourceBean;
    DepartmentDoctorScheduleInfoBean mDoctorInfoBean;
    //用户选择的就诊人
    PatientInfoBean mSelectedPatient;
    @BindView(R.id.tv_patient_id_card)
    TextView mPatientIDCardHint;
    @BindView(R.id.tv_patient_id_card_content)
    TextView mPatientIDCard;

    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    @BindView(R.id.no_patient)
    View noPatient;
    @BindView(R.id.select_patient)
    View hasPatient;
    @BindView(R.id.tv_dep)
    TextView tvDep;

    /**
     * This is the schedule row that the submitted slot belongs to. It is set only together with
     * mListBean, when a slot is picked in the popup.
     */
    ListScheduleVoBean mListScheduleVoBean;
    /**
     * This holds the row most recently tapped until its slot query returns and a slot is picked,
     * so a tap without a pick never changes what is submitted.
     */
    ListScheduleVoBean mPendingScheduleVoBean;
    AlertDialog mErrorDialog;
    SelectVisitTimeDialog mSelectVisitTimeDialog;
    /**
     * Only the exact value "register" means registration, and any other value is handled as an
     * appointment.
     */
    String registerOrAppointment;
    /**
     * This clinic label is sent as a submit argument and follows the same where_from rule as the
     * header title.
     */
    String docPatient;
    /**
     * This is the slot picked in the popup. It stays null until then, and submit is blocked with a
     * toast while it is null.
     */
    ListBean mListBean;
    /**
     * This is read from the "CurentPatientID" extra and used for the first default-patient
     * request, with null sent as an empty string.
     */
    String CuurentPatientID;
    @Override
    protected void onPause() {
        super.onPause();
        // The visit-time dialog is dismissed when it is showing, so it does not stay open over a
        // paused screen.
        if(mSelectVisitTimeDialog!=null&&mSelectVisitTimeDialog.isShowing()){
            mSelectVisitTimeDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A new slot popup is created for each slot query, and only the latest one is held here
        // and dismissed before the window goes away.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_select_time);
        ButterKnife.bind(this);
        HeaderBar bar = new HeaderBar(this);
        bar.setDefaultBackIcon();
        // A where_from of 100101 gives the expert-clinic label, and any other value, including the
        // default 0, gives the general-clinic label.
        int page = getIntent().getIntExtra("where_from",0);
        String type = page == 100101 ? "专家门诊" : "普通门诊";
        docPatient = page == 100101 ? "专家门诊" : "普通门诊";
        parentPosition = getIntent().getIntExtra("parentPosition", -1);
        mSelectedScheduleSourceBean = (DepartmentScheduleSourceBean) getIntent().getSerializableExtra("scheduleSourceBean");
        mDoctorInfoBean = (DepartmentDoctorScheduleInfoBean) getIntent().getSerializableExtra("doctorScheduleInfo");
        mDepartmentCategory = (DepartmentCategory) getIntent().getSerializableExtra("DepartmentCategory");
        registerOrAppointment = getIntent().getStringExtra("registerOrAppointment");
        String hos_area = getIntent().getStringExtra("hos_area");
        CuurentPatientID = getIntent().getStringExtra("CurentPatientID");
        bar.setTitle(type + "预约挂号-" + hos_area);
        // Registration mode stores record_type "2" in shared preferences and appointment mode
        // stores "1", besides changing the button text.
        if (registerOrAppointment.equals("register")) {
            mSubmitAppointment.setText("确认挂号");
            SharedPreferencesUtils.getInstance(this).putString("record_type", "2");
        } else {
            mSubmitAppointment.setText("确认预约");
            SharedPreferencesUtils.getInstance(this).putString("record_type", "1");
        }
        mScheduleList.setLayoutManager(new LinearLayoutManager(this));
        mScheduleListAdapter = new ScheduleListAdapter();
        mScheduleList.setAdapter(mScheduleListAdapter);
        mScheduleList.addItemDecoration(new ListViewDecoration(0));
        // A null or empty photo is replaced with an empty string before the load, and the
        // placeholder drawable fills the view meanwhile.
        Glide.with(this).load(TextUtils.isEmpty(mDoctorInfoBean.photo) ? "" : mDoctorInfoBean.photo)
                .dontAnimate()
                .placeholder(R.drawable.pic_default_doctor)
                .into(mDoctorLogo);
        mDoctorName.setText(mDoctorInfoBean.doctor_name);
        if (TextUtils.isEmpty(mDoctorInfoBean.cli_job_title))
            mDoctorType.setVisibility(View.GONE);
        else
            mDoctorType.setText(mDoctorInfoBean.cli_job_title);
        mDoctorCost.setText(mDoctorInfoBean.money);
        mClinicTime.setText(mSelectedScheduleSourceBean.clinic_date);
        mClinicWeek.setText("周" + mSelectedScheduleSourceBean.getClinicWeekDay());
        mScheduleListAdapter.setData(mDoctorInfoBean.listScheduleVo, mSelectedScheduleSourceBean.clinic_date);
        mScheduleListAdapter.setOnItemClickListener(new OnItemClickListener<ListScheduleVoBean>() {
            @Override
            public void onItemClick(int position, ListScheduleVoBean data) {
                // A tap only starts the slot query and marks the row as pending, and the row is
                // committed only when a slot from that query is picked.
                if (data != null) {
                    mActions.queryScheduleByDay(data.scheduleId);
                    mPendingScheduleVoBean=data;
                }
            }
        });
        addList(this);
        mTimeSelected.setText("您已选择:");
        // The answer arrives in onStoreChange as get_default_patient or common_no_patient.
        mActions.getDefaultPatient(TextUtils.isEmpty(CuurentPatientID)?"":CuurentPatientID);
    }

    @Override
    protected AppointmentScheduleStore createStore(Dispatcher dispatcher) {
        return new AppointmentScheduleStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @OnClick({R.id.btn_submit_appoint, R.id.txt_exchange,R.id.tv_add_patient})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_patient:
            case R.id.txt_exchange:
                Intent intent = new Intent(this, CommonPatientActivity.class);
                intent.putExtra("bindChannel", "2");
                if (mStore.getSelectedPatient() != null) {
                    intent.putExtra("patientId", mStore.getSelectedPatient().patient_id);
                }
                intent.putExtra("where_from", 10010101);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_submit_appoint:
                // 如果时间点为空
                if (mListBean==null) {
                    showToast("请选择时间点");
                    return;
                }
                if (mStore.getSelectedPatient() == null) {
                    showToast("请选择就诊人");
                    return;
                }
                // Assumes a schedule row was tapped. The register call takes one more trailing
                // argument than the subscription call.
                if (registerOrAppointment.equals("register")) {
                    // Both calls send the patient id, date, clinic label, doctor, slot fields, fee
                    // and department fields in the same order.
                    mActions.addRegister(mStore.getSelectedPatient().patient_id, mSelectedScheduleSourceBean.clinic_date,
                            docPatient, mDoctorInfoBean.doctor_name,
                            mListBean.doctor_id, mListBean.clinic_time, mListBean.clinic_time_quantum,
                            mListBean.source_id, mListBean.seq,
                            mDoctorInfoBean.money, mDepartmentCategory.category_name, 
                            mListBean.department_code, mDepartmentCategory.category_address,mDepartmentCategory.hospital_area_id,mListScheduleVoBean.registrationTypeCode,"");
                } else {
                    mActions.addSubscription(mStore.getSelectedPatient().patient_id, mSelectedScheduleSourceBean.clinic_date, docPatient,
                            mDoctorInfoBean.doctor_name,
                            mListBean.doctor_id, mListBean.clinic_time, mListBean.clinic_time_quantum,
                            mListBean.source_id, mListBean.seq,
                            mDoctorInfoBean.money, mDepartmentCategory.category_name, mListBean.department_code, mDepartmentCategory.category_address,mDepartmentCategory.hospital_area_id,mListScheduleVoBean.registrationTypeCode);
                }
                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        Intent intent = new Intent(this, AppointmentDetailActivity.class);
        intent.putExtra("DepartmentID", mDepartmentCategory.id);
        intent.putExtra("ISMYPALN", true);
        addList(this);
        switch (event.getEventType()) {
            //挂号成功,跳转到预约详情
            case "action_add_regist_success":
                intent.putExtra("HIS_NO", mSelectedPatient.his_no);
                intent.putExtra("sub_reg_info", mStore.getSubscriptionInfo());
                startActivity(intent);
                break;
            // Appointment success opens the same detail screen, with the same extras, as
            // registration success.
            case "add_subscription_sc":
                intent.putExtra("HIS_NO", mSelectedPatient.his_no);
                intent.putExtra("sub_reg_info", mStore.getSubscriptionInfo());
                startActivity(intent);
                break;
            // These events need no change on this screen.
            case "select_visit_time":
            case "get_visit":
                break;
            case "get_default_patient":
                setPatientInfo(mStore.getDefaultPatient());
                break;
            case "get_schedule_by_day_with_doctor":
                // A null or empty slot list shows a toast instead of the popup.
                final List<ListBean> list = mStore.getDoctorSchedule().getLst();
                if (list != null && list.size() > 0) {
                    // The popup receives the stored slot's time quantum, or an empty string before
                    // any pick.
                    popupWindow = PopWindowGenerator.createSelectVisitTimePop(this, mStore.getSelectedVisitTime()==null?"":mStore.getSelectedVisitTime().clinic_time_quantum, list, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    }, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Picking a slot commits it together with the pending row, then
                            // updates the store and the adapter and shows the date and time
                            // quantum in the summary.
                            mListBean=list.get(position);
                            mListScheduleVoBean=mPendingScheduleVoBean;
                            mActions.selectVisitTime(list.get(position));
                            mScheduleListAdapter.setVisitTime(list.get(position));
                            mTimeSelected.setText("您已选择:"+mSelectedScheduleSourceBean.clinic_date+"\b"+list.get(position).clinic_time_quantum);
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow.showAtLocation(mScheduleList, Gravity.BOTTOM, 0, 0);

                } else {
                    String tip = "暂无可预约时间";
                    showToast(tip);
                }
                break;
            case "common_no_patient":
                //如果没有就诊人
                noPatient.setVisibility(View.VISIBLE);
                hasPatient.setVisibility(View.GONE);
                break;
            // request_start and request_end bracket each request with the loading indicator.
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "query_sub_detail":
                // This event carries the detail record itself, while the success events read
                // theirs from the store.
                SubscriptionRegisterInfoBean bean = (SubscriptionRegisterInfoBean) event.getEventData();
                intent.putExtra("HIS_NO", mSelectedPatient.his_no);
                intent.putExtra("sub_reg_info", bean);
                startActivity(intent);
                break;
            case "unique_fail"://已经预约过，不能再重复预约
                // This handles a duplicate booking, and the error code decides between a dialog, a
                // toast or nothing.
                ErrorBean be = (ErrorBean) event.getEventData();
                handlerAppointmentError(be.errorCode, be.errorMsg);
                break;
            case "common_fail":
                // For common_fail the event data is a message string, which is shown as a toast.
                String msg = (String) event.getEventData();
                showToast(msg);
                break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A returned patient replaces the displayed one. A cancel or an empty result clears the
        // saved patient and requests the default patient again with an empty id.
        if (resultCode == Activity.RESULT_OK&&null != data) {
            setPatientInfo((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
        } else {
            mActions.savePatientInfo(null);
            mActions.getDefaultPatient("");
        }
    }

    private void setPatientInfo(PatientInfoBean bean) {
        // A null patient is ignored, so the patient views keep their current state.
        if (bean == null)
            return;
        noPatient.setVisibility(View.GONE);
        hasPatient.setVisibility(View.VISIBLE);
        mPatientName.setText(bean.real_name);
        // The id card is shown through CommonUtils.getHiddenIdCardString instead of in full.
        mPatientIDCard.setText(CommonUtils.getHiddenIdCardString(bean.id_card));
        // The patient is also saved in the store, because submit and the error dialog read the
        // patient from there.
        mActions.savePatientInfo(bean);
        mSelectedPatient = bean;
    }

    private void changeConfirmBtnState() {
        // Submit is enabled only when the store holds both a visit time and a patient.
        if (mStore.getSelectedVisitTime() == null || mStore.getSelectedPatient() == null) {
            mSubmitAppointment.setEnabled(false);
        } else {
            mSubmitAppointment.setEnabled(true);
        }
    }

    /**
     * 处理提交预约错误
     */
    public void handlerAppointmentError(int errorCode, String errorMsg) {
        // Codes 1 and 2 pick the dialog message, code 5 shows the server message as a toast, and
        // any other code returns with nothing shown. For example, errorCode 2 with errorMsg "X"
        // shows the unpaid-record message, and "X" becomes the id the dialog queries.
        String message = "";
        String type = "1";
        switch (errorCode) {
            case 1:
                message = "您有当前科室已支付的预约记录，是否查看？";
                break;
            case 2:
                message = "您已有当前科室未支付的的预约记录，是否查看？";
                break;
            case 5:
                showToast(errorMsg);
                return;
            default:
                return;
        }
        showDialog(message, type, errorMsg);
    }

    /**
     * The id is the error message passed on from handlerAppointmentError. The view button requests
     * that record's detail with the stored patient's id, name and card, and the result returns as
     * query_sub_detail, while cancel only closes the dialog.
     */
    private void showDialog(String message, final String type, final String id) {
        mErrorDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title)
                .setMessage(message)
                .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActions.getAppointmentDetailFromList(mStore.getSelectedPatient().patient_id,
                                id,
                                mStore.getSelectedPatient().real_name,
                                mStore.getSelectedPatient().patient_card);
                    }
                })
                .setNegativeButton(R.string.cancel, null).create();
        mErrorDialog.show();
    }

}
