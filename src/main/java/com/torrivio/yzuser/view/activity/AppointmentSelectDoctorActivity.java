/*
 * Shows one department's schedule as two pages, specialist clinic and general clinic, in a
 * ViewPager with two checkable labels as tabs. onCreate reads the campus name, hospital name,
 * patient id and department from the intent, then builds both fragments. Each onResume requests
 * the department schedule by campus id and department id. The store's schedule event passes the
 * result, with the same context strings, to both fragments, and fragments can read the department
 * back through getDepartmentCategory. Tab clicks move the pager, and swipes update the checked
 * label.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.yzuser.stores.AppointmentRegisterStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.ClinicAdapter;
import com.torrivio.yzuser.view.fragment.GeneralClinicFragment;
import com.torrivio.yzuser.view.fragment.SpecialistClinicFragment;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class AppointmentSelectDoctorActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    @BindView(R.id.vp_hospital_department_doctor_pager)
    ViewPager mHospitalDepartmentDoctorPager;

    @BindView(R.id.expert_outpatient)
    CheckedTextView mExpertOutpatient;
    @BindView(R.id.general_clinic)
    CheckedTextView mGeneralClinic;
    @BindView(R.id.tv_empty_bg)
    TextView rlNodata;
    private List<DepartmentDoctorScheduleInfoBean> list;
    private DepartmentScheduleInfoBean appointment;
    HeaderBar header;
    String hos_area;//院区名

    SpecialistClinicFragment mDoctorFragment;
    GeneralClinicFragment mDepartmentFragment;
    DepartmentCategory mDepartmentCategory;

    String mHospitalName;
    String mCurentPatientID = "";

    /**
     * Page order matters: index 0 is the specialist fragment and index 1 the general one, matching
     * the tab switches below.
     */
    private ArrayList<Fragment> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_select_doctor);
        ButterKnife.bind(this);
        header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle("预约挂号");
        //院区名称
        hos_area = getIntent().getStringExtra("hos_area");
        // With a campus name, the first title is replaced by the specialist-clinic title plus
        // -name, which matches page 0, the page shown first.
        if (!TextUtils.isEmpty(hos_area))
            header.setTitle("专家门诊预约挂号" + "-" + hos_area);
        mHospitalName = getIntent().getStringExtra("HospitalName");
        //当前就诊人Id
        mCurentPatientID = getIntent().getStringExtra("CurentPatientID");
        // onResume reads this object's area id and id; senders that know only the department
        // (doctor pages, doctor table, triage, search) pass its id and name instead.
        mDepartmentCategory = (DepartmentCategory) getIntent().getSerializableExtra("DepartmentCategory");
        if (mDepartmentCategory == null) {
            mDepartmentCategory = new DepartmentCategory();
            mDepartmentCategory.id = getIntent().getStringExtra("department_id");
            mDepartmentCategory.category_name = getIntent().getStringExtra("department_name");
        }
        initFragment();
        addList(AppointmentSelectDoctorActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a later screen fetches the schedule again.
        mActions.queryDepartmentScheduleByPeriod(mDepartmentCategory.hospital_area_id, mDepartmentCategory.id);
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    public List<DepartmentDoctorScheduleInfoBean> getList() {
        return list;
    }

    public DepartmentScheduleInfoBean getScheduleInfo() {
        return appointment;
    }

    public DepartmentCategory getDepartmentCategory() {
        return mDepartmentCategory;
    }


    private void initFragment() {
        mDoctorFragment = new SpecialistClinicFragment();
        mDepartmentFragment = new GeneralClinicFragment();
        mList.add(mDoctorFragment);
        mList.add(mDepartmentFragment);
        FragmentManager fm = getSupportFragmentManager();
        ClinicAdapter clinicadapter = new ClinicAdapter(fm, mList);
        mHospitalDepartmentDoctorPager.setAdapter(clinicadapter);
        // With two pages, a limit of 1 keeps both pages loaded at once.
        mHospitalDepartmentDoctorPager.setOffscreenPageLimit(1);
        mHospitalDepartmentDoctorPager.setCurrentItem(0, false);

        mHospitalDepartmentDoctorPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the checked label in step with a swipe; only the label clicks in onClick
                // change the title.
                switch (position) {
                    case 0:
                        mExpertOutpatient.setChecked(true);
                        mGeneralClinic.setChecked(false);
                        break;
                    case 1:
                        mExpertOutpatient.setChecked(false);
                        mGeneralClinic.setChecked(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // This local shadows the field, so the field that getScheduleInfo returns is not updated
        // here.
        DepartmentScheduleInfoBean appointment = null;
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            case "get_schedule":
                rlNodata.setVisibility(View.GONE);
                mHospitalDepartmentDoctorPager.setVisibility(View.VISIBLE);
                appointment = mStore.getScheduleBean();
                // falls through: both events refresh the fragments
            case "unique_fail":
                // Both fragments get the literal yzdxfsyyadmin, the same text the department
                // screen uses as the preference key for the chosen campus id.
                mDoctorFragment.setHospitalRegisterAndAppointment(appointment, "yzdxfsyyadmin", mHospitalName, hos_area, mCurentPatientID);
                mDepartmentFragment.setDepartmentsAppointment(appointment, "yzdxfsyyadmin", mHospitalName, hos_area, mCurentPatientID);
                break;
        }

    }

    @OnClick({R.id.expert_outpatient, R.id.general_clinic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.expert_outpatient:
                // The -campus suffix is added only when a campus name came with the intent;
                // passing false switches pages without animation.
                header.setTitle("专家门诊预约挂号" + (TextUtils.isEmpty(hos_area) ? "" : "-" + hos_area));
                mHospitalDepartmentDoctorPager.setCurrentItem(0, false);
                break;
            case R.id.general_clinic:
                header.setTitle("普通门诊预约挂号" + (TextUtils.isEmpty(hos_area) ? "" : "-" + hos_area));
                mHospitalDepartmentDoctorPager.setCurrentItem(1, false);
                break;
            default:
                break;
        }
    }

}
