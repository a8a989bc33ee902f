/*
 * Connects OutPatientActivity's fields to views found under source and sends their taps to its
 * onClick. The root is the window's decor view when only the activity is given. unbind reverses
 * the field assignments.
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

/**
 * Binds OutPatientActivity's views and its three click handlers. unbind may run only once.
 */
public class OutPatientActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here means the bindings were already released.
   */
  private OutPatientActivity target;

  /**
   * Kept so unbind can detach the click listeners from these two views.
   */
  private View btnNextView;
  private View txtExchangeView;

  @UiThread
  public OutPatientActivity_ViewBinding(OutPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutPatientActivity_ViewBinding(final OutPatientActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout. The text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hos_area, "field 'hosArea' and method 'onClick'");
    target.hosArea = Utils.castView(view, R.id.hos_area, "field 'hosArea'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Finds the view and casts it to the field type in one call, failing if it is missing or the
    // type does not match.
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mPatientIDCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_content, "field 'mPatientIDCard'", TextView.class);
    target.txtAuthorized = Utils.findRequiredViewAsType(source, R.id.txt_authorized, "field 'txtAuthorized'", TextView.class);
    target.noPatient = Utils.findRequiredView(source, R.id.no_patient, "field 'noPatient'");
    target.hasPatient = Utils.findRequiredView(source, R.id.select_patient, "field 'hasPatient'");
    // txt_exchange has no field in the activity. Only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.txt_exchange, "method 'onClick'");
    txtExchangeView = view;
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
    OutPatientActivity target = this.target;
    // A second unbind call throws here, before anything else is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views after unbinding.
    target.btnNext = null;
    target.hosArea = null;
    target.mPatientName = null;
    target.mPatientIDCard = null;
    target.txtAuthorized = null;
    target.noPatient = null;
    target.hasPatient = null;

    // Removes the listeners from the two views kept in fields.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    txtExchangeView.setOnClickListener(null);
    txtExchangeView = null;
  }
}
