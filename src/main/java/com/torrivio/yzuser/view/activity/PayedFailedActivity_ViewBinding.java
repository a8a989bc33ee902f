/*
 * Butter Knife binding for PayedFailedActivity. It fills txt_warn and sign_in_button, and routes
 * the button's clicks to the activity's onClick. The button view is also held in its own field so
 * unbind can detach the listener it set.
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

public class PayedFailedActivity_ViewBinding implements Unbinder {
  private PayedFailedActivity target;

  /**
   * Button view kept only so unbind can remove the click listener attached in the constructor.
   */
  private View view2131231271;

  @UiThread
  public PayedFailedActivity_ViewBinding(PayedFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayedFailedActivity_ViewBinding(final PayedFailedActivity target, View source) {
    this.target = target;

    View view;
    target.txt_warn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txt_warn'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'sign_in_button' and method 'onClick'");
    target.sign_in_button = Utils.castView(view, R.id.sign_in_button, "field 'sign_in_button'", Button.class);
    view2131231271 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a fast double tap does not open doctor selection twice.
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
    PayedFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_warn = null;
    target.sign_in_button = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // anonymous listener that points back at the activity.
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
  }
}
