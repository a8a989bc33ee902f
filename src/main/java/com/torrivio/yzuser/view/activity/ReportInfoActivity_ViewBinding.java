/*
 * Connects ReportInfoActivity's annotated fields to views in its layout and routes taps on the
 * five span tabs to its onClick. The constructor looks up each view by id and casts it to the
 * field's type. It keeps the five tab views so that unbind can later detach their listeners, after
 * it has cleared the activity's fields. Binding must happen after the activity's content view is
 * set, since every lookup runs against that view hierarchy.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class ReportInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks the binding as released.
   */
  private ReportInfoActivity target;

  /**
   * These tab views are kept only so unbind can remove their click listeners.
   */
  private View viewTxtWeek;
  private View viewTxtMonth;
  private View viewTxtMonths;
  private View viewTxtYear;
  private View viewTxtYears;

  @UiThread
  public ReportInfoActivity_ViewBinding(ReportInfoActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportInfoActivity_ViewBinding(final ReportInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has a
    // different type, so a layout change breaks at binding time rather than later.
    target.lstInfo = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'lstInfo'", ExpandableListView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtCard = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'txtCard'", TextView.class);
    // Tabs are first found as plain views so that the same view can be cast into the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.txt_week, "field 'txt_week' and method 'onClick'");
    target.txt_week = Utils.castView(view, R.id.txt_week, "field 'txt_week'", TextView.class);
    viewTxtWeek = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // handled, so a double tap runs onClick once; all five tabs share the activity's single
    // onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_month, "field 'txt_month' and method 'onClick'");
    target.txt_month = Utils.castView(view, R.id.txt_month, "field 'txt_month'", TextView.class);
    viewTxtMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_months, "field 'txt_months' and method 'onClick'");
    target.txt_months = Utils.castView(view, R.id.txt_months, "field 'txt_months'", TextView.class);
    viewTxtMonths = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_year, "field 'txt_year' and method 'onClick'");
    target.txt_year = Utils.castView(view, R.id.txt_year, "field 'txt_year'", TextView.class);
    viewTxtYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_years, "field 'txt_years' and method 'onClick'");
    target.txt_years = Utils.castView(view, R.id.txt_years, "field 'txt_years'", TextView.class);
    viewTxtYears = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportInfoActivity target = this.target;
    // A second unbind fails instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after release; its code must not
    // touch them afterwards.
    target.lstInfo = null;
    target.txtName = null;
    target.txtCard = null;
    target.txt_week = null;
    target.txt_month = null;
    target.txt_months = null;
    target.txt_year = null;
    target.txt_years = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.rl_empty = null;

    // The listeners are removed as well, because each one holds a reference to the activity.
    viewTxtWeek.setOnClickListener(null);
    viewTxtWeek = null;
    viewTxtMonth.setOnClickListener(null);
    viewTxtMonth = null;
    viewTxtMonths.setOnClickListener(null);
    viewTxtMonths = null;
    viewTxtYear.setOnClickListener(null);
    viewTxtYear = null;
    viewTxtYears.setOnClickListener(null);
    viewTxtYears = null;
  }
}
