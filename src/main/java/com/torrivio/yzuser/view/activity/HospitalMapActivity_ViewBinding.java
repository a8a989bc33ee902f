/*
 * Binds HospitalMapActivity's WebView field to the wv_hospital_local view. By default it looks the
 * view up from the window's decor view and fails if the view is absent or not a WebView. unbind
 * clears the field and throws if called twice.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class HospitalMapActivity_ViewBinding implements Unbinder {
  private HospitalMapActivity target;

  @UiThread
  public HospitalMapActivity_ViewBinding(HospitalMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalMapActivity_ViewBinding(HospitalMapActivity target, View source) {
    this.target = target;

    target.mHospitalMapView = Utils.findRequiredViewAsType(source, R.id.wv_hospital_local, "field 'mHospitalMapView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalMapView = null;
  }
}
