/*
 * Binds DepartmentIntroduceActivity's view fields to the views in a root view and routes clicks on
 * three of them to the activity's onClick. The constructor must run after the layout is set, since
 * each lookup requires its view to exist. unbind undoes both halves: it nulls the activity's
 * fields and removes the click listeners, and it can run only once.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class DepartmentIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the binding as used up.
   */
  private DepartmentIntroduceActivity target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131689811;

  private View view2131689922;

  private View view2131689923;

  @UiThread
  public DepartmentIntroduceActivity_ViewBinding(DepartmentIntroduceActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentIntroduceActivity_ViewBinding(final DepartmentIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws if the id is missing or the view has another type, so
    // a layout change fails at bind time rather than later.
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_department_address, "field 'mDepartmentAddress'", TextView.class);
    target.outPatientType = Utils.findRequiredViewAsType(source, R.id.outpatientservicetype, "field 'outPatientType'", TextView.class);
    // Lookup and cast are split because this view is needed both for the field and for a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_department_brief_content, "field 'mDepartmentBriefContent' and method 'onClick'");
    target.mDepartmentBriefContent = Utils.castView(view, R.id.tv_department_brief_content, "field 'mDepartmentBriefContent'", TextView.class);
    view2131689922 = view;
    // Butter Knife's debouncing listener drops a second click that comes before the next frame, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_department_feature_content, "field 'mDepartmentFeatureContent' and method 'onClick'");
    target.mDepartmentFeatureContent = Utils.castView(view, R.id.tv_department_feature_content, "field 'mDepartmentFeatureContent'", TextView.class);
    view2131689923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_appointment_register, "field 'mGoAppointmentRegister' and method 'onClick'");
    target.mGoAppointmentRegister = Utils.castView(view, R.id.btn_go_appointment_register, "field 'mGoAppointmentRegister'", Button.class);
    view2131689811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.arrowOth = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'arrowOth'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentIntroduceActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepartmentName = null;
    target.mDepartmentAddress = null;
    target.outPatientType = null;
    target.mDepartmentBriefContent = null;
    target.mDepartmentFeatureContent = null;
    target.mGoAppointmentRegister = null;
    target.arrow = null;
    target.arrowOth = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    view2131689922.setOnClickListener(null);
    view2131689922 = null;
    view2131689923.setOnClickListener(null);
    view2131689923 = null;
    view2131689811.setOnClickListener(null);
    view2131689811 = null;
  }
}
