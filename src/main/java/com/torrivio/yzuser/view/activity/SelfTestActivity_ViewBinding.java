/*
 * Binds the recommend_depart_list RecyclerView under a root view into SelfTestActivity's
 * mRecommendDepartList field and nulls it on unbind. When only the activity is given, the window's
 * decor view is the root. unbind clears its target reference before the field, so it can be called
 * once.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class SelfTestActivity_ViewBinding implements Unbinder {
  private SelfTestActivity target;

  @UiThread
  public SelfTestActivity_ViewBinding(SelfTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfTestActivity_ViewBinding(SelfTestActivity target, View source) {
    this.target = target;

    target.mRecommendDepartList = Utils.findRequiredViewAsType(source, R.id.recommend_depart_list, "field 'mRecommendDepartList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendDepartList = null;
  }
}
