/*
 * Connects SettingsActivity to its layout. It finds the phone TextView and six clickable views by
 * id, and gives each clickable view a debounced listener that forwards to target.onClick. It keeps
 * those views so unbind can detach them. It must be created after the content view is set, and
 * unbind may run only once.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

/**
 * Holds the bound activity and every clicked view, because unbind needs them to remove the
 * listeners.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View rlChangePhoneView;

  private View rlChangePwdView;

  private View rlAboutUsView;

  private View rlServiceView;

  private View rlSuggestionView;

  private View txtLoginoutView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_phone, "method 'onClick'");
    rlChangePhoneView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'onClick'");
    rlChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onClick'");
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suggestion, "method 'onClick'");
    rlSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_loginout, "method 'onClick'");
    txtLoginoutView = view;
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
    SettingsActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobile = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives it does not keep it alive.
    rlChangePhoneView.setOnClickListener(null);
    rlChangePhoneView = null;
    rlChangePwdView.setOnClickListener(null);
    rlChangePwdView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    rlSuggestionView.setOnClickListener(null);
    rlSuggestionView = null;
    txtLoginoutView.setOnClickListener(null);
    txtLoginoutView = null;
  }
}
