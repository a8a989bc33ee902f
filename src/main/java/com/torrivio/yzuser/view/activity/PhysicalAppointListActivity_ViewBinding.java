/*
 * Connects PhysicalAppointListActivity to its layout. It looks up hosArea and lstAppoint in the
 * given root view and sends clicks on hosArea to the activity's onClick through a debouncing
 * listener. unbind reverses this once by clearing both fields and the listener; a second call
 * throws IllegalStateException.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class PhysicalAppointListActivity_ViewBinding implements Unbinder {
  private PhysicalAppointListActivity target;

  private View viewHosArea;

  @UiThread
  public PhysicalAppointListActivity_ViewBinding(PhysicalAppointListActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalAppointListActivity_ViewBinding(final PhysicalAppointListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hos_area, "field 'hosArea' and method 'onClick'");
    target.hosArea = Utils.castView(view, R.id.hos_area, "field 'hosArea'", TextView.class);
    // This view is kept so that unbind can still remove its click listener after the activity's
    // fields have been nulled.
    viewHosArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lstAppoint = Utils.findRequiredViewAsType(source, R.id.lst_appoint_list, "field 'lstAppoint'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalAppointListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hosArea = null;
    target.lstAppoint = null;

    viewHosArea.setOnClickListener(null);
    viewHosArea = null;
  }
}
