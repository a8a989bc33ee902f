/*
 * Connects SearchActivity's four view fields and its history delete button to the layout, and
 * undoes both on unbind. Clicks on the delete button go through a DebouncingOnClickListener to
 * SearchActivity.onClick. The one-argument constructor searches the activity's decor view.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * This keeps the delete button so unbind can remove its click listener.
   */
  private View deleteView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchContentList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'mSearchContentList'", RecyclerView.class);
    target.mSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'mSearchHistory'", ListView.class);
    target.mSearchHistoryContent = Utils.findRequiredView(source, R.id.search_history, "field 'mSearchHistoryContent'");
    target.mSearchContentEmpty = Utils.findRequiredView(source, R.id.rl_search_empty, "field 'mSearchContentEmpty'");
    // The description names the method, so a missing iv_search_delete is reported as onClick
    // failing to bind.
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchContentList = null;
    target.mSearchHistory = null;
    target.mSearchHistoryContent = null;
    target.mSearchContentEmpty = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
