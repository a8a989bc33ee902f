/*
 * Wires a schedule row holder's department label, doctor-name container and horizontal scroller to
 * the views with matching ids in the row layout, and clears those references again on unbind.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.globalscroll.MyHScrollView;

public class DoctorScheduleAdapter$ScheduleViewHolder_ViewBinding implements Unbinder {
  private DoctorScheduleAdapter.ScheduleViewHolder target;

  @UiThread
  public DoctorScheduleAdapter$ScheduleViewHolder_ViewBinding(
      DoctorScheduleAdapter.ScheduleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated type, so
    // the row layout must contain all three views with these types.
    target.departmentNameTv = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'departmentNameTv'", TextView.class);
    target.doctorNameLinearContainer = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'doctorNameLinearContainer'", LinearLayout.class);
    target.doctorNameHorizontalScroll = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'doctorNameHorizontalScroll'", MyHScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorScheduleAdapter.ScheduleViewHolder target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departmentNameTv = null;
    target.doctorNameLinearContainer = null;
    target.doctorNameHorizontalScroll = null;
  }
}
