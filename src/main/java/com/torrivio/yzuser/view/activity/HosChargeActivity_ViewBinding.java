/*
 * Binds HosChargeActivity's list and empty-state layout from a root view, using the decor view in
 * the one-argument form. unbind nulls both fields.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.LoadMoreListView;

public class HosChargeActivity_ViewBinding implements Unbinder {
  private HosChargeActivity target;

  @UiThread
  public HosChargeActivity_ViewBinding(HosChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HosChargeActivity_ViewBinding(HosChargeActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", LoadMoreListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HosChargeActivity target = this.target;
    // Calling unbind again throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.rl_empty = null;
  }
}
