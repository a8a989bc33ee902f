/*
 * Shows one department's name, address and summary, and offers a dialog that leads into booking an
 * appointment in that department. The department comes either as a DepartmentCategory extra, or,
 * when that extra is missing, from a HospitalStore lookup by "department_id" whose
 * "get_department_info" event fills the same views. Either path leaves a non-null bean, which the
 * booking button needs. Taps on the two text blocks switch each between a three-line ellipsized
 * preview and the full text, with a matching arrow icon.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.DepartmentDetailInfo;
import com.torrivio.yzuser.stores.HospitalStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class DepartmentIntroduceActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {
    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;
    @BindView(R.id.tv_department_address)
    TextView mDepartmentAddress;
    @BindView(R.id.outpatientservicetype)
    TextView outPatientType;
    @BindView(R.id.tv_department_brief_content)
    TextView mDepartmentBriefContent;
    @BindView(R.id.tv_department_feature_content)
    TextView mDepartmentFeatureContent;
    @BindView(R.id.btn_go_appointment_register)
    Button mGoAppointmentRegister;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.iv_arrow_des)
    ImageView arrowOth;
    /**
     * Department being shown; set from the intent in onCreate or rebuilt in onStoreChange, and
     * passed on to AppointmentSelectDoctorActivity.
     */
    DepartmentCategory bean;
    /**
     * Passed through unchanged to AppointmentSelectDoctorActivity.
     */
    String hos_area;
    String mCurentPatientID;
    /**
     * Toggle state for the two expandable texts: true means the next tap expands the text, false
     * means it collapses back to three lines.
     */
    boolean isDepartmentBriefContent=true,isDepartmentFeatureContent=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_department_introduce);
        ButterKnife.bind(this);
        HeaderBar header=new HeaderBar(this);
        header.setTitle("科室介绍");
        header.setDefaultBackIcon();
        // Both extras are only read here and forwarded when booking, so a missing value stays null
        // until then.
        hos_area=getIntent().getStringExtra("hos_area");

        mCurentPatientID = getIntent().getStringExtra("CurentPatientID");
        // The department list sends the "DepartmentCategory" extra; the doctor list sends only the
        // department's id, and then its introduction is asked for.
        bean= (DepartmentCategory) getIntent().getSerializableExtra("DepartmentCategory");
        // With no bean, the views stay empty until the store answers, and the booking button does
        // nothing until then.
        if (bean == null) {
            mActions.getDepartmentInfo(getIntent().getStringExtra("department_id"));
            // Returning here skips the text setup below; onStoreChange does that setup once the
            // detail arrives.
            return;
        }
        // Only name, address and brief text are filled; the feature text view is not set by this
        // class.
        mDepartmentName.setText(bean.category_name);
        mDepartmentAddress.setText(bean.category_address);
        mDepartmentBriefContent.setText(bean.category_desc);

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        if (event.getEventType().equals("get_department_info")) {
            DepartmentDetailInfo info = mStore.getDepartmentInfo();
            // A fresh bean is built rather than edited, so earlier intent data is not mixed in;
            // only id, name, address and description are copied.
            bean = new DepartmentCategory();
            bean.id = info.department_id;
            bean.category_name = info.department_name;
            bean.category_address = info.department_address;
            bean.category_desc = info.department_summary;
            mDepartmentName.setText(bean.category_name);
            mDepartmentAddress.setText(bean.category_address);
            mDepartmentBriefContent.setText(bean.category_desc);
        }
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }

    @OnClick({R.id.btn_go_appointment_register, R.id.tv_department_brief_content, R.id.tv_department_feature_content})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_go_appointment_register:
                // Guards the window before the department lookup answers, so the dialog can't
                // forward a null department.
                if (bean == null) {
                    return;
                }
                // A dialog is built per tap; its buttons close over this local, so each close or
                // booking dismisses that same dialog.
                final AlertDialog mErrorDialog = new AlertDialog.Builder(this).create();
                LayoutInflater inflater = getLayoutInflater();
                // Inflated with no parent because the AlertDialog takes the view through setView
                // below.
                View layout = inflater.inflate(R.layout.activity_appointment, null);
                ImageView mAppointmentBack = (ImageView) layout.findViewById(R.id.img_close);
                Button mBntAppoint = (Button) layout.findViewById(R.id.btn_appoint);
                mAppointmentBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mErrorDialog.dismiss();
                    }
                });

                // Booking passes the department, hospital area and patient id on to doctor
                // selection, then closes the dialog.
                mBntAppoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(DepartmentIntroduceActivity.this, AppointmentSelectDoctorActivity.class);
                        intent.putExtra("DepartmentCategory", bean);
                        intent.putExtra("hos_area", hos_area);
                        // A missing patient id is sent as an empty string rather than null.
                        intent.putExtra("CurentPatientID", mCurentPatientID == null ? "" : mCurentPatientID);
                        startActivity(intent);
                        mErrorDialog.dismiss();

                    }
                });

                mErrorDialog.setView(layout);
                mErrorDialog.show();
                break;
            case R.id.tv_department_brief_content:
                // First tap removes the ellipsis and lifts the line cap to 100, showing the full
                // text; the next tap restores END ellipsis with exactly three lines.
                if (isDepartmentBriefContent){
                    isDepartmentBriefContent=false;
                    mDepartmentBriefContent.setEllipsize(null);
                    mDepartmentBriefContent.setMaxLines(100);
                    arrow.setImageResource(R.drawable.icon_arrow_up);
                }else {
                    isDepartmentBriefContent=true;
                    mDepartmentBriefContent.setEllipsize( TextUtils.TruncateAt.END);
                    // setLines fixes the height at three lines, so a short text still takes three
                    // lines when collapsed.
                    mDepartmentBriefContent.setLines(3);
                    arrow.setImageResource(R.drawable.icon_arrow_down);
                }
                break;
            case R.id.tv_department_feature_content:
                // Same expand and collapse toggle as the brief text, with its own flag and arrow
                // icon.
                if (isDepartmentFeatureContent){
                    isDepartmentFeatureContent=false;
                    mDepartmentFeatureContent.setEllipsize(null);
                    mDepartmentFeatureContent.setMaxLines(100);
                    arrowOth.setImageResource(R.drawable.icon_arrow_up);
                }else {
                    isDepartmentFeatureContent=true;
                    mDepartmentFeatureContent.setEllipsize( TextUtils.TruncateAt.END);
                    mDepartmentFeatureContent.setLines(3);
                    arrowOth.setImageResource(R.drawable.icon_arrow_down);
                }
                break;
            default:
                break;
        }
    }
}
