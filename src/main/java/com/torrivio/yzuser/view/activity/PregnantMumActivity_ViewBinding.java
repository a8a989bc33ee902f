/*
 * Connects PregnantMumActivity's annotated fields to views in a layout: the constructor looks each
 * id up under a root view and stores the typed view in the matching field, failing on any that is
 * missing. unbind() nulls those fields and may run only once per binding.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class PregnantMumActivity_ViewBinding implements Unbinder {
  private PregnantMumActivity target;

  @UiThread
  public PregnantMumActivity_ViewBinding(PregnantMumActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView; onCreate binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PregnantMumActivity_ViewBinding(PregnantMumActivity target, View source) {
    this.target = target;

    target.txtCom = Utils.findRequiredViewAsType(source, R.id.txt_com, "field 'txtCom'", TextView.class);
    target.btnSvae = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSvae'", Button.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_dates = Utils.findRequiredViewAsType(source, R.id.txt_dates, "field 'txt_dates'", TextView.class);
    target.txt_warn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txt_warn'", TextView.class);
    target.rlWarn = Utils.findRequiredViewAsType(source, R.id.rl_warn, "field 'rlWarn'", RelativeLayout.class);
    target.check_btn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'check_btn'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PregnantMumActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCom = null;
    target.btnSvae = null;
    target.rlSelect = null;
    target.txt_date = null;
    target.txt_dates = null;
    target.txt_warn = null;
    target.rlWarn = null;
    target.check_btn = null;
  }
}
