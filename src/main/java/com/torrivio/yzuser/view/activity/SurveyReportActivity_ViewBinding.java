/*
 * Finds the seven report views by id under the activity's decor view and stores them in
 * SurveyReportActivity's fields. No click listeners are set, so unbind only nulls those fields,
 * and it throws if called a second time.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class SurveyReportActivity_ViewBinding implements Unbinder {
  private SurveyReportActivity target;

  @UiThread
  public SurveyReportActivity_ViewBinding(SurveyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyReportActivity_ViewBinding(SurveyReportActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the layout lacks the id or the view
    // has another type.
    target.txtRename = Utils.findRequiredViewAsType(source, R.id.txt_rename, "field 'txtRename'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.inspect_date = Utils.findRequiredViewAsType(source, R.id.inspect_date, "field 'inspect_date'", TextView.class);
    target.list_result = Utils.findRequiredViewAsType(source, R.id.list_result, "field 'list_result'", ListView.class);
    target.ll_sex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.txtRename = null;
    target.real_name = null;
    target.age = null;
    target.sex = null;
    target.inspect_date = null;
    target.list_result = null;
    target.ll_sex = null;
  }
}
