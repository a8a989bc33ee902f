/*
 * Connects MineInfoChangeActivity's three views and its delete-button click handler. The delete
 * view is looked up once and used both as the mDeleteBtn field and as the click source. unbind
 * clears the fields, detaches the listener, and throws if called a second time.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class MineInfoChangeActivity_ViewBinding implements Unbinder {
  private MineInfoChangeActivity target;

  private View delete_btnViewId;

  @UiThread
  public MineInfoChangeActivity_ViewBinding(MineInfoChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoChangeActivity_ViewBinding(final MineInfoChangeActivity target, View source) {
    this.target = target;

    View view;
    target.mChangeInfoEt = Utils.findRequiredViewAsType(source, R.id.et_personal_info, "field 'mChangeInfoEt'", EditText.class);
    // The single lookup serves both uses, which is why the error text names the field and the
    // method. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'mDeleteBtn' and method 'onClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.delete_btn, "field 'mDeleteBtn'", ImageView.class);
    delete_btnViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxLimit = Utils.findRequiredViewAsType(source, R.id.tx_limit, "field 'mTxLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangeInfoEt = null;
    target.mDeleteBtn = null;
    target.mTxLimit = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    delete_btnViewId.setOnClickListener(null);
    delete_btnViewId = null;
  }
}
