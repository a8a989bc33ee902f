/*
 * Connects a PhysicalTimeAdapter.ViewHolder to its row view by looking up the sub_time TextView in
 * the source view and storing it in the holder's subTime field. unbind clears that field and the
 * target, and a second unbind throws IllegalStateException.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class PhysicalTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhysicalTimeAdapter.ViewHolder target;

  @UiThread
  public PhysicalTimeAdapter$ViewHolder_ViewBinding(PhysicalTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the view has no sub_time TextView.
    target.subTime = Utils.findRequiredViewAsType(source, R.id.sub_time, "field 'subTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind detectable.
    this.target = null;

    target.subTime = null;
  }
}
