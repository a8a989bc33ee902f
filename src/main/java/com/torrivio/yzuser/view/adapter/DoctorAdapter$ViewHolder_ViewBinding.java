/*
 * Looks up the eleven child views of a DoctorAdapter row by id and stores them in the ViewHolder's
 * fields, then nulls those same fields in unbind.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class DoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorAdapter.ViewHolder target;

  @UiThread
  public DoctorAdapter$ViewHolder_ViewBinding(DoctorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row, and
    // the typed lookups cast the view to the given class. mEmpty and mScheduleContainer are kept
    // as plain View because the adapter only changes their visibility.
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", ImageView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorTitle = Utils.findRequiredViewAsType(source, R.id.doc_title, "field 'mDoctorTitle'", TextView.class);
    target.mDoctorDes = Utils.findRequiredViewAsType(source, R.id.tv_doctor_des, "field 'mDoctorDes'", TextView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.appointment_data_empty, "field 'mEmpty'");
    target.mShowMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'mShowMoreArrow'", ImageView.class);
    target.mRemainNum = Utils.findRequiredViewAsType(source, R.id.tv_remain_num, "field 'mRemainNum'", TextView.class);
    target.mScheduleContainer = Utils.findRequiredView(source, R.id.ll_schedule, "field 'mScheduleContainer'");
    target.mSchedule1 = Utils.findRequiredViewAsType(source, R.id.schedule_1, "field 'mSchedule1'", Button.class);
    target.mSchedule2 = Utils.findRequiredViewAsType(source, R.id.schedule_2, "field 'mSchedule2'", Button.class);
    target.doc_title_num = Utils.findRequiredViewAsType(source, R.id.doc_title_num, "field 'doc_title_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorAdapter.ViewHolder target = this.target;
    // The target is cleared before its fields, so a second unbind throws instead of running twice.
    // After unbinding, the holder's view fields are null and it cannot show data.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorTitle = null;
    target.mDoctorDes = null;
    target.mEmpty = null;
    target.mShowMoreArrow = null;
    target.mRemainNum = null;
    target.mScheduleContainer = null;
    target.mSchedule1 = null;
    target.mSchedule2 = null;
    target.doc_title_num = null;
  }
}
