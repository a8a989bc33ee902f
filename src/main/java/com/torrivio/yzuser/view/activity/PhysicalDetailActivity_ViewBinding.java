/*
 * Connects PhysicalDetailActivity to its layout. Ten TextView fields are looked up by id in the
 * root view and cast to TextView. Clicks on the cancel button reach the activity's onClick through
 * a debouncing listener. unbind reverses all of this by nulling the fields and removing the
 * listener. Because target is cleared first, a second unbind throws IllegalStateException.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class PhysicalDetailActivity_ViewBinding implements Unbinder {
  private PhysicalDetailActivity target;

  private View viewCancelAppointment;

  @UiThread
  public PhysicalDetailActivity_ViewBinding(PhysicalDetailActivity target) {
    // Uses the activity's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalDetailActivity_ViewBinding(final PhysicalDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or its view is not a TextView, so the
    // layout must contain all ten ids with TextViews behind them.
    target.schedule_time = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'schedule_time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.package_name = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'package_name'", TextView.class);
    target.patient_name = Utils.findRequiredViewAsType(source, R.id.patient_name, "field 'patient_name'", TextView.class);
    target.patient_gender = Utils.findRequiredViewAsType(source, R.id.patient_gender, "field 'patient_gender'", TextView.class);
    target.marriage = Utils.findRequiredViewAsType(source, R.id.marriage, "field 'marriage'", TextView.class);
    target.patient_id_card = Utils.findRequiredViewAsType(source, R.id.patient_id_card, "field 'patient_id_card'", TextView.class);
    target.patient_phone = Utils.findRequiredViewAsType(source, R.id.patient_phone, "field 'patient_phone'", TextView.class);
    target.pay_status = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'pay_status'", TextView.class);
    target.submit_time = Utils.findRequiredViewAsType(source, R.id.submit_time, "field 'submit_time'", TextView.class);
    // The cancel button is not stored in any field of the activity. Only this binding keeps a
    // reference to it, so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel_appointment, "method 'onClick'");
    viewCancelAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes the check above reject any later call.
    this.target = null;

    target.schedule_time = null;
    target.price = null;
    target.package_name = null;
    target.patient_name = null;
    target.patient_gender = null;
    target.marriage = null;
    target.patient_id_card = null;
    target.patient_phone = null;
    target.pay_status = null;
    target.submit_time = null;

    // Removing the listener means a click after unbind no longer calls into the activity.
    viewCancelAppointment.setOnClickListener(null);
    viewCancelAppointment = null;
  }
}
