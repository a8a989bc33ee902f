/*
 * Attaches the seven views of a doctor schedule row to a SearchDoctorHolder's fields and detaches
 * them again. The constructor looks each view up by id in the row's root view and stores it,
 * type-checked, in the matching field; unbind clears the fields. A missing or wrongly typed view
 * makes the lookup throw, and the quoted field name goes into that error message.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class SearchContentAdapter$SearchDoctorHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards, which marks the binding as spent.
   */
  private SearchContentAdapter.SearchDoctorHolder target;

  @UiThread
  public SearchContentAdapter$SearchDoctorHolder_ViewBinding(SearchContentAdapter.SearchDoctorHolder target,
      View source) {
    this.target = target;

    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", ImageView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorTitle = Utils.findRequiredViewAsType(source, R.id.doc_title, "field 'mDoctorTitle'", TextView.class);
    target.mDoctorDes = Utils.findRequiredViewAsType(source, R.id.tv_doctor_des, "field 'mDoctorDes'", TextView.class);
    // The nested RecyclerView is bound like any other view; its layout manager and decoration are
    // set later by the holder's constructor.
    target.mAppointmentData = Utils.findRequiredViewAsType(source, R.id.rv_appointment_data, "field 'mAppointmentData'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.appointment_data_empty, "field 'mEmpty'", TextView.class);
    target.mShowMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'mShowMoreArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentAdapter.SearchDoctorHolder target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorTitle = null;
    target.mDoctorDes = null;
    target.mAppointmentData = null;
    target.mEmpty = null;
    target.mShowMoreArrow = null;
  }
}
