/*
 * Binds the history screen's list, patient name, two tab labels and empty-state views into an
 * AppointmentHistoryActivity, and sends clicks on both tabs and the patient card to its onClick.
 * Each required lookup under the source view throws if the view is missing or has the wrong type.
 * Clickable views are kept here so unbind can remove their listeners, and a second unbind call
 * throws.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class AppointmentHistoryActivity_ViewBinding implements Unbinder {

    private AppointmentHistoryActivity target;

    private View txtPlatfomView;
    private View txtOtherView;
    /**
     * The patient card has no field on the activity; this reference exists only so its listener
     * can be removed.
     */
    private View rlPatientInfoView;

    @UiThread
    public AppointmentHistoryActivity_ViewBinding(AppointmentHistoryActivity target) {
        // Searches from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointmentHistoryActivity_ViewBinding(final AppointmentHistoryActivity target, View source) {
        this.target = target;

        target.mAppointmentHistoryList = Utils.findRequiredViewAsType(source, R.id.appointment_history_list, "field 'mAppointmentHistoryList'", RecyclerView.class);
        target.mPatientName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mPatientName'", TextView.class);

        View view;
        // Each tab is found once, cast into its field, stored here and given a debounced listener
        // that calls the shared onClick.
        view = Utils.findRequiredView(source, R.id.txt_platfom, "field 'txtPlatfom' and method 'onClick'");
        target.txtPlatfom = Utils.castView(view, R.id.txt_platfom, "field 'txtPlatfom'", TextView.class);
        txtPlatfomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_other, "field 'txtOther' and method 'onClick'");
        target.txtOther = Utils.castView(view, R.id.txt_other, "field 'txtOther'", TextView.class);
        txtOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyView'", RelativeLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // The patient card is bound for its click only.
        view = Utils.findRequiredView(source, R.id.rl_patient_info, "method 'onClick'");
        rlPatientInfoView = view;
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
        AppointmentHistoryActivity target = this.target;
        // Clearing target first makes any later unbind call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppointmentHistoryList = null;
        target.mPatientName = null;
        target.txtPlatfom = null;
        target.txtOther = null;
        target.mEmptyView = null;
        target.tvEmpty = null;

        // Detaching the listeners drops each view's hold on the activity through the anonymous
        // listeners.
        txtPlatfomView.setOnClickListener(null);
        txtPlatfomView = null;
        txtOtherView.setOnClickListener(null);
        txtOtherView = null;

        rlPatientInfoView.setOnClickListener(null);
        rlPatientInfoView = null;

    }
}
