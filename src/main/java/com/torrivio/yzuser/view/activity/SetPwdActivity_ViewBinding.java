/*
 * Finds SetPwdActivity's two password fields, submit button and two eye icons under a root view
 * and assigns them to its fields. The eye icons also get click listeners that forward to the
 * activity's onClick. Those views are kept here so unbind can detach the listeners. unbind clears
 * the target first, then the fields, then the listeners, so a second call throws.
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

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * Held only so unbind can remove the click listeners set here.
   */
  private View imgEyeClickView;
  private View imgEye2ClickView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.txtPwd = Utils.findRequiredViewAsType(source, R.id.password, "field 'txtPwd'", EditText.class);
    target.txtRePwd = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'txtRePwd'", EditText.class);
    target.btnRegist = Utils.findRequiredViewAsType(source, R.id.complete, "field 'btnRegist'", Button.class);
    // Looked up as a plain View first, because the same view is both cast into the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method 'onClick'");
    target.imgEye = Utils.castView(view, R.id.img_eye, "field 'imgEye'", ImageView.class);
    imgEyeClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable step has
    // run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_eye2, "field 'imgEye2' and method 'onClick'");
    target.imgEye2 = Utils.castView(view, R.id.img_eye2, "field 'imgEye2'", ImageView.class);
    imgEye2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPwd = null;
    target.txtRePwd = null;
    target.btnRegist = null;
    target.imgEye = null;
    target.imgEye2 = null;

    imgEyeClickView.setOnClickListener(null);
    imgEyeClickView = null;
    imgEye2ClickView.setOnClickListener(null);
    imgEye2ClickView = null;
  }
}
