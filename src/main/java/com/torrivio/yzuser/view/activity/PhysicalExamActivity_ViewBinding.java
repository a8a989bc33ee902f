/*
 * Looks up the list, name, card and empty-state views of PhysicalExamActivity in the given root
 * and assigns them to its fields. No click listeners are set. unbind nulls those four fields and
 * marks the binding as used, so calling it twice throws IllegalStateException.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class PhysicalExamActivity_ViewBinding implements Unbinder {
  private PhysicalExamActivity target;

  @UiThread
  public PhysicalExamActivity_ViewBinding(PhysicalExamActivity target) {
    // The decor view serves as the root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalExamActivity_ViewBinding(PhysicalExamActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has a different type, so rl_empty must
    // be a RelativeLayout.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_card = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'txt_card'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.txt_name = null;
    target.txt_card = null;
    target.rl_empty = null;
  }
}
