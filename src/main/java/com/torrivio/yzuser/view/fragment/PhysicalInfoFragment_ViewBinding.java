/*
 * Looks up the expandable list and the empty-state layout for PhysicalInfoFragment by id and casts
 * each to its field type. A missing or wrongly typed view makes the lookup throw. unbind clears
 * the target first and then nulls both fields, so a second call throws.
 */
package com.torrivio.yzuser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class PhysicalInfoFragment_ViewBinding implements Unbinder {
  private PhysicalInfoFragment target;

  @UiThread
  public PhysicalInfoFragment_ViewBinding(PhysicalInfoFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'listView'", ExpandableListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rl_empty = null;
  }
}
