/*
 * Attaches the title view of a navigation list row to HospitalNavigationListAdapter.ViewHolder and
 * detaches it in unbind. The lookup fails if the row lacks the title id, and a second unbind
 * throws because target is already null.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class HospitalNavigationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalNavigationListAdapter.ViewHolder target;

  @UiThread
  public HospitalNavigationListAdapter$ViewHolder_ViewBinding(HospitalNavigationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mHospitalNavigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_navigation_title, "field 'mHospitalNavigationTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalNavigationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalNavigationTitle = null;
  }
}
