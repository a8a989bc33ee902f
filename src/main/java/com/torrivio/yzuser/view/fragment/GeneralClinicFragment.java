/*
 * Shows one department's schedule inside AppointmentSelectDoctorActivity: logo, name, a feature
 * text that can expand and collapse, and a grid of bookable sources. The host calls
 * setDepartmentsAppointment with the schedule bean and the hospital and patient ids. That method
 * stores them and calls initView, which redraws every part from the bean. Both toggles flip a flag
 * on the shared bean and then redraw, so display state lives in the bean rather than in the
 * fragment. Tapping a source opens AppointmentSelectTimeActivity with the stored ids and the
 * department category taken from the host in onAttach.
 */
package com.torrivio.yzuser.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.DateUtils;
import appframe.utils.DisplayHelperUtils;
import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.base.BaseFragment;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleSourceBean;
import com.torrivio.yzuser.stores.AppointmentRegisterStore;
import com.torrivio.yzuser.view.activity.AppointmentSelectDoctorActivity;
import com.torrivio.yzuser.view.activity.AppointmentSelectTimeActivity;
import com.torrivio.yzuser.view.adapter.DataListAdapter;
import com.torrivio.yzuser.view.widget.CHScrollView;

import java.util.ArrayList;

/**
 * 类描述：普通科室Fragment
 */

public class GeneralClinicFragment extends BaseFragment<AppointmentActionsCreator,AppointmentRegisterStore> {

    @BindView(R.id.iv_department_logo)
    ImageView mDepartmentLogo;
    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;
    @BindView(R.id.tv_department_address)
    TextView mDepartmentAddress;
    @BindView(R.id.depart_feature)
    TextView mDepartmentFeature;
    @BindView(R.id.appointment_data_empty)
    TextView mAppointmentDataEmpty;
    @BindView(R.id.item_scroll_title)
    CHScrollView mAppointmentData;
    @BindView(R.id.gv_select_data)
    GridView gvSelectData;//显示挂号数据的GridView
    @BindView(R.id.load_more)
    RelativeLayout loadMore;
    @BindView(R.id.img_load)
    TextView imgLoad;
    @BindView(R.id.iv_arrow_des)
    ImageView mShowMoreArrow;
    @BindView(R.id.rl_arrow)
    RelativeLayout rlArrow;

    /**
     * Taken from the host activity in onAttach and sent with each source-click intent.
     */
    DepartmentCategory category_address;
    /**
     * Refilled from the bean on every initView pass that finds numbers available.
     */
    private ArrayList<DepartmentScheduleSourceBean> mScheduleList = new ArrayList<>();
    DepartmentScheduleInfoBean mScheduleInfo;   //科室排班信息
    String mHospitalId;       //院区ID
    String mHospitalName;     //院区名称
    String hos_area;
    String mCurentPatientID;
    /**
     * The width available to the feature text, given to StringUtils.getShowMoreSubString when the
     * text is collapsed.
     */
    float mTextViewWidth;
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
        View view = inflater.inflate(R.layout.fragment_general_clinic, container, false);
        ButterKnife.bind(this, view);


        // Screen width minus two margin dimensions. For example, with a 1080 px screen and margins
        // of 40 and 30 px, the width is 1010. It is computed once per view creation.
        mTextViewWidth = DisplayHelperUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px29_margin)- getResources().getDimensionPixelSize(R.dimen.px24_margin) ;
        initView();
        return view;
    }
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // The cast requires the host to be AppointmentSelectDoctorActivity.
        category_address=((AppointmentSelectDoctorActivity)context).getDepartmentCategory();
    }

    /**
     * 初始化View
     */
    private void initView() {

        // When onCreateView runs before setDepartmentsAppointment there is no bean yet, so the
        // views keep their layout defaults.
        if (mScheduleInfo == null) {
            return;
        }

        //初始化科室
        mDepartmentName.setText(mScheduleInfo.department_name);
        Glide.with(this)
                .load(mScheduleInfo.department_logo == null ? "" : mScheduleInfo.department_logo)
                .dontAnimate()
                .placeholder(R.drawable.pic_generaldepartment)
                .into(mDepartmentLogo);

        refreshDepartmentFeature(mScheduleInfo);

        //初始化挂号信息
        if (mScheduleInfo.departmentHasNum()) {
            // A new adapter is built on every pass, so each expand/collapse toggle rebuilds the
            // grid.
            final DataListAdapter adapter = new DataListAdapter(getActivity(), mScheduleInfo.getDepartmentSchedule());
            // When isLoadMore is true the label gets the up arrow and the adapter shows every row;
            // when false it gets the down arrow and shows fewer. setBounds is needed because
            // setCompoundDrawables draws a drawable using the bounds already set on it.
            if (mScheduleInfo.isLoadMore) {
                imgLoad.setText("收起");
                Drawable drawable = getResources().getDrawable(R.drawable.arrow_up_more);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                imgLoad.setCompoundDrawables(null, null, drawable, null);
                adapter.setOpenAll(true);
                adapter.notifyDataSetChanged();
            } else {
                imgLoad.setText("展开");
                Drawable drawable = getResources().getDrawable(R.drawable.arrow_down_more);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                imgLoad.setCompoundDrawables(null, null, drawable, null);
                adapter.setOpenAll(false);
                adapter.notifyDataSetChanged();
            }

            // The listener is replaced on each pass, so only one toggle handler is active.
            loadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag in the shared bean is flipped, then initView redraws the grid and
                    // chooses the label and arrow again.
                    mScheduleInfo.isLoadMore = !mScheduleInfo.isLoadMore;
                    initView();
                }
            });
            gvSelectData.setAdapter(adapter);
            rlArrow.setVisibility(View.VISIBLE);
            loadMore.setVisibility(View.VISIBLE);
            mAppointmentData.setVisibility(View.VISIBLE);
            mAppointmentDataEmpty.setVisibility(View.GONE);
            adapter.setOnclicked(new DataListAdapter.setOnclick() {
                @Override
                public void onClicked(DepartmentScheduleSourceBean departmentScheduleSourceBean) {
                    Intent intent = new Intent(GeneralClinicFragment.this.getActivity(), AppointmentSelectTimeActivity.class);
                    intent.putExtra("scheduleSourceBean", departmentScheduleSourceBean);
                    // Sends the first entry of doctorList, so the bean must hold at least one
                    // doctor.
                    intent.putExtra("doctorScheduleInfo", mScheduleInfo.doctorList.get(0));
                    intent.putExtra("hospitalId", mHospitalId);
                    intent.putExtra("hospitalName", mHospitalName);
                    intent.putExtra("hos_area", hos_area);
                    intent.putExtra("CurentPatientID", mCurentPatientID);
                    // A source whose clinic_date equals today's date string is sent as "register";
                    // any other date is sent as "appointment". Both strings must use the same date
                    // format for the match to work.
                    intent.putExtra("registerOrAppointment",
                            departmentScheduleSourceBean.clinic_date.equals(DateUtils.getCurrentDate()) ?
                                    "register" : "appointment");
                    intent.putExtra("where_from", 100102);
                    intent.putExtra("DepartmentCategory",category_address);
                    startActivity(intent);
                }
            });
            mScheduleList.clear();
            mScheduleList.addAll(mScheduleInfo.getDepartmentSchedule());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // No numbers: hides the grid, the arrow row and the expand control, and shows the
            // empty text.
            rlArrow.setVisibility(View.GONE);
            mAppointmentData.setVisibility(View.GONE);
            mAppointmentDataEmpty.setVisibility(View.VISIBLE);
            loadMore.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新科室特色显示
     */
    private void  refreshDepartmentFeature(final DepartmentScheduleInfoBean scheduleInfo) {
        // An empty or null feature becomes the placeholder text. The highlight range 0 to 5 covers
        // exactly the five-character prefix.
        String formatedText = "科室特色：" + (TextUtils.isEmpty(scheduleInfo.department_feature)? "暂无" : scheduleInfo.department_feature);
        // When shouldEllipsisSpecialty is true, the text is cut by getShowMoreSubString using the
        // computed width, 2, and a third of the screen width, and the down arrow is shown. When
        // false, the full text is shown with the up arrow.
        if (scheduleInfo.shouldEllipsisSpecialty){
            formatedText = StringUtils.getShowMoreSubString(mDepartmentFeature,formatedText ,mTextViewWidth , 2, DisplayHelperUtils.getScreenWidth() / 3);
            mShowMoreArrow.setImageResource(R.drawable.icon_arrow_down);
        }else {
            mShowMoreArrow.setImageResource(R.drawable.icon_arrow_up);
        }

        // The same listener is on the arrow and on the text; it flips the flag on the bean and
        // redraws only the feature text.
        View.OnClickListener listener =  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleInfo.shouldEllipsisSpecialty = !scheduleInfo.shouldEllipsisSpecialty;
                refreshDepartmentFeature(scheduleInfo);
            }
        };
        mShowMoreArrow.setOnClickListener(listener);
        mDepartmentFeature.setOnClickListener(listener);
        mDepartmentFeature.setText(StringUtils.getHighLightText(formatedText, ContextCompat.getColor(getActivity(), R.color.btn_blue), 0, 5));
    }

    /**
     * 设置科室的时间安排以及挂号信息
     * @param departdoctorScheduleInfo 科室信息
     * @param hosptialId 院区ID
     * @param hospitalName 院区name
     * @param hos_area 院区
     * @param CurentPatientID 当前就诊人ID
     */
    public void setDepartmentsAppointment(DepartmentScheduleInfoBean departdoctorScheduleInfo,
                                          String hosptialId, String hospitalName,String hos_area,String CurentPatientID) {

        // With a null bean the empty state is shown and the earlier bean and ids stay as they
        // were. The method touches views, so it must be called after onCreateView.
        if (departdoctorScheduleInfo==null){
            rlArrow.setVisibility(View.GONE);
            mAppointmentData.setVisibility(View.GONE);
            mAppointmentDataEmpty.setVisibility(View.VISIBLE);
            loadMore.setVisibility(View.GONE);
            return;
        }
        // The fields are set before initView because initView and the click listeners read them,
        // and the listeners read them again at tap time.
        this.mScheduleInfo = departdoctorScheduleInfo;
        mHospitalId = hosptialId;
        mHospitalName = hospitalName;
        this.hos_area=hos_area;
        mCurentPatientID=CurentPatientID;
        initView();

    }

}
