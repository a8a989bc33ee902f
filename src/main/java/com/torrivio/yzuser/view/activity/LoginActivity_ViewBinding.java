/*
 * Connects LoginActivity's layout widgets to its fields and sends taps on seven of those views to
 * the activity's single onClick method. The constructor looks up each view by id under the given
 * root, casts it, and stores it in the activity. For each clickable view it also keeps a private
 * reference, so that unbind can later remove that view's listener. unbind reverses every
 * assignment and must run at most once per binding: the first call clears target, and any later
 * call throws.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;
  private View imgEyeView;
  private View txtLoginView;
  private View txtRegistView;
  private View forgetPasswordView;
  private View sendVerifyCodeView;
  private View signInButtonView;
  private View agreementView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found; this only works after setContentView, because required lookups fail when an id is
    // absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up and casts it in one step; the quoted text names the
    // field in the error raised if the id is missing or has the wrong type.
    target.mMobileView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileView'", EditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
    target.verify_code = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
    target.checkBtn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'checkBtn'", CheckBox.class);
    target.img_clear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'img_clear'", ImageView.class);
    // Lookup and cast are split here because the same view also gets a click listener, so the
    // error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method 'onClick'");
    target.imgEye = Utils.castView(view, R.id.img_eye, "field 'imgEye'", ImageView.class);
    // The reference is kept only so unbind can detach this listener later.
    imgEyeView = view;
    // A DebouncingOnClickListener ignores further clicks until its re-enable step runs, so a rapid
    // double tap reaches target.onClick once; callers tell the views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no cast is made and any widget type under this id is accepted.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.rl_send_code = Utils.findRequiredViewAsType(source, R.id.rl_send_code, "field 'rl_send_code'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onClick'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    txtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_regist, "field 'txtRegist' and method 'onClick'");
    target.txtRegist = Utils.castView(view, R.id.txt_regist, "field 'txtRegist'", TextView.class);
    txtRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPwd' and method 'onClick'");
    target.forgetPwd = Utils.castView(view, R.id.forget_password, "field 'forgetPwd'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRegist = Utils.findRequiredViewAsType(source, R.id.ll_regist, "field 'llRegist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'send_verify_code' and method 'onClick'");
    target.send_verify_code = Utils.castView(view, R.id.send_verify_code, "field 'send_verify_code'", Button.class);
    sendVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.sign_in_button, "field 'btnLogin'", Button.class);
    signInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement view has no field in the activity, only a click route, so its stored reference
    // exists purely so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
    agreementView = view;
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
    LoginActivity target = this.target;
    // A null target means unbind has already run, since the only other assignment is the non-null
    // value set in the constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call is rejected even if a later line in this
    // method throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy once it is torn
    // down.
    target.mMobileView = null;
    target.mPasswordView = null;
    target.verify_code = null;
    target.checkBtn = null;
    target.img_clear = null;
    target.imgEye = null;
    target.view_line1 = null;
    target.rl_send_code = null;
    target.txtLogin = null;
    target.txtRegist = null;
    target.forgetPwd = null;
    target.llRegist = null;
    target.send_verify_code = null;
    target.btnLogin = null;

    // Each anonymous listener holds the activity through the captured target, so removing the
    // listeners releases that reference from the views.
    imgEyeView.setOnClickListener(null);
    imgEyeView = null;
    txtLoginView.setOnClickListener(null);
    txtLoginView = null;
    txtRegistView.setOnClickListener(null);
    txtRegistView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    sendVerifyCodeView.setOnClickListener(null);
    sendVerifyCodeView = null;
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
