/*
 * Binds ReportDetailActivity's seven annotated view fields to views found by id under a root view,
 * with no click handlers. The one-argument constructor uses the window's decor view as that root.
 * unbind nulls every field and the target, and it throws if it is called a second time.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.torrivio.yzuser.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the view is missing or is not of the given
    // class.
    target.txtRename = Utils.findRequiredViewAsType(source, R.id.txt_rename, "field 'txtRename'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.hosArea = Utils.findRequiredViewAsType(source, R.id.hos_area, "field 'hosArea'", TextView.class);
    target.inspect_date = Utils.findRequiredViewAsType(source, R.id.inspect_date, "field 'inspect_date'", TextView.class);
    target.webPdf = Utils.findRequiredViewAsType(source, R.id.web_pdf, "field 'webPdf'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.txtRename = null;
    target.real_name = null;
    target.age = null;
    target.sex = null;
    target.hosArea = null;
    target.inspect_date = null;
    target.webPdf = null;
  }
}
