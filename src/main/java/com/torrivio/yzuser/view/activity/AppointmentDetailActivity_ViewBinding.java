/*
 * Binds the appointment detail screen's views into fields of an AppointmentDetailActivity, sends
 * clicks on its three buttons to that activity's onClick, and undoes both in unbind. The
 * constructor looks up each view by resource id under the source view. Butter Knife's Utils throws
 * if a required view is missing or has the wrong type, and the string argument names the field in
 * that error. The three clickable views are also kept in this object's own fields, so unbind can
 * still reach them after the activity's fields are nulled.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class AppointmentDetailActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind, where null marks the bindings as already cleared.
     */
    private AppointmentDetailActivity target;

    /**
     * Raw views that carry click listeners; unbind needs them to detach those listeners.
     */
    private View cancelAppointmentView;
    private View goPayView;
    private View reSubView;

    @UiThread
    public AppointmentDetailActivity_ViewBinding(AppointmentDetailActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the window or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointmentDetailActivity_ViewBinding(final AppointmentDetailActivity target, View source) {
        this.target = target;

        // The image and two labels of the header area that shows the appointment or registration
        // type.
        target.mImageType = Utils.findRequiredViewAsType(source, R.id.iv_appointment_register_type, "field 'mImageType'", ImageView.class);
        target.mTextType = Utils.findRequiredViewAsType(source, R.id.tv_appointment_register_type, "field 'mTextType'", TextView.class);
        target.mTextTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_appointment_register_title, "field 'mTextTypeTitle'", TextView.class);

        target.areaName = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'areaName'", TextView.class);
        target.mSeeDoctorTime = Utils.findRequiredViewAsType(source, R.id.clinic_date, "field 'mSeeDoctorTime'", TextView.class);
        target.registrationAddress = Utils.findRequiredViewAsType(source, R.id.registration_address, "field 'registrationAddress'", TextView.class);
        target.mSeeDoctorAddress = Utils.findRequiredViewAsType(source, R.id.department_address, "field 'mSeeDoctorAddress'", TextView.class);

        target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'mDepartmentName'", TextView.class);
        target.registrationType = Utils.findRequiredViewAsType(source, R.id.registration_type, "field 'registrationType'", TextView.class);
        target.subDiagnosticFee = Utils.findRequiredViewAsType(source, R.id.sub_diagnostic_fee, "field 'subDiagnosticFee'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);

        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);

        target.patient_his_no = Utils.findRequiredViewAsType(source, R.id.patient_his_no, "field 'patient_his_no'", TextView.class);
        target.his_no = Utils.findRequiredViewAsType(source, R.id.his_no, "field 'his_no'", TextView.class);
        target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
        target.mSubmitData = Utils.findRequiredViewAsType(source, R.id.update_date, "field 'mSubmitData'", TextView.class);
        target.warn = Utils.findRequiredViewAsType(source, R.id.warn, "field 'warn'", TextView.class);

        View view;
        // The view is found untyped first so the same instance can be cast into the Button field,
        // stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_cancel_appointment, "field 'mCancel' and method 'onClick'");
        target.mCancel = Utils.castView(view, R.id.btn_cancel_appointment, "field 'mCancel'", Button.class);
        cancelAppointmentView = view;
        // Butter Knife's debouncing listener drops a click that follows another before the main
        // thread has re-enabled clicks, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons call the same onClick, which must tell them apart by the view
                // it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'mPay' and method 'onClick'");
        target.mPay = Utils.castView(view, R.id.btn_go_pay, "field 'mPay'", Button.class);
        goPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These lookups come after the two buttons, but order does not matter because each lookup
        // is independent.
        target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
        target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);

        // The third button follows the same find, cast, store and listen steps as the first two.
        view = Utils.findRequiredView(source, R.id.btn_re_sub, "field 'btnReSub' and method 'onClick'");
        target.btnReSub = Utils.castView(view, R.id.btn_re_sub, "field 'btnReSub'", Button.class);
        reSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_re_appointment = Utils.findRequiredViewAsType(source, R.id.rl_re_appointment, "field 'rl_re_appointment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentDetailActivity target = this.target;
        // A second unbind call fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets means that if a reset throws, a retry also fails
        // here.
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree.
        target.mImageType = null;
        target.mTextType = null;
        target.mTextTypeTitle = null;

        target.areaName = null;
        target.mSeeDoctorTime = null;
        target.registrationAddress = null;
        target.mSeeDoctorAddress = null;
        target.mDepartmentName = null;
        target.registrationType = null;
        target.subDiagnosticFee = null;
        target.status = null;

        target.tv_sex = null;
        target.tv_age = null;
        target.tv_type = null;

        target.patient_his_no = null;
        target.his_no = null;
        target.mPatientName = null;
        target.mSubmitData = null;
        target.warn = null;
        target.mCancel = null;
        target.mPay = null;
        target.mBarCode = null;
        target.mScroll = null;
        target.ll_code = null;
        target.btnReSub = null;
        target.rl_re_appointment = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // anonymous listener, which captured target.
        cancelAppointmentView.setOnClickListener(null);
        cancelAppointmentView = null;
        goPayView.setOnClickListener(null);
        goPayView = null;
        reSubView.setOnClickListener(null);
        reSubView = null;
    }
}
