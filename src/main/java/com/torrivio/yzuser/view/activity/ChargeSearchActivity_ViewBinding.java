/*
 * Assigns ChargeSearchActivity's four layout-backed fields and sends clicks on the history-delete
 * icon to its onClick; unbind clears them and the listener, and throws if called twice. Lookups
 * throw at once when an id is missing or a typed view has the wrong class.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.LoadMoreListView;

public class ChargeSearchActivity_ViewBinding implements Unbinder {
  private ChargeSearchActivity target;

  private View view2131231003;

  @UiThread
  public ChargeSearchActivity_ViewBinding(ChargeSearchActivity target) {
    // Uses the window's decor view, so the activity must have set its layout first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeSearchActivity_ViewBinding(final ChargeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchList = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mSearchList'", LoadMoreListView.class);
    target.mSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'mSearchHistory'", ListView.class);
    // The two panels are kept as plain Views, so any view type in the layout fits them.
    target.mSearchHistoryContent = Utils.findRequiredView(source, R.id.search_history, "field 'mSearchHistoryContent'");
    target.mSearchContentEmpty = Utils.findRequiredView(source, R.id.rl_search_empty, "field 'mSearchContentEmpty'");
    // Only the click is bound; the icon itself is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "method 'onClick'");
    view2131231003 = view;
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
    ChargeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchList = null;
    target.mSearchHistory = null;
    target.mSearchHistoryContent = null;
    target.mSearchContentEmpty = null;

    // Removing the listener drops its reference to the activity before the view reference is
    // released.
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
  }
}
