/*
 * Wires the views of a payment screen into fields of HosToPayActivity and sends clicks on four
 * buttons to the activity's single onClick(View). The view-taking constructor looks up each view
 * by id and casts it where a field receives it. It keeps the three amount buttons and the pay
 * button in private fields so that unbind can detach their listeners later. unbind must run once
 * after binding: it clears the activity's fields and listeners, and a second call throws.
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

public class HosToPayActivity_ViewBinding implements Unbinder {
  private HosToPayActivity target;

  private View btnOneView;
  private View btnTwoView;
  private View btnThreeView;
  private View btnGoPayView;

  @UiThread
  public HosToPayActivity_ViewBinding(HosToPayActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HosToPayActivity_ViewBinding(final HosToPayActivity target, View source) {
    this.target = target;

    View view;
    target.real_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'real_name'", TextView.class);
    target.tv_hos_id = Utils.findRequiredViewAsType(source, R.id.tv_hos_id, "field 'tv_hos_id'", TextView.class);
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", EditText.class);
    // The description string is used only in the error raised when the id is missing; it names
    // both the field and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btn_one' and method 'onClick'");
    target.btn_one = Utils.castView(view, R.id.btn_one, "field 'btn_one'", Button.class);
    btnOneView = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btn_two' and method 'onClick'");
    target.btn_two = Utils.castView(view, R.id.btn_two, "field 'btn_two'", Button.class);
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'btn_three' and method 'onClick'");
    target.btn_three = Utils.castView(view, R.id.btn_three, "field 'btn_three'", Button.class);
    btnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button has no field on the activity and only its listener is bound, so btnGoPayView
    // is the only reference unbind has for removing that listener.
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "method 'onClick'");
    btnGoPayView = view;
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
    HosToPayActivity target = this.target;
    // Nulling target right after this check makes a repeated call fail fast instead of clearing
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.real_name = null;
    target.tv_hos_id = null;
    target.txt_money = null;
    target.btn_one = null;
    target.btn_two = null;
    target.btn_three = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which reach
    // the activity through target.
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
    btnThreeView.setOnClickListener(null);
    btnThreeView = null;
    btnGoPayView.setOnClickListener(null);
    btnGoPayView = null;
  }
}
