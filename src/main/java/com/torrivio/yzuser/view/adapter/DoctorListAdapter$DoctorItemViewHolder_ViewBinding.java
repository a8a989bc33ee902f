/*
 * Binds a DoctorListAdapter.DoctorItemViewHolder's avatar, name, title and department views by id
 * under a source view. The constructor fills the holder's four fields. unbind nulls them again and
 * works only once: a second call finds target already null and throws IllegalStateException.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.CircleImage;

public class DoctorListAdapter$DoctorItemViewHolder_ViewBinding implements Unbinder {
  private DoctorListAdapter.DoctorItemViewHolder target;

  @UiThread
  public DoctorListAdapter$DoctorItemViewHolder_ViewBinding(DoctorListAdapter.DoctorItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, it throws with
    // the quoted field name in the message.
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.ci_doctor_logo, "field 'mDoctorLogo'", CircleImage.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'mDoctorType'", TextView.class);
    target.mDepartmentType = Utils.findRequiredViewAsType(source, R.id.tv_department_type, "field 'mDepartmentType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorListAdapter.DoctorItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorType = null;
    target.mDepartmentType = null;
  }
}
