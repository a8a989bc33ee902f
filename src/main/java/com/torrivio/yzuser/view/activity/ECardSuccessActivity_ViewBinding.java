/*
 * Binds txt_sale and txt_money of ECardSuccessActivity by id, using the window decor view when no
 * source view is given. A missing view, or one of the wrong type, makes findRequiredViewAsType
 * throw. unbind nulls both fields and the target, and a second call throws IllegalStateException.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class ECardSuccessActivity_ViewBinding implements Unbinder {
  private ECardSuccessActivity target;

  @UiThread
  public ECardSuccessActivity_ViewBinding(ECardSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ECardSuccessActivity_ViewBinding(ECardSuccessActivity target, View source) {
    this.target = target;

    target.txt_sale = Utils.findRequiredViewAsType(source, R.id.txt_sale, "field 'txt_sale'", TextView.class);
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ECardSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_sale = null;
    target.txt_money = null;
  }
}
