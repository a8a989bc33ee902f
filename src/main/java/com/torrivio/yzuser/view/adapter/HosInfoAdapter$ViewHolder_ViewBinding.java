/*
 * Binds a hospital-info row holder's arrow icon and two text fields to the row layout's views, and
 * nulls them again on unbind.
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

public class HosInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HosInfoAdapter.ViewHolder target;

  @UiThread
  public HosInfoAdapter$ViewHolder_ViewBinding(HosInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes these lookups throw, so item_hos_info must hold
    // arrow, area_name and area_name_content with these types.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'imgArrow'", ImageView.class);
    target.area_name = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'area_name'", TextView.class);
    target.area_name_content = Utils.findRequiredViewAsType(source, R.id.area_name_content, "field 'area_name_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HosInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.imgArrow = null;
    target.area_name = null;
    target.area_name_content = null;
  }
}
