/*
 * Wires the views of OutPatientRecordActivity's layout into its fields and clears them again. The
 * one-argument constructor searches the window's decor view, which is the path ButterKnife.bind
 * takes for an activity. Unbind must follow a constructor and may run only once.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class OutPatientRecordActivity_ViewBinding implements Unbinder {
  private OutPatientRecordActivity target;

  @UiThread
  public OutPatientRecordActivity_ViewBinding(OutPatientRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutPatientRecordActivity_ViewBinding(OutPatientRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type. A layout missing any of these five ids therefore cannot be bound.
    target.lstPay = Utils.findRequiredViewAsType(source, R.id.list_pay, "field 'lstPay'", ListView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPatient = Utils.findRequiredViewAsType(source, R.id.txt_patient, "field 'txtPatient'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.txt_warn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txt_warn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutPatientRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstPay = null;
    target.txtName = null;
    target.txtPatient = null;
    target.rl_empty = null;
    target.txt_warn = null;
  }
}
