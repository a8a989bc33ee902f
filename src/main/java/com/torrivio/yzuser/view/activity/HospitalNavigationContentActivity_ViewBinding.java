/*
 * Fills the WebView and the two TextView fields of a HospitalNavigationContentActivity from its
 * layout, and sets them back to null on unbind. The one-argument constructor searches the window's
 * decor view. findRequiredViewAsType throws when an id is missing or its view has another class,
 * so the layout must keep these ids with these view types.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class HospitalNavigationContentActivity_ViewBinding implements Unbinder {
    private HospitalNavigationContentActivity target;

    @UiThread
    public HospitalNavigationContentActivity_ViewBinding(HospitalNavigationContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalNavigationContentActivity_ViewBinding(HospitalNavigationContentActivity target, View source) {
        this.target = target;

        target.mHospitalNavigation = Utils.findRequiredViewAsType(source, R.id.wv_hospital_navigation, "field 'mHospitalNavigation'", WebView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this binding drop its own reference first while still clearing the
        // activity's fields.
        HospitalNavigationContentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHospitalNavigation = null;
        target.txtName = null;
        target.txtTime = null;
    }
}
