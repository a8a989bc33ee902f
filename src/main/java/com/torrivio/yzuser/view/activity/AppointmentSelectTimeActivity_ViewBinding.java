/*
 * Binds the appointment-time screen's views to fields of AppointmentSelectTimeActivity and sends
 * clicks on three views to its onClick, then undoes both in unbind. The constructor looks up each
 * view by id in the source view, and Utils throws at once when a required view is missing or has
 * the wrong class. The three clickable views are kept in this object's own fields so that unbind
 * can detach their listeners. The target field doubles as the bound flag, so unbind may run only
 * once and a second call throws.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.CircleImage;

public class AppointmentSelectTimeActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; non-null from construction until unbind clears it to mark the binding as
   * released.
   */
  private AppointmentSelectTimeActivity target;

  /**
   * Kept only so unbind can remove the listener set on the submit-appointment button.
   */
  private View view2131230815;

  /**
   * Kept only so unbind can remove the listener set on the add-patient view.
   */
  private View view2131231338;

  /**
   * Kept only so unbind can remove the listener set on the exchange view.
   */
  private View view2131231423;

  @UiThread
  public AppointmentSelectTimeActivity_ViewBinding(AppointmentSelectTimeActivity target) {
    // Searches the window's decor view, so every id is looked up in the whole activity layout; the
    // layout must already be set, or required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSelectTimeActivity_ViewBinding(final AppointmentSelectTimeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", CircleImage.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'mDoctorType'", TextView.class);
    target.tvDep = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'tvDep'", TextView.class);
    target.mDoctorCost = Utils.findRequiredViewAsType(source, R.id.tv_doctor_cost, "field 'mDoctorCost'", TextView.class);
    target.mClinicTime = Utils.findRequiredViewAsType(source, R.id.tv_clinic_time, "field 'mClinicTime'", TextView.class);
    target.mClinicWeek = Utils.findRequiredViewAsType(source, R.id.tv_clinic_week, "field 'mClinicWeek'", TextView.class);
    // The submit button is both a field and a click source, so it is found once as a plain View,
    // cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit_appoint, "field 'mSubmitAppointment' and method 'onClick'");
    target.mSubmitAppointment = Utils.castView(view, R.id.btn_submit_appoint, "field 'mSubmitAppointment'", Button.class);
    view2131230815 = view;
    // The debouncing listener ignores a repeat click until the main thread has handled the
    // previous one, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScheduleList = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'mScheduleList'", RecyclerView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mPatientIDCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_content, "field 'mPatientIDCard'", TextView.class);
    target.mPatientIDCardHint = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card, "field 'mPatientIDCardHint'", TextView.class);
    target.mTimeSelected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'mTimeSelected'", TextView.class);
    // noPatient and hasPatient are kept as plain Views with no class check, so any view type in
    // the layout satisfies them.
    target.noPatient = Utils.findRequiredView(source, R.id.no_patient, "field 'noPatient'");
    target.hasPatient = Utils.findRequiredView(source, R.id.select_patient, "field 'hasPatient'");
    // Bound only for its click and not stored on the activity; all three listeners call the same
    // onClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_add_patient, "method 'onClick'");
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exchange, "method 'onClick'");
    view2131231423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentSelectTimeActivity target = this.target;
    // A null target is the already-unbound state, so a second call fails here rather than on null
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown below, so any later call is caught by the check above even if a
    // step below throws.
    this.target = null;

    // Nulls every bound field so the activity no longer references its views after teardown.
    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorType = null;
    target.tvDep = null;
    target.mDoctorCost = null;
    target.mClinicTime = null;
    target.mClinicWeek = null;
    target.mSubmitAppointment = null;
    target.mScheduleList = null;
    target.mPatientName = null;
    target.mPatientIDCard = null;
    target.mPatientIDCardHint = null;
    target.mTimeSelected = null;
    target.noPatient = null;
    target.hasPatient = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would keep it reachable from the view.
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
  }
}
