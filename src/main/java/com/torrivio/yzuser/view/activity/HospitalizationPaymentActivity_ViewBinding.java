/*
 * Connects HospitalizationPaymentActivity's fields to the views in its layout. Each required view
 * is looked up in the given source view and cast to the field's type. The area label is also wired
 * to the activity's onClick through a debouncing listener. unbind clears every field and that
 * listener, and it may run only once.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class HospitalizationPaymentActivity_ViewBinding implements Unbinder {
  private HospitalizationPaymentActivity target;

  private View view2131230948;

  @UiThread
  public HospitalizationPaymentActivity_ViewBinding(HospitalizationPaymentActivity target) {
    // Uses the window's decor view, so it only works after the activity has called setContentView,
    // which is why onCreate binds after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalizationPaymentActivity_ViewBinding(final HospitalizationPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hos_area, "field 'hosArea' and method 'onClick'");
    target.hosArea = Utils.castView(view, R.id.hos_area, "field 'hosArea'", TextView.class);
    // Kept so unbind can remove the click listener from this exact view.
    view2131230948 = view;
    // The debouncing listener drops taps that arrive in quick succession, so rapid double taps
    // send only one area request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txtCommName = Utils.findRequiredViewAsType(source, R.id.txt_comm_name, "field 'txtCommName'", TextView.class);
    target.txtWarn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txtWarn'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'edtName'", EditText.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'edtIdCard'", EditText.class);
    target.edtHosId = Utils.findRequiredViewAsType(source, R.id.hos_id, "field 'edtHosId'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalizationPaymentActivity target = this.target;
    // target is cleared before the fields, so a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hosArea = null;
    target.txtCommName = null;
    target.txtWarn = null;
    target.edtName = null;
    target.edtIdCard = null;
    target.edtHosId = null;
    target.btnNext = null;

    view2131230948.setOnClickListener(null);
    view2131230948 = null;
  }
}
