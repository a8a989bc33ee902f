/*
 * Connects the single ListView of PhysicalSuggestActivity by id under a root view, and clears it
 * on unbind, which throws if the bindings were already cleared.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class PhysicalSuggestActivity_ViewBinding implements Unbinder {
  private PhysicalSuggestActivity target;

  @UiThread
  public PhysicalSuggestActivity_ViewBinding(PhysicalSuggestActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalSuggestActivity_ViewBinding(PhysicalSuggestActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalSuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw.
    this.target = null;

    target.mListView = null;
  }
}
