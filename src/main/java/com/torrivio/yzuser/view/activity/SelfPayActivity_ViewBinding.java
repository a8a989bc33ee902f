/*
 * Looks up the rl_out and rl_hos rows under a root view, using the window's decor view when none
 * is given, and assigns them to SelfPayActivity's fields. unbind nulls those fields after clearing
 * its own target, so calling it twice throws an IllegalStateException.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class SelfPayActivity_ViewBinding implements Unbinder {
  private SelfPayActivity target;

  @UiThread
  public SelfPayActivity_ViewBinding(SelfPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfPayActivity_ViewBinding(SelfPayActivity target, View source) {
    this.target = target;

    target.rlOut = Utils.findRequiredViewAsType(source, R.id.rl_out, "field 'rlOut'", RelativeLayout.class);
    target.rlHos = Utils.findRequiredViewAsType(source, R.id.rl_hos, "field 'rlHos'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOut = null;
    target.rlHos = null;
  }
}
