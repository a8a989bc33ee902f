/*
 * Wires MoreFunctionsActivity's four menu entries to its onClick. The constructor finds each
 * required view in the given root and sets a debouncing listener that forwards the click, and
 * unbind, allowed once, removes every listener. No activity fields are bound, only click handlers.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class MoreFunctionsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings were already released and unbind throws.
   */
  private MoreFunctionsActivity target;

  private View view2131231043;

  private View view2131231054;

  private View view2131231059;

  private View view2131231042;

  @UiThread
  public MoreFunctionsActivity_ViewBinding(MoreFunctionsActivity target) {
    // Searches the window's decor view, so the content view has to be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreFunctionsActivity_ViewBinding(final MoreFunctionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.ll_map, "method 'onClick'");
    // Held only so unbind can remove the listener from this view.
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_warn, "method 'onClick'");
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mam, "method 'onClick'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass overriding unbind has to call this one, so these four listeners are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MoreFunctionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
  }
}
