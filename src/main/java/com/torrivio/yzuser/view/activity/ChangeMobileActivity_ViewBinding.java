/*
 * Connects ChangeMobileActivity's five view fields to their layout ids and sends clicks on the
 * complete and send-code buttons to the activity's onClick, which switches on the view id. Lookups
 * throw at once when a required view is missing or has the wrong class. unbind reverses the
 * binding once by nulling the fields and removing both listeners, and a second call throws.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  private View view2131230783;

  private View view2131231261;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // Searches the whole window, so the activity's layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileEt'", EditText.class);
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'mVerifyCode'", EditText.class);
    // Each button is found once, and that same instance is both cast into the field and given the
    // listener, so the field and the click source cannot differ.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mCompleteBtn' and method 'onClick'");
    target.mCompleteBtn = Utils.castView(view, R.id.btn_complete, "field 'mCompleteBtn'", Button.class);
    view2131230783 = view;
    // The debouncing listener ignores a repeat click until the previous one has been handled, so a
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'mSendCodeBtn' and method 'onClick'");
    target.mSendCodeBtn = Utils.castView(view, R.id.send_verify_code, "field 'mSendCodeBtn'", Button.class);
    view2131231261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCurrentMobile = Utils.findRequiredViewAsType(source, R.id.current_mobile, "field 'mCurrentMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileActivity target = this.target;
    // A null target means the bindings were already released, so a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileEt = null;
    target.mVerifyCode = null;
    target.mCompleteBtn = null;
    target.mSendCodeBtn = null;
    target.mCurrentMobile = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so views that
    // outlive unbind do not keep it alive.
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
  }
}
