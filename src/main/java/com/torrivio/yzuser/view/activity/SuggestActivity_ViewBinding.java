/*
 * Binds SuggestActivity's text field and submit button by id and forwards debounced button clicks
 * to target.onClick. unbind clears the fields and detaches the listener, and it throws if called
 * twice.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  private View signInButtonView;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.et_personal_skill = Utils.findRequiredViewAsType(source, R.id.et_personal_skill, "field 'et_personal_skill'", EditText.class);
    // One view serves both as the field and as the click source, so it is found once and then cast
    // to Button.
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'sign_in_button' and method 'onClick'");
    target.sign_in_button = Utils.castView(view, R.id.sign_in_button, "field 'sign_in_button'", Button.class);
    signInButtonView = view;
    // The debounced listener ignores rapid repeat taps, so a suggestion is not sent twice by a
    // double tap.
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
    SuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_personal_skill = null;
    target.sign_in_button = null;

    // Detaching the listener releases its reference to the activity.
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
  }
}
