/*
 * Binds the single time label of a VisitTimeAdapter row. The constructor finds txt_time in the
 * item view as a TextView and fails if it is missing or of another type. unbind drops the holder
 * reference, nulls the field, and throws if called a second time.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class VisitTimeAdapter$VisitTimeViewHolder_ViewBinding implements Unbinder {
  private VisitTimeAdapter.VisitTimeViewHolder target;

  @UiThread
  public VisitTimeAdapter$VisitTimeViewHolder_ViewBinding(VisitTimeAdapter.VisitTimeViewHolder target,
      View source) {
    this.target = target;

    target.mVisitTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mVisitTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitTimeAdapter.VisitTimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVisitTime = null;
  }
}
