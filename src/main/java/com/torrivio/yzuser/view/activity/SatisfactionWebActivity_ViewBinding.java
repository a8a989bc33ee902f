/*
 * Sets SatisfactionWebActivity's mWebView from the view with id web_view, searching the activity's
 * decor view by default, and nulls the field on unbind.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class SatisfactionWebActivity_ViewBinding implements Unbinder {
  private SatisfactionWebActivity target;

  @UiThread
  public SatisfactionWebActivity_ViewBinding(SatisfactionWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatisfactionWebActivity_ViewBinding(SatisfactionWebActivity target, View source) {
    this.target = target;

    // This throws if the searched view has no web_view or if that view is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SatisfactionWebActivity target = this.target;
    // A second unbind throws, because the first one nulled target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

  }
}
