/*
 * Connects the five tab views of PhysicalInfosActivity to its fields. The constructor looks up
 * each required view by id under the source root, checks its type and assigns it to the matching
 * field. unbind sets all five fields and the stored target to null, and it throws if the bindings
 * were already cleared.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class PhysicalInfosActivity_ViewBinding implements Unbinder {
  private PhysicalInfosActivity target;

  @UiThread
  public PhysicalInfosActivity_ViewBinding(PhysicalInfosActivity target) {
    // The lookup root defaults to the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalInfosActivity_ViewBinding(PhysicalInfosActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different type.
    target.mTopGroup = Utils.findRequiredViewAsType(source, R.id.top_group, "field 'mTopGroup'", RadioGroup.class);
    target.rb_report = Utils.findRequiredViewAsType(source, R.id.rb_report, "field 'rb_report'", RadioButton.class);
    target.rb_info = Utils.findRequiredViewAsType(source, R.id.rb_info, "field 'rb_info'", RadioButton.class);
    target.btn_report = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'btn_report'", ImageView.class);
    target.btn_info = Utils.findRequiredViewAsType(source, R.id.btn_info, "field 'btn_info'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalInfosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind throws instead of running
    // again.
    this.target = null;

    target.mTopGroup = null;
    target.rb_report = null;
    target.rb_info = null;
    target.btn_report = null;
    target.btn_info = null;
  }
}
