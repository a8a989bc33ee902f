/*
 * Binds five views of OutPatientListActivity by id and casts each to its field type. No click
 * handlers are attached here. unbind nulls those fields, and after that the binding cannot be used
 * again.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class OutPatientListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as released.
   */
  private OutPatientListActivity target;

  @UiThread
  public OutPatientListActivity_ViewBinding(OutPatientListActivity target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutPatientListActivity_ViewBinding(OutPatientListActivity target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'txtName'", TextView.class);
    target.listInfo = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'listInfo'", ListView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
    target.nothing = Utils.findRequiredViewAsType(source, R.id.nothing, "field 'nothing'", TextView.class);
    target.btn_topay = Utils.findRequiredViewAsType(source, R.id.btn_topay, "field 'btn_topay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutPatientListActivity target = this.target;
    // Guards against a second unbind, which would otherwise pass null onward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.listInfo = null;
    target.txt_total = null;
    target.nothing = null;
    target.btn_topay = null;
  }
}
