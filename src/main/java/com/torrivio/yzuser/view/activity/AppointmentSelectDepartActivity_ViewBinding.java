/*
 * Binds the department screen's eight view fields by id and clears them again. The one-argument
 * constructor searches from the activity window's decor view. The two-argument constructor looks
 * up each id under the given view as a required view of the stated type. It assigns each result
 * straight to the activity's package-private field.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.LetterView;

public class AppointmentSelectDepartActivity_ViewBinding implements Unbinder {
  private AppointmentSelectDepartActivity target;

  @UiThread
  public AppointmentSelectDepartActivity_ViewBinding(AppointmentSelectDepartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSelectDepartActivity_ViewBinding(AppointmentSelectDepartActivity target,
      View source) {
    this.target = target;

    target.mFasterAppointmentList = Utils.findRequiredViewAsType(source, R.id.faster_appointment_list, "field 'mFasterAppointmentList'", RecyclerView.class);
    target.mFasterAppointmentContent = Utils.findRequiredViewAsType(source, R.id.ll_faster_appointment, "field 'mFasterAppointmentContent'", LinearLayout.class);
    target.listDepartment = Utils.findRequiredViewAsType(source, R.id.lst_department, "field 'listDepartment'", ListView.class);
    target.sidrBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrBar'", LetterView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'edtSearch'", EditText.class);
    target.hos_area = Utils.findRequiredViewAsType(source, R.id.hos_area, "field 'hos_area'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.frameList = Utils.findRequiredViewAsType(source, R.id.frame_list, "field 'frameList'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentSelectDepartActivity target = this.target;
    // The target is kept only until the first unbind, so a second call throws
    // IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to its views after unbinding.
    target.mFasterAppointmentList = null;
    target.mFasterAppointmentContent = null;
    target.listDepartment = null;
    target.sidrBar = null;
    target.edtSearch = null;
    target.hos_area = null;
    target.rlEmpty = null;
    target.frameList = null;
  }
}
