/*
 * Wires ForgetPwdActivity's six view fields from a root view with ButterKnife utilities, and
 * routes clicks on three views to the activity's single onClick. The one-argument constructor uses
 * the window's decor view as the root. unbind clears the fields and listeners and may run only
 * once.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Each of the three View fields keeps a clickable view so unbind can detach its listener.
   */
  private View view2131231261;

  private View view2131230801;

  private View view2131230969;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, so the layout must contain
    // every bound view.
    view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.send_verify_code, "field 'btnCode'", Button.class);
    view2131231261 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'edtMobile'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPwd = Utils.findRequiredViewAsType(source, R.id.password, "field 'txtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method 'onClick'");
    target.imgEye = Utils.castView(view, R.id.img_eye, "field 'imgEye'", ImageView.class);
    view2131230969 = view;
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
    ForgetPwdActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCode = null;
    target.edtMobile = null;
    target.edtCode = null;
    target.btnNext = null;
    target.txtPwd = null;
    target.imgEye = null;

    // Clearing listeners removes the views' references to the activity through the click
    // callbacks.
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
  }
}
