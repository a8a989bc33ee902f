/*
 * Butter Knife binding for PhysicalAppointActivity that fills its six view fields. It attaches
 * click listeners to rl_patient_info and btn_submit, and both call the activity's single onClick,
 * which tells the two apart by view id. Only these two clickable views are kept in fields, so
 * unbind can detach their listeners; the radio group and text views are just assigned and later
 * cleared.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class PhysicalAppointActivity_ViewBinding implements Unbinder {
  private PhysicalAppointActivity target;

  /**
   * Submit button view, kept so unbind can detach its listener.
   */
  private View view2131230814;

  /**
   * Patient info row view, kept so unbind can detach its listener.
   */
  private View view2131231204;

  @UiThread
  public PhysicalAppointActivity_ViewBinding(PhysicalAppointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalAppointActivity_ViewBinding(final PhysicalAppointActivity target, View source) {
    this.target = target;

    View view;
    target.rbMarriage = Utils.findRequiredViewAsType(source, R.id.rb_marriage, "field 'rbMarriage'", RadioGroup.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mPatientName'", TextView.class);
    target.sName = Utils.findRequiredViewAsType(source, R.id.name, "field 'sName'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    // rl_patient_info has no field in the activity, so only its listener is bound; the local view
    // variable is reused for the submit button.
    view = Utils.findRequiredView(source, R.id.rl_patient_info, "method 'onClick'");
    view2131231204 = view;
    // Both listeners are debounced and forward the clicked view itself, so the activity's switch
    // on view id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131230814 = view;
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
    PhysicalAppointActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMarriage = null;
    target.mPatientName = null;
    target.sName = null;
    target.idCard = null;
    target.mobile = null;
    target.sex = null;

    // Both listeners are cleared before their views are released, so neither view keeps a
    // reference back to the activity.
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
  }
}
