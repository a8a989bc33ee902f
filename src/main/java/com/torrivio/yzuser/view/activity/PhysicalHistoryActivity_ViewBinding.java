/*
 * Connects the two views of PhysicalHistoryActivity to its fields: the constructor looks up each
 * required view by id under a root view and stores it in the activity, and unbind clears those
 * fields again, so unbind can succeed only once per binding.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class PhysicalHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and set to null there, which is how a second unbind call is detected.
   */
  private PhysicalHistoryActivity target;

  @UiThread
  public PhysicalHistoryActivity_ViewBinding(PhysicalHistoryActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalHistoryActivity_ViewBinding(PhysicalHistoryActivity target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.appointmentHistoryList = Utils.findRequiredViewAsType(source, R.id.appointment_history_list, "field 'appointmentHistoryList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.appointmentHistoryList = null;
  }
}
