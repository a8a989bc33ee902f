/*
 * Wires the four views of a department-date row into the adapter's ViewHolder fields and clears
 * them again. The constructor looks up each view by id in the given row and casts it to the
 * field's type, failing if one is absent. unbind may run once, after which the fields are null.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class HospitalDepartmentDataPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalDepartmentDataPagerAdapter.ViewHolder target;

  @UiThread
  public HospitalDepartmentDataPagerAdapter$ViewHolder_ViewBinding(HospitalDepartmentDataPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDepartmentData = Utils.findRequiredViewAsType(source, R.id.tv_department_data, "field 'mDepartmentData'", TextView.class);
    target.mDepartmentWeek = Utils.findRequiredViewAsType(source, R.id.tv_department_week, "field 'mDepartmentWeek'", TextView.class);
    target.mDepartmentType = Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'mDepartmentType'", CheckedTextView.class);
    target.ll_select_department_data = Utils.findRequiredViewAsType(source, R.id.ll_select_department_data, "field 'll_select_department_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDepartmentDataPagerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepartmentData = null;
    target.mDepartmentWeek = null;
    target.mDepartmentType = null;
    target.ll_select_department_data = null;
  }
}
