/*
 * Lists the specialist doctors of one department schedule and opens the time selection screen when
 * a schedule slot is picked. The host AppointmentSelectDoctorActivity supplies the department in
 * onAttach. The schedule, hospital, area and patient arrive later through
 * setHospitalRegisterAndAppointment, which refills the mDoctorList that the adapter was built
 * with. A slot click puts these values into an intent. It marks the visit as a same-day
 * registration when the slot's date equals today, and as an appointment otherwise.
 */
package com.torrivio.yzuser.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import appframe.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.base.BaseFragment;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleSourceBean;
import com.torrivio.yzuser.stores.AppointmentRegisterStore;
import com.torrivio.yzuser.view.activity.AppointmentSelectDoctorActivity;
import com.torrivio.yzuser.view.activity.AppointmentSelectTimeActivity;
import com.torrivio.yzuser.view.adapter.SpecialistClinicAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpecialistClinicFragment extends BaseFragment<AppointmentActionsCreator, AppointmentRegisterStore> {
    @BindView(R.id.lv_doctors)
    ListView mDoctors;
    @BindView(R.id.tv_empty_bg)
    TextView mEmpty;
    // 传到下级的数据
    String mHospitalId;
    String mHospitalName;
    DepartmentCategory mDepartmentCategory;
    String mCurentPatientID;
    DepartmentScheduleInfoBean mScheduleInfo;
    /**
     * The adapter is built with this list object, and setHospitalRegisterAndAppointment only
     * clears and refills it in place, so it stays the same instance the adapter received.
     */
    private List<DepartmentDoctorScheduleInfoBean> mDoctorList = new ArrayList<>();
    SpecialistClinicAdapter mDoctorAdapter;
    String hos_area;

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_clinic,container,false);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }
    private void initView(){
        mDoctorAdapter = new SpecialistClinicAdapter(getActivity(), mDoctorList);
        mDoctors.setAdapter(mDoctorAdapter);
        mDoctorAdapter.setOnItemRecyclerClickListener(new SpecialistClinicAdapter.RecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(int position, DepartmentScheduleSourceBean scheduleSourceBean) {
                // position is used as an index into mDoctorList, the list the adapter was given.
                DepartmentDoctorScheduleInfoBean doctorBean = mDoctorList.get(position);
                Intent intent = new Intent(getActivity(), AppointmentSelectTimeActivity.class);
                intent.putExtra("doctorScheduleInfo", doctorBean);
                intent.putExtra("scheduleSourceBean", scheduleSourceBean);
                intent.putExtra("hospitalId", mHospitalId);
                intent.putExtra("hospitalName", mHospitalName);
                intent.putExtra("hos_area", hos_area);
                intent.putExtra("CurentPatientID", mCurentPatientID);
                String registerOrAppointment = "appointment";
                // Compares date strings, so both must use the same format. A slot dated today
                // gives "register"; any other date keeps "appointment".
                if (scheduleSourceBean.clinic_date.equals(DateUtils.getCurrentDate())) {
                    registerOrAppointment = "register";
                }
                intent.putExtra("registerOrAppointment", registerOrAppointment);
                intent.putExtra("where_from", 100101);
                intent.putExtra("DepartmentCategory", mDepartmentCategory);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast ties this fragment to AppointmentSelectDoctorActivity as its host; any other
        // host throws ClassCastException.
        mDepartmentCategory = ((AppointmentSelectDoctorActivity)context).getDepartmentCategory();
    }
    /**
     * Must be called after onCreateView, because it uses mEmpty, mDoctors and mDoctorAdapter,
     * which are set there. A null schedule only shows the empty text and keeps the earlier doctors
     * and ids.
     */
    public void setHospitalRegisterAndAppointment(DepartmentScheduleInfoBean scheduleInfo,
                                                  String hospitalId, String hospitalName,String hos_area,String patientID) {
        if (scheduleInfo == null) {
            mEmpty.setVisibility(View.VISIBLE);
            mDoctors.setVisibility(View.GONE);
            return;
        }
        mScheduleInfo = scheduleInfo;
        mHospitalId = hospitalId;
        mHospitalName = hospitalName;
        mCurentPatientID = patientID;
        this.hos_area = hos_area;
        mDoctorList.clear();
        // specialDoctorList must not be null, or addAll throws NullPointerException after the old
        // list has already been cleared.
        mDoctorList.addAll(scheduleInfo.specialDoctorList);
        mDoctorAdapter.notifyDataSetChanged();
        // The list is shown first, then swapped back to the empty text if no doctor was added. For
        // example, a schedule with 0 specialist doctors ends with only mEmpty visible.
        mEmpty.setVisibility(View.GONE);
        mDoctors.setVisibility(View.VISIBLE);
        if (mDoctorList.size() > 0) {
        	return;
        }
        mEmpty.setVisibility(View.VISIBLE);
        mDoctors.setVisibility(View.GONE);
    }
}
