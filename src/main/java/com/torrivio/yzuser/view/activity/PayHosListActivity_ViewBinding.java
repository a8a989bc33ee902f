/*
 * Binds the list, the empty view and the four period tabs of PayHosListActivity. A click on any
 * tab goes to the activity's single onClick, which tells the tabs apart by id. Each tab view is
 * looked up once and used both as the field and as the click source. The view2131231436,
 * view2131231428, view2131231477 and view2131231478 fields keep those views so that unbind can
 * detach their listeners.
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

public class PayHosListActivity_ViewBinding implements Unbinder {
  private PayHosListActivity target;

  private View view2131231436;

  private View view2131231428;

  private View view2131231477;

  private View view2131231478;

  @UiThread
  public PayHosListActivity_ViewBinding(PayHosListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayHosListActivity_ViewBinding(final PayHosListActivity target, View source) {
    this.target = target;

    View view;
    target.lstMoney = Utils.findRequiredViewAsType(source, R.id.list_money, "field 'lstMoney'", ListView.class);
    // findRequiredView throws if the id is missing, and castView then throws if the view is not a
    // TextView. The message strings name the field and method for those errors.
    view = Utils.findRequiredView(source, R.id.txt_month, "field 'txt_month' and method 'onClick'");
    target.txt_month = Utils.castView(view, R.id.txt_month, "field 'txt_month'", TextView.class);
    view2131231436 = view;
    // Clicks are debounced, so a tap that arrives before the previous click has been handled is
    // dropped and sends no second query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_half_year, "field 'txt_half_year' and method 'onClick'");
    target.txt_half_year = Utils.castView(view, R.id.txt_half_year, "field 'txt_half_year'", TextView.class);
    view2131231428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_year, "field 'txt_year' and method 'onClick'");
    target.txt_year = Utils.castView(view, R.id.txt_year, "field 'txt_year'", TextView.class);
    view2131231477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_years, "field 'txt_years' and method 'onClick'");
    target.txt_years = Utils.castView(view, R.id.txt_years, "field 'txt_years'", TextView.class);
    view2131231478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayHosListActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstMoney = null;
    target.txt_month = null;
    target.txt_half_year = null;
    target.txt_year = null;
    target.txt_years = null;
    target.rl_empty = null;

    // Listeners are removed after the activity's fields are nulled. These fields still hold the
    // tab views at that point.
    view2131231436.setOnClickListener(null);
    view2131231436 = null;
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
    view2131231477.setOnClickListener(null);
    view2131231477 = null;
    view2131231478.setOnClickListener(null);
    view2131231478 = null;
  }
}
