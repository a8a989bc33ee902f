/*
 * Binds a DoctorIntroduceActivity's views to its fields and sends clicks on the
 * appointment-register button to its onClick method. The constructor looks up every view under one
 * root, the window's decor view by default. unbind later nulls those fields and detaches the click
 * listener, and it may run only once for each binding.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.CircleImage;

public class DoctorIntroduceActivity_ViewBinding implements Unbinder {
  private DoctorIntroduceActivity target;

  /**
   * Keeps the one view that gets a click listener, so unbind can still detach that listener after
   * the target reference is cleared.
   */
  private View view2131230795;

  @UiThread
  public DoctorIntroduceActivity_ViewBinding(DoctorIntroduceActivity target) {
    // The search starts from the whole window, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorIntroduceActivity_ViewBinding(final DoctorIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the quoted text names both in
    // the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_go_appointment_register, "field 'mGoAppointmentRegister' and method 'onClick'");
    target.mGoAppointmentRegister = Utils.castView(view, R.id.btn_go_appointment_register, "field 'mGoAppointmentRegister'", Button.class);
    view2131230795 = view;
    // The debouncing listener ignores a second click that lands before the main thread resets it,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", CircleImage.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'mDoctorType'", TextView.class);
    target.mDoctorCost = Utils.findRequiredViewAsType(source, R.id.tv_doctor_cost, "field 'mDoctorCost'", TextView.class);
    target.mDoctorSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_department_brief_content, "field 'mDoctorSpecialty'", TextView.class);
    target.mDoctorSummary = Utils.findRequiredViewAsType(source, R.id.tv_department_feature_content, "field 'mDoctorSummary'", TextView.class);
    target.mDoctorDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mDoctorDepartment'", TextView.class);
    target.mDoctorAppoint = Utils.findRequiredViewAsType(source, R.id.tv_appoint, "field 'mDoctorAppoint'", TextView.class);
    target.mDoctorFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mDoctorFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorIntroduceActivity target = this.target;
    // Clearing target before anything else makes a second unbind call fail here instead of writing
    // nulls into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoAppointmentRegister = null;
    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorType = null;
    target.mDoctorCost = null;
    target.mDoctorSpecialty = null;
    target.mDoctorSummary = null;
    target.mDoctorDepartment = null;
    target.mDoctorAppoint = null;
    target.mDoctorFollow = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
  }
}
