/*
 * Connects nine views of PregmentActivity to its fields. The constructor looks up each required
 * view by id under the source root, checks its type and assigns it to the matching field. unbind
 * sets every one of those fields and the stored target to null, so the activity's view fields are
 * empty afterwards, and a second unbind throws.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class PregmentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private PregmentActivity target;

  @UiThread
  public PregmentActivity_ViewBinding(PregmentActivity target) {
    // The lookup root defaults to the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PregmentActivity_ViewBinding(PregmentActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view is not
    // of the requested type. Construction therefore fails as a whole instead of leaving some
    // fields unset.
    target.txt_pro = Utils.findRequiredViewAsType(source, R.id.txt_pro, "field 'txt_pro'", TextView.class);
    target.txt_warn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txt_warn'", TextView.class);
    target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_week = Utils.findRequiredViewAsType(source, R.id.txt_week, "field 'txt_week'", TextView.class);
    target.txt_birth = Utils.findRequiredViewAsType(source, R.id.txt_birth, "field 'txt_birth'", TextView.class);
    target.txt_center_week = Utils.findRequiredViewAsType(source, R.id.txt_center_week, "field 'txt_center_week'", TextView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.warn_date = Utils.findRequiredViewAsType(source, R.id.warn_date, "field 'warn_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PregmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call throws before touching
    // them.
    this.target = null;

    target.txt_pro = null;
    target.txt_warn = null;
    target.txt_info = null;
    target.txt_date = null;
    target.txt_week = null;
    target.txt_birth = null;
    target.txt_center_week = null;
    target.ll_more = null;
    target.warn_date = null;
  }
}
