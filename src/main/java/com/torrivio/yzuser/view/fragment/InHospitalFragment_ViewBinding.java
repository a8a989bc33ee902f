/*
 * Wires InHospitalFragment's two view fields to the inflated layout and clears them again in
 * unbind.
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

public class InHospitalFragment_ViewBinding implements Unbinder {
  private InHospitalFragment target;

  @UiThread
  public InHospitalFragment_ViewBinding(InHospitalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails at bind time rather than later.
    target.gvInhospital = Utils.findRequiredViewAsType(source, R.id.gv_inhospital, "field 'gvInhospital'", GridView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InHospitalFragment target = this.target;
    // Because target is nulled first, a second unbind call fails here instead of silently clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvInhospital = null;
    target.banner = null;
  }
}
