/*
 * Connects AppointmentSelectDoctorActivity's fields to views looked up by id, using the
 * ButterKnife Utils helpers. It also attaches debounced click listeners to the two checked text
 * views, and both listeners forward the clicked view to the activity's onClick. The pager and the
 * empty-state text view are only assigned to fields. unbind nulls the activity's fields and
 * detaches the two listeners, and it can run only once.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class AppointmentSelectDoctorActivity_ViewBinding implements Unbinder {
  private AppointmentSelectDoctorActivity target;

  /**
   * These are kept here because unbind clears the target's fields first and still needs the views
   * to remove their click listeners.
   */
  private View expertOutpatientView;
  private View generalClinicView;

  @UiThread
  public AppointmentSelectDoctorActivity_ViewBinding(AppointmentSelectDoctorActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSelectDoctorActivity_ViewBinding(final AppointmentSelectDoctorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that failure.
    view = Utils.findRequiredView(source, R.id.expert_outpatient, "field 'mExpertOutpatient' and method 'onClick'");
    target.mExpertOutpatient = Utils.castView(view, R.id.expert_outpatient, "field 'mExpertOutpatient'", CheckedTextView.class);
    expertOutpatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.general_clinic, "field 'mGeneralClinic' and method 'onClick'");
    target.mGeneralClinic = Utils.castView(view, R.id.general_clinic, "field 'mGeneralClinic'", CheckedTextView.class);
    generalClinicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mHospitalDepartmentDoctorPager = Utils.findRequiredViewAsType(source, R.id.vp_hospital_department_doctor_pager, "field 'mHospitalDepartmentDoctorPager'", ViewPager.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.tv_empty_bg, "field 'rlNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentSelectDoctorActivity target = this.target;
    // The target is nulled before anything else is cleared, so a second unbind call throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpertOutpatient = null;
    target.mGeneralClinic = null;
    target.mHospitalDepartmentDoctorPager = null;
    target.rlNodata = null;

    expertOutpatientView.setOnClickListener(null);
    expertOutpatientView = null;
    generalClinicView.setOnClickListener(null);
    generalClinicView = null;
  }
}
