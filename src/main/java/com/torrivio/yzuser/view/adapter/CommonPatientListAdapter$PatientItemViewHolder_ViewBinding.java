/*
 * Connects a PatientItemViewHolder to its row views. For each field it finds the required view by
 * id in the source view, checks it against the field's type, and assigns it to the holder. unbind
 * nulls the same nine fields and the stored holder, and a second call throws
 * IllegalStateException. No click listeners are attached here, because the holder sets its own.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class CommonPatientListAdapter$PatientItemViewHolder_ViewBinding implements Unbinder {
  private CommonPatientListAdapter.PatientItemViewHolder target;

  @UiThread
  public CommonPatientListAdapter$PatientItemViewHolder_ViewBinding(
      CommonPatientListAdapter.PatientItemViewHolder target, View source) {
    this.target = target;

    // Either of the adapter's two row layouts may be bound through this class, so every id below
    // must exist in both; a missing one throws when the holder is built.
    target.mSelectPatient = Utils.findRequiredViewAsType(source, R.id.iv_select_patient, "field 'mSelectPatient'", ImageView.class);
    target.mCommonPatient = Utils.findRequiredViewAsType(source, R.id.common_patient_hint, "field 'mCommonPatient'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mPatientIDCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_idCard_content, "field 'mPatientIDCard'", TextView.class);
    target.mPatientEditor = Utils.findRequiredViewAsType(source, R.id.iv_patient_editor, "field 'mPatientEditor'", ImageView.class);
    target.mDefaultPatient = Utils.findRequiredViewAsType(source, R.id.cb_select_default_patient, "field 'mDefaultPatient'", CheckBox.class);
    target.mRelationShip = Utils.findRequiredViewAsType(source, R.id.relationship, "field 'mRelationShip'", TextView.class);
    // txtAuthorized is checked as a LinearLayout, so the view with that id must have that type in
    // both layouts.
    target.txtAuthorized = Utils.findRequiredViewAsType(source, R.id.txt_authorized, "field 'txtAuthorized'", LinearLayout.class);
    target.txtUnauthorized = Utils.findRequiredViewAsType(source, R.id.txt_unauthorized, "field 'txtUnauthorized'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPatientListAdapter.PatientItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind stops at the check above.
    this.target = null;

    target.mSelectPatient = null;
    target.mCommonPatient = null;
    target.mPatientName = null;
    target.mPatientIDCard = null;
    target.mPatientEditor = null;
    target.mDefaultPatient = null;
    target.mRelationShip = null;
    target.txtAuthorized = null;
    target.txtUnauthorized = null;
  }
}
