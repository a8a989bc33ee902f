/*
 * Sets each view field of GeneralClinicFragment to the view with the matching id in the inflated
 * layout. unbind sets every one of those fields back to null. Because target is cleared first, a
 * second unbind throws IllegalStateException.
 */
package com.torrivio.yzuser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.CHScrollView;

public class GeneralClinicFragment_ViewBinding implements Unbinder {
  private GeneralClinicFragment target;

  @UiThread
  public GeneralClinicFragment_ViewBinding(GeneralClinicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted
    // field description names the field in the error raised if the view is missing or has the
    // wrong type.
    target.mDepartmentLogo = Utils.findRequiredViewAsType(source, R.id.iv_department_logo, "field 'mDepartmentLogo'", ImageView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_department_address, "field 'mDepartmentAddress'", TextView.class);
    target.mDepartmentFeature = Utils.findRequiredViewAsType(source, R.id.depart_feature, "field 'mDepartmentFeature'", TextView.class);
    target.mAppointmentDataEmpty = Utils.findRequiredViewAsType(source, R.id.appointment_data_empty, "field 'mAppointmentDataEmpty'", TextView.class);
    target.mAppointmentData = Utils.findRequiredViewAsType(source, R.id.item_scroll_title, "field 'mAppointmentData'", CHScrollView.class);
    target.gvSelectData = Utils.findRequiredViewAsType(source, R.id.gv_select_data, "field 'gvSelectData'", GridView.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'loadMore'", RelativeLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", TextView.class);
    target.mShowMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'mShowMoreArrow'", ImageView.class);
    target.rlArrow = Utils.findRequiredViewAsType(source, R.id.rl_arrow, "field 'rlArrow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralClinicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, which is what makes a repeated unbind fail on the
    // null check above.
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views after its view hierarchy has
    // gone.
    target.mDepartmentLogo = null;
    target.mDepartmentName = null;
    target.mDepartmentAddress = null;
    target.mDepartmentFeature = null;
    target.mAppointmentDataEmpty = null;
    target.mAppointmentData = null;
    target.gvSelectData = null;
    target.loadMore = null;
    target.imgLoad = null;
    target.mShowMoreArrow = null;
    target.rlArrow = null;
  }
}
