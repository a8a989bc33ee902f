/*
 * Binds QueueDepActivity's list, empty panel, list container and date label by id under a root
 * view, and nulls them again on unbind.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class QueueDepActivity_ViewBinding implements Unbinder {
  private QueueDepActivity target;

  @UiThread
  public QueueDepActivity_ViewBinding(QueueDepActivity target) {
    // Searching from the decor view requires the content view to be set first, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueDepActivity_ViewBinding(QueueDepActivity target, View source) {
    this.target = target;

    target.lstQueue = Utils.findRequiredViewAsType(source, R.id.lst_queue, "field 'lstQueue'", ListView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueDepActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstQueue = null;
    target.rlEmpty = null;
    target.llList = null;
    target.txtDate = null;
  }
}
