/*
 * Connects HospitalDetailActivity's six @BindView fields to views in its layout and clears them
 * again. The constructor looks up each id under the given root and checks its type, failing on a
 * missing or mismatched view. unbind nulls the fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.MeasureListView;

public class HospitalDetailActivity_ViewBinding implements Unbinder {
  private HospitalDetailActivity target;

  @UiThread
  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity target) {
    // The decor view is the root of the whole window, so the lookups reach every view the activity
    // has inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity target, View source) {
    this.target = target;

    target.mHospitalLogo = Utils.findRequiredViewAsType(source, R.id.iv_hospital_logo, "field 'mHospitalLogo'", ImageView.class);
    target.mHospitalUrl = Utils.findRequiredViewAsType(source, R.id.tv_hospital_url_content, "field 'mHospitalUrl'", TextView.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", MeasureListView.class);
    // The field hospital_addr is bound to id hint_addr, and hospital_traffic to
    // tv_hospital_transport; any layout change must keep these ids.
    target.hospital_addr = Utils.findRequiredViewAsType(source, R.id.hint_addr, "field 'hospital_addr'", MeasureListView.class);
    target.hospital_traffic = Utils.findRequiredViewAsType(source, R.id.tv_hospital_transport, "field 'hospital_traffic'", MeasureListView.class);
    target.mHospitalBrief = Utils.findRequiredViewAsType(source, R.id.tv_hospital_brief, "field 'mHospitalBrief'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalLogo = null;
    target.mHospitalUrl = null;
    target.telephone = null;
    target.hospital_addr = null;
    target.hospital_traffic = null;
    target.mHospitalBrief = null;
  }
}
