/*
 * Binds the single hosArea field of ElectronicCodeActivity by id, against the window decor view
 * when no source view is passed. findRequiredViewAsType throws if the view is missing or is not a
 * TextView. unbind nulls the field and the target, and throws IllegalStateException if called
 * twice.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class ElectronicCodeActivity_ViewBinding implements Unbinder {
  private ElectronicCodeActivity target;

  @UiThread
  public ElectronicCodeActivity_ViewBinding(ElectronicCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicCodeActivity_ViewBinding(ElectronicCodeActivity target, View source) {
    this.target = target;

    target.hosArea = Utils.findRequiredViewAsType(source, R.id.hos_area, "field 'hosArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hosArea = null;
  }
}
