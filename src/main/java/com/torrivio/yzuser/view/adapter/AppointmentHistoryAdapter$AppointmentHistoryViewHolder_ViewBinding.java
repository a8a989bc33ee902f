/*
 * Connects an AppointmentHistoryViewHolder to the views of its row layout. The constructor finds
 * each required view by id in the source view, checks it against the field's type, and stores it
 * on the holder. Clicks on the details view and the repeat-booking view are routed through a
 * debouncing listener to the holder's onClick. unbind undoes all of this by nulling the holder's
 * fields and detaching both listeners, and it can succeed only once per binding.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class AppointmentHistoryAdapter$AppointmentHistoryViewHolder_ViewBinding implements Unbinder {
  private AppointmentHistoryAdapter.AppointmentHistoryViewHolder target;

  /**
   * These keep the two clickable views so unbind can still remove their listeners after the
   * holder's own fields have been nulled.
   */
  private View tvCheckDesView;
  private View tvFastAppointView;

  @UiThread
  public AppointmentHistoryAdapter$AppointmentHistoryViewHolder_ViewBinding(
      final AppointmentHistoryAdapter.AppointmentHistoryViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view is not a
    // TextView; the quoted text names the field in that error.
    target.mRegisterType = Utils.findRequiredViewAsType(source, R.id.tv_register_type, "field 'mRegisterType'", TextView.class);
    // The view is looked up once as a plain View because it serves both the mDes field and the
    // click handler; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_check_des, "field 'mDes' and method 'onClick'");
    target.mDes = Utils.castView(view, R.id.tv_check_des, "field 'mDes'", TextView.class);
    tvCheckDesView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.mPatientDepartment = Utils.findRequiredViewAsType(source, R.id.tv_patient_department_content, "field 'mPatientDepartment'", TextView.class);
    target.mPatientDiagnosisTime = Utils.findRequiredViewAsType(source, R.id.see_doc_time_content, "field 'mPatientDiagnosisTime'", TextView.class);
    target.mPatientDepartmentType = Utils.findRequiredViewAsType(source, R.id.clinic_type_content, "field 'mPatientDepartmentType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fast_appoint, "field 'mFastAppoint' and method 'onClick'");
    target.mFastAppoint = Utils.castView(view, R.id.tv_fast_appoint, "field 'mFastAppoint'", TextView.class);
    tvFastAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_line is declared as a plain View, so no type check or cast is needed.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentHistoryAdapter.AppointmentHistoryViewHolder target = this.target;
    // The holder is read into a local and the field nulled first, so a second unbind fails here
    // instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterType = null;
    target.mDes = null;
    target.tvArea = null;
    target.mPatientDepartment = null;
    target.mPatientDiagnosisTime = null;
    target.mPatientDepartmentType = null;
    target.mFastAppoint = null;
    target.view_line = null;

    // Detaching the listeners drops the anonymous listeners, which capture the holder as target.
    tvCheckDesView.setOnClickListener(null);
    tvCheckDesView = null;
    tvFastAppointView.setOnClickListener(null);
    tvFastAppointView = null;
  }
}
