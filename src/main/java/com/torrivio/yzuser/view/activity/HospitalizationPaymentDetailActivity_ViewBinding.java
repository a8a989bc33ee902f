/*
 * Binds each of HospitalizationPaymentDetailActivity's twelve view fields to the view with the
 * matching id and type in a source view. There are no click listeners. unbind sets all twelve
 * fields back to null so the views can be released, and it may run only once per binding.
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

public class HospitalizationPaymentDetailActivity_ViewBinding implements Unbinder {
  private HospitalizationPaymentDetailActivity target;

  @UiThread
  public HospitalizationPaymentDetailActivity_ViewBinding(HospitalizationPaymentDetailActivity target) {
    // Looks views up in the window's decor view, so binding has to follow setContentView, as it
    // does in the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalizationPaymentDetailActivity_ViewBinding(HospitalizationPaymentDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails with an error that
    // names the field, instead of leaving the field null.
    target.fee_type = Utils.findRequiredViewAsType(source, R.id.fee_type, "field 'fee_type'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.patientno = Utils.findRequiredViewAsType(source, R.id.patientno, "field 'patientno'", TextView.class);
    target.inpatient_area = Utils.findRequiredViewAsType(source, R.id.inpatient_area, "field 'inpatient_area'", TextView.class);
    target.bed_no = Utils.findRequiredViewAsType(source, R.id.bed_no, "field 'bed_no'", TextView.class);
    target.order_amount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'order_amount'", TextView.class);
    target.order_amount_in_words = Utils.findRequiredViewAsType(source, R.id.order_amount_in_words, "field 'order_amount_in_words'", TextView.class);
    target.pay_type_name = Utils.findRequiredViewAsType(source, R.id.pay_type_name, "field 'pay_type_name'", TextView.class);
    target.serial_number = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serial_number'", TextView.class);
    target.invoiceNo = Utils.findRequiredViewAsType(source, R.id.invoiceNo, "field 'invoiceNo'", TextView.class);
    target.pay_update_time = Utils.findRequiredViewAsType(source, R.id.pay_update_time, "field 'pay_update_time'", TextView.class);
    target.img_print = Utils.findRequiredViewAsType(source, R.id.img_print, "field 'img_print'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalizationPaymentDetailActivity target = this.target;
    // Clearing target before the fields makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fee_type = null;
    target.real_name = null;
    target.patientno = null;
    target.inpatient_area = null;
    target.bed_no = null;
    target.order_amount = null;
    target.order_amount_in_words = null;
    target.pay_type_name = null;
    target.serial_number = null;
    target.invoiceNo = null;
    target.pay_update_time = null;
    target.img_print = null;
  }
}
