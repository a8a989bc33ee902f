/*
 * Binds the four views of a first-level department row into
 * HospitalFirstDepartmentAdapter.ViewHolder and releases them in unbind. Each lookup fails if its
 * id is missing from the row, and a second unbind throws.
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
import com.torrivio.yzuser.view.widget.CircleImage;

public class HospitalFirstDepartmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalFirstDepartmentAdapter.ViewHolder target;

  @UiThread
  public HospitalFirstDepartmentAdapter$ViewHolder_ViewBinding(HospitalFirstDepartmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The divider is held as a plain View, so it is found without a type cast, unlike the other
    // three.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mDepartmentIcon = Utils.findRequiredViewAsType(source, R.id.doctor_department_icon, "field 'mDepartmentIcon'", CircleImage.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.doctor_department, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentItem = Utils.findRequiredViewAsType(source, R.id.ll_department_item, "field 'mDepartmentItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalFirstDepartmentAdapter.ViewHolder target = this.target;
    // From here on the holder's fields are null and must not be used by adapter code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mDepartmentIcon = null;
    target.mDepartmentName = null;
    target.mDepartmentItem = null;
  }
}
