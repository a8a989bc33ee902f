/*
 * Shows one doctor's photo, name, job title, specialty, summary and department, taken from the
 * "doctorInfo" extra. The button opens doctor selection for that doctor's department. The store is
 * set up only to relay loading and failure events, and the right header icon just shows a toast.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DoctorInfoBean;
import com.torrivio.yzuser.stores.HospitalStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.CircleImage;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class DoctorIntroduceActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {
    @BindView(R.id.iv_doctor_logo)
    CircleImage mDoctorLogo;
    @BindView(R.id.tv_doctor_name)
    TextView mDoctorName;
    @BindView(R.id.tv_doctor_type)
    TextView mDoctorType;
    @BindView(R.id.tv_appoint)
    TextView mDoctorAppoint;
    @BindView(R.id.tv_follow)
    TextView mDoctorFollow;
    @BindView(R.id.tv_department_brief_content)
    TextView mDoctorSpecialty;
    @BindView(R.id.tv_department_feature_content)
    TextView mDoctorSummary;
    @BindView(R.id.tv_doctor_cost)
    TextView mDoctorCost;
    @BindView(R.id.tv_department)
    TextView mDoctorDepartment;
    @BindView(R.id.btn_go_appointment_register)
    Button mGoAppointmentRegister;

    /**
     * Read once from the intent; both the display and the booking button use it.
     */
    DoctorInfoBean mDoctorInfo;
    private String doctorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_introduce);
        ButterKnife.bind(this);
        HeaderBar header=new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle(R.string.doctor_introduce);
        //收藏不做
        header.setRightImage(R.drawable.nav_collect_n, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(R.string.developing);
            }
        });
        Intent intent = getIntent();
        // When the intent is null, mDoctorInfo stays null and is passed to setDoctorInfo as is.
        if (intent != null) {
            mDoctorInfo = (DoctorInfoBean) intent.getSerializableExtra("doctorInfo");
        }
        setDoctorInfo(mDoctorInfo);
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                String msg = (String) event.getEventData();
                showToast(msg);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_go_appointment_register)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_appointment_register:
                Intent intent=new Intent();
                intent.setClass(this,AppointmentSelectDoctorActivity.class);
                // Only department id and name are forwarded, not the doctor, so the next screen
                // starts from the department.
                intent.putExtra("department_id",mDoctorInfo.department_id);
                intent.putExtra("department_name",mDoctorInfo.department_name);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void setDoctorInfo(DoctorInfoBean bean){
        // Glide loads the photo without a fade and shows the default doctor picture until the
        // image arrives.
        Glide.with(this).load(bean.photo).dontAnimate().placeholder(R.drawable.pic_default_doctor).into(mDoctorLogo);
        mDoctorName.setText(bean.doctor_name);
        // With no job title the badge is hidden; otherwise its colors depend on the title text.
        if (TextUtils.isEmpty(bean.cli_job_title)){
            mDoctorType.setVisibility(View.GONE);
        }else {
            mDoctorType.setVisibility(View.VISIBLE);
            mDoctorType.setText(bean.cli_job_title);
            // Titles containing 副 get the green badge; every other title, including a plain one,
            // gets the orange badge.
            if (bean.cli_job_title.contains("副")) {
                mDoctorType.setBackgroundResource(R.drawable.shape_rec_green_r2);
                mDoctorType.setTextColor(ContextCompat.getColor(this, R.color.tx_color_32b06b));
            } else {
                mDoctorType.setBackgroundResource(R.drawable.shape_rec_orange_r2);
                mDoctorType.setTextColor(ContextCompat.getColor(this, R.color.orange_ff8a0c));
            }
        }

        mDoctorSummary.setText(bean.doctor_summary);
        mDoctorSpecialty.setText(bean.doctor_specialty);
        // The cost field always shows the fixed text 专家门诊, whatever the doctor data holds.
        mDoctorCost.setText("专家门诊");
        mDoctorDepartment.setText(bean.department_name);
    }
}
