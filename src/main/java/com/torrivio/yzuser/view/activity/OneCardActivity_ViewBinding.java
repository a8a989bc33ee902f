/*
 * ButterKnife binding for OneCardActivity: the constructor fills eleven view fields of the
 * activity and attaches a debounced click listener to each of eight buttons, all forwarding to the
 * activity's single onClick. unbind undoes both halves, first nulling the activity's fields and
 * then detaching the listeners through references this class keeps for itself. The constructor
 * must run after the layout is set, and unbind only once.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class OneCardActivity_ViewBinding implements Unbinder {
  private OneCardActivity target;

  /**
   * Private copies of the clickable views, one per listener, which unbind still needs after the
   * activity's own fields are already null.
   */
  private View btnOneView;

  private View btnTwoView;

  private View btnThreeView;

  private View btnFourView;

  private View btnFiveView;

  private View btnSixView;

  private View btnSevenView;

  private View btnTopayView;

  @UiThread
  public OneCardActivity_ViewBinding(OneCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneCardActivity_ViewBinding(final OneCardActivity target, View source) {
    this.target = target;

    View view;
    target.btn_one = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btn_one'", Button.class);
    target.btn_two = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btn_two'", Button.class);
    target.btn_three = Utils.findRequiredViewAsType(source, R.id.btn_three, "field 'btn_three'", Button.class);
    target.btn_four = Utils.findRequiredViewAsType(source, R.id.btn_four, "field 'btn_four'", Button.class);
    target.btn_five = Utils.findRequiredViewAsType(source, R.id.btn_five, "field 'btn_five'", Button.class);
    target.btn_six = Utils.findRequiredViewAsType(source, R.id.btn_six, "field 'btn_six'", Button.class);
    target.btn_seven = Utils.findRequiredViewAsType(source, R.id.btn_seven, "field 'btn_seven'", Button.class);
    // The view with id btn_topay is stored in the field btn_go_pay, so the id and the field name
    // differ here.
    target.btn_go_pay = Utils.findRequiredViewAsType(source, R.id.btn_topay, "field 'btn_go_pay'", Button.class);
    target.rl_patient = Utils.findRequiredViewAsType(source, R.id.rl_patient, "field 'rl_patient'", RelativeLayout.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
    // txt_money is typed as EditText, so the layout's txt_money view must be an EditText or the
    // lookup throws.
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", EditText.class);
    // Each button is looked up a second time as a plain View for its listener, and the description
    // now names the method, so a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_one, "method 'onClick'");
    btnOneView = view;
    // ButterKnife's debouncing listener drops a tap that follows another before the main thread
    // catches up, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick gets only the tapped view, so it must tell the eight buttons apart from that
        // view, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "method 'onClick'");
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "method 'onClick'");
    btnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_four, "method 'onClick'");
    btnFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_five, "method 'onClick'");
    btnFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_six, "method 'onClick'");
    btnSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_seven, "method 'onClick'");
    btnSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topay, "method 'onClick'");
    btnTopayView = view;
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
    OneCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws above instead of running on cleared
    // state.
    this.target = null;

    target.btn_one = null;
    target.btn_two = null;
    target.btn_three = null;
    target.btn_four = null;
    target.btn_five = null;
    target.btn_six = null;
    target.btn_seven = null;
    target.btn_go_pay = null;
    target.rl_patient = null;
    target.txt_total = null;
    target.txt_money = null;

    // Detaching each listener releases the activity that the listener captured, even if the views
    // themselves outlive this binding.
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
    btnThreeView.setOnClickListener(null);
    btnThreeView = null;
    btnFourView.setOnClickListener(null);
    btnFourView = null;
    btnFiveView.setOnClickListener(null);
    btnFiveView = null;
    btnSixView.setOnClickListener(null);
    btnSixView = null;
    btnSevenView.setOnClickListener(null);
    btnSevenView = null;
    btnTopayView.setOnClickListener(null);
    btnTopayView = null;
  }
}
