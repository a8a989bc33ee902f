/*
 * Binds OutPatientFragment's grid, text and banner fields to views from the inflated layout, and
 * sends clicks on the appointment row to the fragment's onClick. The constructor runs on the UI
 * thread and must finish before the fragment reads those fields. unbind clears the fields and
 * detaches the click listener, and calling it a second time throws.
 */
package com.torrivio.yzuser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class OutPatientFragment_ViewBinding implements Unbinder {
  private OutPatientFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View llAppointmentView;

  @UiThread
  public OutPatientFragment_ViewBinding(final OutPatientFragment target, View source) {
    this.target = target;

    View view;
    target.gvHome = Utils.findRequiredViewAsType(source, R.id.gv_home, "field 'gvHome'", GridView.class);
    target.txtTobond = Utils.findRequiredViewAsType(source, R.id.txt_tobond, "field 'txtTobond'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_appointment, "method 'onClick'");
    llAppointmentView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutPatientFragment target = this.target;
    // A null target marks a binding that was already released, so a repeated unbind fails at once
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvHome = null;
    target.txtTobond = null;
    target.banner = null;

    llAppointmentView.setOnClickListener(null);
    llAppointmentView = null;
  }
}
