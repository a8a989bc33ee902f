/*
 * Connects a quick-appointment row holder's logo, department name, department type, doctor name
 * and booking button to their views, routes button clicks to the holder's onClick, and undoes both
 * on unbind.
 */
package com.torrivio.yzuser.view.adapter;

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

public class FastAppointmentAdapter$FastAppointmentViewHolder_ViewBinding implements Unbinder {
  private FastAppointmentAdapter.FastAppointmentViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View mFasterAppointmentBtnView;

  @UiThread
  public FastAppointmentAdapter$FastAppointmentViewHolder_ViewBinding(
      final FastAppointmentAdapter.FastAppointmentViewHolder target, View source) {
    this.target = target;

    View view;
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", CircleImage.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentType = Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'mDepartmentType'", TextView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    // The button view is looked up untyped first, so the same reference can receive both the field
    // cast and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_faster_appointment, "field 'mFasterAppointmentBtn' and method 'onClick'");
    target.mFasterAppointmentBtn = Utils.castView(view, R.id.btn_faster_appointment, "field 'mFasterAppointmentBtn'", Button.class);
    mFasterAppointmentBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before they reach the holder.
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
    FastAppointmentAdapter.FastAppointmentViewHolder target = this.target;
    // Unbinding twice throws, since target is already null at that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorLogo = null;
    target.mDepartmentName = null;
    target.mDepartmentType = null;
    target.mDoctorName = null;
    target.mFasterAppointmentBtn = null;

    // The anonymous listener refers to the holder, so detaching it removes that reference from the
    // button.
    mFasterAppointmentBtnView.setOnClickListener(null);
    mFasterAppointmentBtnView = null;
  }
}
