/*
 * Binds the date text, weekday text and selection line of a date row to
 * HospitalSelectDateTimeAdapter.ViewHolder and clears them in unbind. Any missing id makes the
 * constructor throw. unbind may run once, after which the holder's fields are null.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class HospitalSelectDateTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalSelectDateTimeAdapter.ViewHolder target;

  @UiThread
  public HospitalSelectDateTimeAdapter$ViewHolder_ViewBinding(HospitalSelectDateTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDepartmentDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDepartmentDate'", TextView.class);
    target.mDepartmentWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mDepartmentWeek'", TextView.class);
    // The selection line is a plain View, so it is looked up without a type argument.
    target.mSelectLine = Utils.findRequiredView(source, R.id.select_line, "field 'mSelectLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalSelectDateTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepartmentDate = null;
    target.mDepartmentWeek = null;
    target.mSelectLine = null;
  }
}
