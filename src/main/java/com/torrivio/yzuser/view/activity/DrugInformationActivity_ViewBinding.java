/*
 * Connects a DrugInformationActivity to its layout through ButterKnife. The constructor looks up
 * the RecyclerView and the search EditText and stores them in the activity's fields, and unbind
 * clears them again. Binding must happen after the content view is set, and unbind may run only
 * once per binding.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class DrugInformationActivity_ViewBinding implements Unbinder {
  private DrugInformationActivity target;

  @UiThread
  public DrugInformationActivity_ViewBinding(DrugInformationActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugInformationActivity_ViewBinding(DrugInformationActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.search = null;
  }
}
