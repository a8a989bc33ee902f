/*
 * Connects the divider, icon and name views of a second-level department row to
 * HospitalSecondDepartmentAdapter.ViewHolder and nulls them in unbind. Each lookup throws if its
 * id is missing, and calling unbind twice throws.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class HospitalSecondDepartmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalSecondDepartmentAdapter.ViewHolder target;

  @UiThread
  public HospitalSecondDepartmentAdapter$ViewHolder_ViewBinding(HospitalSecondDepartmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    // The icon is bound as an ImageView here, while the first-level holder binds the same id as a
    // CircleImage; both adapters inflate the same row layout.
    target.mDepartmentIcon = Utils.findRequiredViewAsType(source, R.id.doctor_department_icon, "field 'mDepartmentIcon'", ImageView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.doctor_department, "field 'mDepartmentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalSecondDepartmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mDepartmentIcon = null;
    target.mDepartmentName = null;
  }
}
