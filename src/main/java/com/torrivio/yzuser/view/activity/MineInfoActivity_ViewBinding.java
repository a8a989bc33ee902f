/*
 * Connects MineInfoActivity's view fields and click handler to a view tree. The constructor looks
 * up each required view by id, assigns it to the activity's field, and sends clicks on the five
 * row views to the activity's single onClick, which switches on the view id. The row views are
 * kept only so unbind can detach their listeners. unbind clears the activity's fields and these
 * references, and it may run only once.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.CircleImage;

public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  private View sexViewId;
  private View user_headViewId;
  private View rl_nameViewId;
  private View rl_work_officeViewId;
  private View rl_addrViewId;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the set content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.mUserPhoto = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'mUserPhoto'", CircleImage.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'mUserSex'", TextView.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", TextView.class);
    target.mUserOffice = Utils.findRequiredViewAsType(source, R.id.user_office, "field 'mUserOffice'", TextView.class);
    target.mUserAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'mUserAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    sexViewId = view;
    // DebouncingOnClickListener ignores a further click arriving before the next main-thread
    // frame, across all such listeners. A double tap therefore does not open two screens or
    // popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_head, "method 'onClick'");
    user_headViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onClick'");
    rl_nameViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_work_office, "method 'onClick'");
    rl_work_officeViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addr, "method 'onClick'");
    rl_addrViewId = view;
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
    MineInfoActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserPhoto = null;
    target.mUserName = null;
    target.mUserSex = null;
    target.mUserPhone = null;
    target.mUserOffice = null;
    target.mUserAddress = null;

    // Each listener is removed before its reference is dropped, so the row views no longer call
    // into the activity.
    sexViewId.setOnClickListener(null);
    sexViewId = null;
    user_headViewId.setOnClickListener(null);
    user_headViewId = null;
    rl_nameViewId.setOnClickListener(null);
    rl_nameViewId = null;
    rl_work_officeViewId.setOnClickListener(null);
    rl_work_officeViewId = null;
    rl_addrViewId.setOnClickListener(null);
    rl_addrViewId = null;
  }
}
