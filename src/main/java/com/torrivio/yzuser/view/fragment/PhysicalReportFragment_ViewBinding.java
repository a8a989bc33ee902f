/*
 * Wires nine views of PhysicalReportFragment's layout: the suggestion and conclusion texts, the
 * result list, the item name, the patient name, age, sex, inspection date and doctor fields. Each
 * view is looked up by id and cast to its declared type. The constructor runs on the UI thread
 * after inflation, so a missing id or a wrong view class throws before the fragment uses any
 * field. unbind nulls every field, so the fragment no longer refers to these views.
 */
package com.torrivio.yzuser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class PhysicalReportFragment_ViewBinding implements Unbinder {
  private PhysicalReportFragment target;

  @UiThread
  public PhysicalReportFragment_ViewBinding(PhysicalReportFragment target, View source) {
    this.target = target;

    target.txtSugg = Utils.findRequiredViewAsType(source, R.id.txt_sugg, "field 'txtSugg'", TextView.class);
    target.list_result = Utils.findRequiredViewAsType(source, R.id.list_result, "field 'list_result'", ListView.class);
    target.txt_conclusion = Utils.findRequiredViewAsType(source, R.id.txt_conclusion, "field 'txt_conclusion'", TextView.class);
    target.txt_rename = Utils.findRequiredViewAsType(source, R.id.txt_rename, "field 'txt_rename'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.inspect_date = Utils.findRequiredViewAsType(source, R.id.inspect_date, "field 'inspect_date'", TextView.class);
    target.txt_doctor = Utils.findRequiredViewAsType(source, R.id.txt_doctor, "field 'txt_doctor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above instead of
    // running again.
    this.target = null;

    target.txtSugg = null;
    target.list_result = null;
    target.txt_conclusion = null;
    target.txt_rename = null;
    target.real_name = null;
    target.age = null;
    target.sex = null;
    target.inspect_date = null;
    target.txt_doctor = null;
  }
}
