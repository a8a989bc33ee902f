/*
 * Binds the three view fields of DrugInfoActivity by resource id and clears them again on unbind.
 * The one-argument constructor binds against the activity's window decor view.
 * findRequiredViewAsType throws if an id is absent or the view has another type, so the layout
 * must contain all three views. unbind may run once only: a second call finds target null and
 * throws IllegalStateException.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.LoadListView;

public class DrugInfoActivity_ViewBinding implements Unbinder {
  private DrugInfoActivity target;

  @UiThread
  public DrugInfoActivity_ViewBinding(DrugInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugInfoActivity_ViewBinding(DrugInfoActivity target, View source) {
    this.target = target;

    target.lstDrug = Utils.findRequiredViewAsType(source, R.id.lst_drug, "field 'lstDrug'", LoadListView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'edtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstDrug = null;
    target.rlEmpty = null;
    target.edtSearch = null;
  }
}
