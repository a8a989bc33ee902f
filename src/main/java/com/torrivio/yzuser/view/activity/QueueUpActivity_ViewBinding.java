/*
 * Binds QueueUpActivity's radio group and its two indicator images by id under a root view, and
 * clears them on unbind.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class QueueUpActivity_ViewBinding implements Unbinder {
  private QueueUpActivity target;

  @UiThread
  public QueueUpActivity_ViewBinding(QueueUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueUpActivity_ViewBinding(QueueUpActivity target, View source) {
    this.target = target;

    target.mTopGroup = Utils.findRequiredViewAsType(source, R.id.top_group, "field 'mTopGroup'", RadioGroup.class);
    target.btnDep = Utils.findRequiredViewAsType(source, R.id.btn_dep, "field 'btnDep'", ImageView.class);
    target.btnWarn = Utils.findRequiredViewAsType(source, R.id.btn_warn, "field 'btnWarn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.mTopGroup = null;
    target.btnDep = null;
    target.btnWarn = null;
  }
}
