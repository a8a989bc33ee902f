/*
 * Binds DoctorFormActivity's five view fields to views found in a root view, and clears them again
 * on unbind. No click listeners are attached here, so unbind only nulls fields. Each lookup
 * requires its view, so binding must follow setContentView.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.globalscroll.MyHScrollView;

public class DoctorFormActivity_ViewBinding implements Unbinder {
  private DoctorFormActivity target;

  @UiThread
  public DoctorFormActivity_ViewBinding(DoctorFormActivity target) {
    // The activity's decor view is searched when no root is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorFormActivity_ViewBinding(DoctorFormActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the stated class.
    target.roaTitle = Utils.findRequiredViewAsType(source, R.id.roa_title, "field 'roaTitle'", RelativeLayout.class);
    target.mScheduleList = Utils.findRequiredViewAsType(source, R.id.lst_table, "field 'mScheduleList'", RecyclerView.class);
    target.mHeadScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'mHeadScrollView'", MyHScrollView.class);
    target.mHeadScrollContent = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'mHeadScrollContent'", LinearLayout.class);
    target.mScheduleTime = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'mScheduleTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorFormActivity target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roaTitle = null;
    target.mScheduleList = null;
    target.mHeadScrollView = null;
    target.mHeadScrollContent = null;
    target.mScheduleTime = null;
  }
}
