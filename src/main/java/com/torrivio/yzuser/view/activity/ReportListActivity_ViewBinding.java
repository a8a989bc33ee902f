/*
 * Binds ReportListActivity's two tab labels, its list, its empty layout and its empty-text view
 * from the layout, and sends taps on either tab to the activity's onClick. It keeps the two tab
 * views so that unbind can remove their listeners after clearing the activity's fields. unbind may
 * run only once.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class ReportListActivity_ViewBinding implements Unbinder {
  private ReportListActivity target;

  private View viewTxtOver;
  private View viewTxtChecking;

  @UiThread
  public ReportListActivity_ViewBinding(ReportListActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportListActivity_ViewBinding(final ReportListActivity target, View source) {
    this.target = target;

    View view;
    // A tab view that is absent or has the wrong type throws during binding; the view is kept for
    // unbind and given a debouncing listener, so a quick double tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.txt_over, "field 'txtOver' and method 'onClick'");
    target.txtOver = Utils.castView(view, R.id.txt_over, "field 'txtOver'", TextView.class);
    viewTxtOver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_checking, "field 'txtChecking' and method 'onClick'");
    target.txtChecking = Utils.castView(view, R.id.txt_checking, "field 'txtChecking'", TextView.class);
    viewTxtChecking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reportList = Utils.findRequiredViewAsType(source, R.id.report_list, "field 'reportList'", ListView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportListActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOver = null;
    target.txtChecking = null;
    target.reportList = null;
    target.rlEmpty = null;
    target.tvEmpty = null;

    // Clearing the listeners drops their references to the activity.
    viewTxtOver.setOnClickListener(null);
    viewTxtOver = null;
    viewTxtChecking.setOnClickListener(null);
    viewTxtChecking = null;
  }
}
