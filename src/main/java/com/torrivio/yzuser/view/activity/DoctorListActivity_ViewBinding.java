/*
 * Binds DoctorListActivity's list, the two filter controls, the empty view and the filter bar to
 * its fields. Clicks on both filter controls go to the activity's single onClick method, which
 * tells them apart by view id. unbind reverses this once: it nulls the fields and detaches both
 * click listeners.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class DoctorListActivity_ViewBinding implements Unbinder {
  private DoctorListActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target
   * reference is cleared.
   */
  private View view2131230870;

  private View view2131231258;

  @UiThread
  public DoctorListActivity_ViewBinding(DoctorListActivity target) {
    // The search starts from the window's decor view, so setContentView must have run first, as it
    // does in DoctorListActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorListActivity_ViewBinding(final DoctorListActivity target, View source) {
    this.target = target;

    View view;
    target.mDoctorList = Utils.findRequiredViewAsType(source, R.id.doctor_list, "field 'mDoctorList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.department, "field 'mSelectDepartment' and method 'onClick'");
    target.mSelectDepartment = Utils.castView(view, R.id.department, "field 'mSelectDepartment'", CheckedTextView.class);
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_doctor_title, "field 'mSelectDoctorTitle' and method 'onClick'");
    target.mSelectDoctorTitle = Utils.castView(view, R.id.select_doctor_title, "field 'mSelectDoctorTitle'", CheckedTextView.class);
    view2131231258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two are bound as plain View, matching their declared field type; the activity only
    // changes their visibility.
    target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyView'");
    target.mSelectViews = Utils.findRequiredView(source, R.id.ll_select, "field 'mSelectViews'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorListActivity target = this.target;
    // A second unbind throws here, because target is cleared before any field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorList = null;
    target.mSelectDepartment = null;
    target.mSelectDoctorTitle = null;
    target.mEmptyView = null;
    target.mSelectViews = null;

    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
  }
}
