/*
 * Binds two views of SelfAutInfosActivity, the rl_empty layout and the mBarCode image, from a root
 * view into the activity's fields, and clears them again on unbind. The one-argument constructor
 * searches the window's decor view. unbind can run only once per binding, because a second call
 * finds target null and throws.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class SelfAutInfosActivity_ViewBinding implements Unbinder {
  private SelfAutInfosActivity target;

  @UiThread
  public SelfAutInfosActivity_ViewBinding(SelfAutInfosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfAutInfosActivity_ViewBinding(SelfAutInfosActivity target, View source) {
    this.target = target;

    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfAutInfosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_empty = null;
    target.mBarCode = null;
  }
}
