/*
 * Wires HospitalizationPaymentInfoActivity to its layout with ButterKnife. The constructor looks
 * up seven text views and the pay button in a source view and stores them in the activity's
 * fields. Clicks on that button reach the activity's onClick through a debouncing listener. unbind
 * releases all of it and clears the target, so each binding is built once and unbound once.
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

public class HospitalizationPaymentInfoActivity_ViewBinding implements Unbinder {
    private HospitalizationPaymentInfoActivity target;

    /**
     * Keeps the pay button so unbind can still detach its click listener after the activity's own
     * field has been nulled.
     */
    private View view2131230817;

    @UiThread
    public HospitalizationPaymentInfoActivity_ViewBinding(HospitalizationPaymentInfoActivity target) {
        // The window's decor view is the search root, so the activity's content must already be
        // set when this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalizationPaymentInfoActivity_ViewBinding(final HospitalizationPaymentInfoActivity target, View source) {
        this.target = target;

        View view;
        target.remain_amt = Utils.findRequiredViewAsType(source, R.id.remain_amt, "field 'remain_amt'", TextView.class);
        target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
        target.hos_id = Utils.findRequiredViewAsType(source, R.id.hos_id, "field 'hos_id'", TextView.class);
        target.hos_area = Utils.findRequiredViewAsType(source, R.id.hos_area, "field 'hos_area'", TextView.class);
        target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
        target.totle_amt = Utils.findRequiredViewAsType(source, R.id.totle_amt, "field 'totle_amt'", TextView.class);
        target.used_amt = Utils.findRequiredViewAsType(source, R.id.used_amt, "field 'used_amt'", TextView.class);
        // One lookup serves both the field and the click handler, and the description names both,
        // so a missing view reports each use.
        view = Utils.findRequiredView(source, R.id.btn_topay, "field 'btn_topay' and method 'onClick'");
        target.btn_topay = Utils.castView(view, R.id.btn_topay, "field 'btn_topay'", TextView.class);
        view2131230817 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalizationPaymentInfoActivity target = this.target;
        // A second unbind fails here instead of touching released views; target is nulled before
        // the fields so that a repeat call is caught by this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remain_amt = null;
        target.real_name = null;
        target.hos_id = null;
        target.hos_area = null;
        target.department = null;
        target.totle_amt = null;
        target.used_amt = null;
        target.btn_topay = null;

        view2131230817.setOnClickListener(null);
        view2131230817 = null;
    }
}
