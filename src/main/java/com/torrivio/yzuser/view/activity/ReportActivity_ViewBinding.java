/*
 * Binds ReportActivity's annotated view fields to views found by id under a root view and sends
 * clicks on btn_next and txt_exchange to its onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind reverses the work: it nulls the fields and removes both
 * click listeners, and it can run only once.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Holds the btn_next view so unbind can remove its listener.
   */
  private View view2131230801;

  /**
   * Holds the txt_exchange view, which has no field of its own, for the same purpose.
   */
  private View view2131231423;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or of the wrong
    // type.
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mPatientIDCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_content, "field 'mPatientIDCard'", TextView.class);
    target.txtAuthorized = Utils.findRequiredViewAsType(source, R.id.txt_authorized, "field 'txtAuthorized'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131230801 = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so onClick
    // is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noPatient = Utils.findRequiredView(source, R.id.no_patient, "field 'noPatient'");
    target.hasPatient = Utils.findRequiredView(source, R.id.select_patient, "field 'hasPatient'");
    view = Utils.findRequiredView(source, R.id.txt_exchange, "method 'onClick'");
    view2131231423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail on the check above.
    this.target = null;

    target.mPatientName = null;
    target.mPatientIDCard = null;
    target.txtAuthorized = null;
    target.btnNext = null;
    target.noPatient = null;
    target.hasPatient = null;

    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
  }
}
