/*
 * Wires a recommended-department row's views into its holder's fields and routes taps on the row's
 * forward control to the holder's onClick, then undoes both in unbind. The constructor runs on the
 * UI thread with the inflated row as source. unbind may run only once, and afterwards the holder
 * references no view.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class RecommendDepartListAdapter$DepartViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private RecommendDepartListAdapter.DepartViewHolder target;

  /**
   * Kept so unbind can detach the click listener installed below.
   */
  private View toSubView;

  @UiThread
  public RecommendDepartListAdapter$DepartViewHolder_ViewBinding(
      final RecommendDepartListAdapter.DepartViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, and the field
    // name goes into the message.
    target.mRecommendPosition = Utils.findRequiredViewAsType(source, R.id.recommend_depart_position, "field 'mRecommendPosition'", TextView.class);
    target.mTotalSource = Utils.findRequiredViewAsType(source, R.id.source_total, "field 'mTotalSource'", TextView.class);
    target.mLeftSource = Utils.findRequiredViewAsType(source, R.id.source_left, "field 'mLeftSource'", TextView.class);
    target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.department_address, "field 'mDepartmentAddress'", TextView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentLogo = Utils.findRequiredViewAsType(source, R.id.department_logo, "field 'mDepartmentLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.to_sub, "method 'onClick'");
    toSubView = view;
    // The debouncing listener collapses rapid repeat taps, so one double tap does not fire the
    // item callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendDepartListAdapter.DepartViewHolder target = this.target;
    // A second unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendPosition = null;
    target.mTotalSource = null;
    target.mLeftSource = null;
    target.mDepartmentAddress = null;
    target.mDepartmentName = null;
    target.mDepartmentLogo = null;

    toSubView.setOnClickListener(null);
    toSubView = null;
  }
}
