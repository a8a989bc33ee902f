/*
 * Binds the activity's six view fields from a root view by resource id, and sends clicks on the
 * area label and the add button to the activity's onClick. unbind reverses this: it nulls the
 * fields and removes both listeners, and it may run only once.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class CommonPatientActivity_ViewBinding implements Unbinder {
  private CommonPatientActivity target;

  /**
   * Holds the hos_area view so unbind can remove its click listener.
   */
  private View view2131230948;

  private View view2131230779;

  @UiThread
  public CommonPatientActivity_ViewBinding(CommonPatientActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPatientActivity_ViewBinding(final CommonPatientActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, naming the field in the message.
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.hos_area, "field 'hosArea' and method 'onClick'");
    target.hosArea = Utils.castView(view, R.id.hos_area, "field 'hosArea'", TextView.class);
    view2131230948 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks; both views forward to the same
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPatientList = Utils.findRequiredViewAsType(source, R.id.patient_list, "field 'mPatientList'", RecyclerView.class);
    target.mPatientNum = Utils.findRequiredViewAsType(source, R.id.tv_patient_num_title, "field 'mPatientNum'", TextView.class);
    target.mNoPatientView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mNoPatientView'");
    view = Utils.findRequiredView(source, R.id.btn_add_patient_empty, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add_patient_empty, "field 'btnAdd'", Button.class);
    view2131230779 = view;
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
    CommonPatientActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlArea = null;
    target.hosArea = null;
    target.mPatientList = null;
    target.mPatientNum = null;
    target.mNoPatientView = null;
    target.btnAdd = null;

    // Removing the listeners releases their references to the activity.
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
  }
}
