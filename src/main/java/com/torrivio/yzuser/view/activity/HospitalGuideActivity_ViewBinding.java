/*
 * Binds HospitalGuideActivity's list and empty-state views by id and clears both in unbind.
 * Binding fails if either view is missing or has another type, and a second call to unbind throws.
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

public class HospitalGuideActivity_ViewBinding implements Unbinder {
  private HospitalGuideActivity target;

  @UiThread
  public HospitalGuideActivity_ViewBinding(HospitalGuideActivity target) {
    // Looks up views from the window's decor view, which covers the activity's whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalGuideActivity_ViewBinding(HospitalGuideActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.lv_hospital_navigation, "field 'mList'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.rl_empty = null;
  }
}
