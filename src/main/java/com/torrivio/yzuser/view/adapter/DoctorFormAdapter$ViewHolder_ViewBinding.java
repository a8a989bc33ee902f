/*
 * Binds a DoctorFormAdapter.ViewHolder's department name text, doctor name container and
 * horizontal scroll view to views found by id under a source view, and clears them again. The
 * constructor fills the holder's three fields from source. unbind nulls them and works only once:
 * a second call finds target already null and throws IllegalStateException.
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

public class DoctorFormAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorFormAdapter.ViewHolder target;

  @UiThread
  public DoctorFormAdapter$ViewHolder_ViewBinding(DoctorFormAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source or the view has another type, it
    // throws with the quoted field name in the message.
    target.departmentNameTv = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'departmentNameTv'", TextView.class);
    target.doctorNameLinearContainer = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'doctorNameLinearContainer'", LinearLayout.class);
    target.doctorNameHorizontalScroll = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'doctorNameHorizontalScroll'", MyHScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorFormAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.departmentNameTv = null;
    target.doctorNameLinearContainer = null;
    target.doctorNameHorizontalScroll = null;
  }
}
