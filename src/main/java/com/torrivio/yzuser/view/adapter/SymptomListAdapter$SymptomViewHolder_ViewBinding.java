/*
 * Binds a SymptomListAdapter.SymptomViewHolder's icon and name views from an item view, and clears
 * them on unbind. Both lookups require the id to exist with the stated type. A second unbind
 * throws IllegalStateException, because the target is nulled on the first.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class SymptomListAdapter$SymptomViewHolder_ViewBinding implements Unbinder {
  private SymptomListAdapter.SymptomViewHolder target;

  @UiThread
  public SymptomListAdapter$SymptomViewHolder_ViewBinding(SymptomListAdapter.SymptomViewHolder target,
      View source) {
    this.target = target;

    target.mSymptomIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mSymptomIcon'", ImageView.class);
    target.mSymptomName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mSymptomName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymptomListAdapter.SymptomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSymptomIcon = null;
    target.mSymptomName = null;
  }
}
