/*
 * Binds six views of a HospitalizationCostActivity and sends clicks on the calendar icon to its
 * onClick, keeping the icon so unbind can detach the listener. The one-argument constructor
 * searches the window's decor view; the two-argument one accepts any root that holds these ids.
 * Each typed lookup throws when its id is missing or its view has another class, which ties the
 * activity's fields to the view types in its layout. unbind clears the target, all six fields and
 * the listener, and throws on a second call.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class HospitalizationCostActivity_ViewBinding implements Unbinder {
    private HospitalizationCostActivity target;

    /**
     * The icon has no field on the activity, so it is kept here; unbind needs it to remove the
     * listener.
     */
    private View view2131230951;

    @UiThread
    public HospitalizationCostActivity_ViewBinding(HospitalizationCostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalizationCostActivity_ViewBinding(final HospitalizationCostActivity target, View source) {
        this.target = target;

        View view;
        target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
        target.totle_amt = Utils.findRequiredViewAsType(source, R.id.totle_amt, "field 'totle_amt'", TextView.class);
        target.tv_patient_date = Utils.findRequiredViewAsType(source, R.id.tv_patient_date, "field 'tv_patient_date'", TextView.class);
        target.lstCost = Utils.findRequiredViewAsType(source, R.id.lst_cost, "field 'lstCost'", ListView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.icon_calendar_white, "method 'onClick'");
        view2131230951 = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another, so a
        // quick double tap opens one date picker, not two.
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
        HospitalizationCostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding forgets the activity first, through the local copy, so any later unbind
        // fails at the check above.
        this.target = null;

        target.tv_patient_name = null;
        target.totle_amt = null;
        target.tv_patient_date = null;
        target.lstCost = null;
        target.rlEmpty = null;
        target.ll_list = null;

        view2131230951.setOnClickListener(null);
        view2131230951 = null;
    }
}
