/*
 * Attaches debouncing click listeners to the show and confirm views of
 * PhysicalAppointSelectTimeActivity. Both forward to the activity's onClick, which tells them
 * apart by view id. No fields of the activity are assigned. unbind removes both listeners and
 * drops the view references, and it throws IllegalStateException if called again.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class PhysicalAppointSelectTimeActivity_ViewBinding implements Unbinder {
  private PhysicalAppointSelectTimeActivity target;

  private View viewShow;

  private View viewConfirm;

  @UiThread
  public PhysicalAppointSelectTimeActivity_ViewBinding(
      PhysicalAppointSelectTimeActivity target) {
    // The decor view is the root, so this must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalAppointSelectTimeActivity_ViewBinding(
      final PhysicalAppointSelectTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id, and its message names the
    // method the view is wired to.
    view = Utils.findRequiredView(source, R.id.show, "method 'onClick'");
    viewShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalAppointSelectTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewShow.setOnClickListener(null);
    viewShow = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
