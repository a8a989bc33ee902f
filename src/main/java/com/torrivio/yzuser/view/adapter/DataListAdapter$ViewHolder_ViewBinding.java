/*
 * Binds a DataListAdapter.ViewHolder's subTime field to the TextView with id sub_time inside a row
 * view, and clears that field again when unbind is called.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class DataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataListAdapter.ViewHolder target;

  @UiThread
  public DataListAdapter$ViewHolder_ViewBinding(DataListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.subTime = Utils.findRequiredViewAsType(source, R.id.sub_time, "field 'subTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataListAdapter.ViewHolder target = this.target;
    // Unbinding works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTime = null;
  }
}
