/*
 * Finds the ListView lst_aut and the rl_empty layout under a root view and stores them in
 * SelfOutpatientActivity's fields, then nulls them on unbind. Without a root view, the window's
 * decor view is searched. unbind clears its own target reference first, so a second call throws
 * instead of clearing twice.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class SelfOutpatientActivity_ViewBinding implements Unbinder {
  private SelfOutpatientActivity target;

  @UiThread
  public SelfOutpatientActivity_ViewBinding(SelfOutpatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfOutpatientActivity_ViewBinding(SelfOutpatientActivity target, View source) {
    this.target = target;

    target.lstAut = Utils.findRequiredViewAsType(source, R.id.lst_aut, "field 'lstAut'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfOutpatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstAut = null;
    target.rl_empty = null;
  }
}
