/*
 * Connects the activity's fields to views under a root view and routes clicks on seven views to
 * the activity's onClick. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor looks up each required view by id and keeps every view that gets a
 * listener in its own field. unbind later uses those fields to detach the listeners, after nulling
 * the activity's view fields, and can run only once.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class CommonPatientEditActivity_ViewBinding implements Unbinder {
  private CommonPatientEditActivity target;

  /**
   * Views that have click listeners, kept only so unbind can remove those listeners.
   */
  private View viewCtCardType;
  private View viewSendVerifyCode;
  private View viewCtRelationship;
  private View viewBtnAddPatient;
  private View viewSeeExample;
  private View viewBtnDelPatient;
  private View viewBtnSavePatient;

  @UiThread
  public CommonPatientEditActivity_ViewBinding(CommonPatientEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPatientEditActivity_ViewBinding(final CommonPatientEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not the given class; the
    // string names the field in that error message.
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'mPatientName'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // given a debouncing listener that passes the clicked view to target.onClick, whose switch on
    // the view id picks the action.
    view = Utils.findRequiredView(source, R.id.ct_card_type, "field 'ctCardType' and method 'onClick'");
    target.ctCardType = Utils.castView(view, R.id.ct_card_type, "field 'ctCardType'", TextView.class);
    viewCtCardType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPatientIdCard = Utils.findRequiredViewAsType(source, R.id.et_patient_card, "field 'mPatientIdCard'", EditText.class);
    target.mPatientPhone = Utils.findRequiredViewAsType(source, R.id.et_patient_phone, "field 'mPatientPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'send_verify_code' and method 'onClick'");
    target.send_verify_code = Utils.castView(view, R.id.send_verify_code, "field 'send_verify_code'", Button.class);
    viewSendVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAddPatientContent = Utils.findRequiredViewAsType(source, R.id.ll_add_patient, "field 'mAddPatientContent'", LinearLayout.class);
    target.mEditPatientLl = Utils.findRequiredViewAsType(source, R.id.ll_edit_patient, "field 'mEditPatientLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ct_relationship, "field 'mRelationshipSelector' and method 'onClick'");
    target.mRelationshipSelector = Utils.castView(view, R.id.ct_relationship, "field 'mRelationshipSelector'", CheckedTextView.class);
    viewCtRelationship = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_patient, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_add_patient, "field 'mSubmitBtn'", Button.class);
    viewBtnAddPatient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDefaultSwitch = Utils.findRequiredViewAsType(source, R.id.default_switch, "field 'mDefaultSwitch'", Switch.class);
    target.mDefaultHint = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'mDefaultHint'", TextView.class);
    // These three views have no field; they are only click targets.
    view = Utils.findRequiredView(source, R.id.see_example, "method 'onClick'");
    viewSeeExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_patient, "method 'onClick'");
    viewBtnDelPatient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_patient, "method 'onClick'");
    viewBtnSavePatient = view;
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
    CommonPatientEditActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no references to the released views.
    target.mPatientName = null;
    target.ctCardType = null;
    target.mPatientIdCard = null;
    target.mPatientPhone = null;
    target.etCode = null;
    target.send_verify_code = null;
    target.mAddPatientContent = null;
    target.mEditPatientLl = null;
    target.mRelationshipSelector = null;
    target.mScroll = null;
    target.mSubmitBtn = null;
    target.mDefaultSwitch = null;
    target.mDefaultHint = null;

    // Removing the listeners drops the references from the views back to the activity.
    viewCtCardType.setOnClickListener(null);
    viewCtCardType = null;
    viewSendVerifyCode.setOnClickListener(null);
    viewSendVerifyCode = null;
    viewCtRelationship.setOnClickListener(null);
    viewCtRelationship = null;
    viewBtnAddPatient.setOnClickListener(null);
    viewBtnAddPatient = null;
    viewSeeExample.setOnClickListener(null);
    viewSeeExample = null;
    viewBtnDelPatient.setOnClickListener(null);
    viewBtnDelPatient = null;
    viewBtnSavePatient.setOnClickListener(null);
    viewBtnSavePatient = null;
  }
}
