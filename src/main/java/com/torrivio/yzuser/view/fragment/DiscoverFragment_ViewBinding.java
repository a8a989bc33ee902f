/*
 * Sets DiscoverFragment's grid and banner fields to the views with matching ids in the inflated
 * layout. unbind sets them back to null. unbind clears target first, so a second call throws
 * IllegalStateException instead of failing silently.
 */
package com.torrivio.yzuser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.gvDicover = Utils.findRequiredViewAsType(source, R.id.gv_dicover, "field 'gvDicover'", GridView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvDicover = null;
    target.banner = null;
  }
}
