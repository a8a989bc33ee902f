/*
 * ButterKnife binding for MineFragment. The constructor looks up the name and avatar views and
 * sends clicks on eight views to the fragment's single onClick. It keeps a reference to each
 * clicked view so that unbind can detach the listeners and release the fragment. The constructor
 * must run on the UI thread; unbind may be called only once.
 */
package com.torrivio.yzuser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.CircleImage;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so that unbind can remove the click listener from each view; the fragment never
   * reads these fields.
   */
  private View imgHeadView;
  private View rlSettingsView;
  private View appointmentHistoryView;
  private View rlCommonPatientView;
  private View recordPatientView;
  private View recordInhosView;
  private View physicalAppointView;
  private View myCodeView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mUserName'", TextView.class);
    // The avatar view is looked up once and used both as the mUserImage field and as a click
    // source, so the view is found first and then cast to CircleImage.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mUserImage' and method 'onClick'");
    target.mUserImage = Utils.castView(view, R.id.img_head, "field 'mUserImage'", CircleImage.class);
    imgHeadView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one has
    // been handled, so a fast double tap does not start the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so each listener holds the fragment until
        // unbind removes the listener.
        target.onClick(p0);
      }
    });
    // "method 'onClick'" is the description ButterKnife puts in the exception if rl_settings is
    // missing from the layout.
    rlSettingsView = Utils.findRequiredView(source, R.id.rl_settings, "method 'onClick'");
    rlSettingsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    appointmentHistoryView = Utils.findRequiredView(source, R.id.appointment_history, "method 'onClick'");
    appointmentHistoryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    rlCommonPatientView = Utils.findRequiredView(source, R.id.rl_common_patient, "method 'onClick'");
    rlCommonPatientView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // record_patient, physical_appoint and my_code are wired the same way, even though onClick
    // only shows a toast for them.
    recordPatientView = Utils.findRequiredView(source, R.id.record_patient, "method 'onClick'");
    recordPatientView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    recordInhosView = Utils.findRequiredView(source, R.id.record_inhos, "method 'onClick'");
    recordInhosView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    physicalAppointView = Utils.findRequiredView(source, R.id.physical_appoint, "method 'onClick'");
    physicalAppointView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    myCodeView = Utils.findRequiredView(source, R.id.my_code, "method 'onClick'");
    myCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails here because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mUserImage = null;

    // Removing each listener before dropping the reference breaks the path from the views back to
    // the fragment through the captured target.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    rlSettingsView.setOnClickListener(null);
    rlSettingsView = null;
    appointmentHistoryView.setOnClickListener(null);
    appointmentHistoryView = null;
    rlCommonPatientView.setOnClickListener(null);
    rlCommonPatientView = null;
    recordPatientView.setOnClickListener(null);
    recordPatientView = null;
    recordInhosView.setOnClickListener(null);
    recordInhosView = null;
    physicalAppointView.setOnClickListener(null);
    physicalAppointView = null;
    myCodeView.setOnClickListener(null);
    myCodeView = null;
  }
}
