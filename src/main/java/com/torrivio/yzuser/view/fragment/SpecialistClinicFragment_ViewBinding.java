/*
 * Finds the doctor list and the empty-text view for SpecialistClinicFragment by id, and fails at
 * bind time if either is missing or has another type. unbind clears the target before nulling both
 * fields, so calling it again throws IllegalStateException.
 */
package com.torrivio.yzuser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class SpecialistClinicFragment_ViewBinding implements Unbinder {
  private SpecialistClinicFragment target;

  @UiThread
  public SpecialistClinicFragment_ViewBinding(SpecialistClinicFragment target, View source) {
    this.target = target;

    target.mDoctors = Utils.findRequiredViewAsType(source, R.id.lv_doctors, "field 'mDoctors'", ListView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_bg, "field 'mEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialistClinicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctors = null;
    target.mEmpty = null;
  }
}
