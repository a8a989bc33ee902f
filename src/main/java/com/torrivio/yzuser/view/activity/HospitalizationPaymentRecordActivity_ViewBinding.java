/*
 * Binds the list, empty panel, search field, patient header views and ll_list of
 * HospitalizationPaymentRecordActivity from a source view into the activity's fields. Clicks on
 * the search button go to the activity's onClick through a debouncing listener. unbind undoes
 * these steps and works only once.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class HospitalizationPaymentRecordActivity_ViewBinding implements Unbinder {
    private HospitalizationPaymentRecordActivity target;

    /**
     * The search button has no field in the activity, so this is the only reference unbind can use
     * to detach its listener.
     */
    private View view2131231456;

    @UiThread
    public HospitalizationPaymentRecordActivity_ViewBinding(HospitalizationPaymentRecordActivity target) {
        // The decor view is the lookup root, so setContentView has to have run before this binding
        // is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalizationPaymentRecordActivity_ViewBinding(final HospitalizationPaymentRecordActivity target, View source) {
        this.target = target;

        View view;
        target.lstPaymentRecord = Utils.findRequiredViewAsType(source, R.id.lst_payment_record, "field 'lstPaymentRecord'", ListView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'edtSearch'", EditText.class);
        target.patientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'patientName'", TextView.class);
        target.patientDate = Utils.findRequiredViewAsType(source, R.id.tv_patient_date, "field 'patientDate'", TextView.class);
        target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
        // The description names only the method, because this view is wanted just for its clicks;
        // if the view is missing, the binding fails here when it is built.
        view = Utils.findRequiredView(source, R.id.txt_search, "method 'onClick'");
        view2131231456 = view;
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
        HospitalizationPaymentRecordActivity target = this.target;
        // A second call throws; the target is nulled before the fields are cleared so that a
        // repeat call is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lstPaymentRecord = null;
        target.rlEmpty = null;
        target.edtSearch = null;
        target.patientName = null;
        target.patientDate = null;
        target.ll_list = null;

        view2131231456.setOnClickListener(null);
        view2131231456 = null;
    }
}
