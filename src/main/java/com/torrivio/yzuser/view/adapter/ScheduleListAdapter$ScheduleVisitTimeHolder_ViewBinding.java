/*
 * Attaches the six views of a schedule row to a ScheduleVisitTimeHolder's fields and detaches them
 * again. The constructor looks each view up by id in the row's root view and stores it in the
 * matching field; unbind clears the fields. Butter Knife's findRequiredView and
 * findRequiredViewAsType throw when an id is absent or has another type, and the quoted field name
 * goes into that error message.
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

public class ScheduleListAdapter$ScheduleVisitTimeHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards, which marks the binding as spent.
   */
  private ScheduleListAdapter.ScheduleVisitTimeHolder target;

  @UiThread
  public ScheduleListAdapter$ScheduleVisitTimeHolder_ViewBinding(ScheduleListAdapter.ScheduleVisitTimeHolder target,
      View source) {
    this.target = target;

    // The container is stored as a plain View, so it needs no type check, unlike the five fields
    // after it.
    target.mTimePointContainer = Utils.findRequiredView(source, R.id.clinic_time_container, "field 'mTimePointContainer'");
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'mRightArrow'", ImageView.class);
    target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.remain_number, "field 'mRemainNumber'", TextView.class);
    target.mClinicDetailTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mClinicDetailTime'", TextView.class);
    target.mClinicTime = Utils.findRequiredViewAsType(source, R.id.times, "field 'mClinicTime'", TextView.class);
    target.mHalfDay = Utils.findRequiredViewAsType(source, R.id.half_day, "field 'mHalfDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleListAdapter.ScheduleVisitTimeHolder target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimePointContainer = null;
    target.mRightArrow = null;
    target.mRemainNumber = null;
    target.mClinicDetailTime = null;
    target.mClinicTime = null;
    target.mHalfDay = null;
  }
}
