/*
 * Connects the views of one UnPayAutAdapter row to its ViewHolder fields and later releases them.
 * The constructor looks up each view by id inside the inflated row and casts it to the field's
 * type. unbind drops the holder reference first and then nulls every field, so it can succeed only
 * once.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class UnPayAutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnPayAutAdapter.ViewHolder target;

  @UiThread
  public UnPayAutAdapter$ViewHolder_ViewBinding(UnPayAutAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row layout or the view is not of
    // the given class, and the quoted text names the field in that error.
    target.fee_type = Utils.findRequiredViewAsType(source, R.id.fee_type, "field 'fee_type'", TextView.class);
    target.patient_card = Utils.findRequiredViewAsType(source, R.id.patient_card, "field 'patient_card'", TextView.class);
    target.hos_area = Utils.findRequiredViewAsType(source, R.id.hos_area, "field 'hos_area'", TextView.class);
    target.doctor_name = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctor_name'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ScrollView.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnPayAutAdapter.ViewHolder target = this.target;
    // A second call finds the reference already cleared and throws, so each binding is released at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fee_type = null;
    target.patient_card = null;
    target.hos_area = null;
    target.doctor_name = null;
    target.create_time = null;
    target.more = null;
    target.content = null;
    target.viewContent = null;
  }
}
