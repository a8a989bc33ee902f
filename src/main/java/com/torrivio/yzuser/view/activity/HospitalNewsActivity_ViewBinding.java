/*
 * Binds the news ListView and the empty-state view of a HospitalNewsActivity, and clears both on
 * unbind. The empty view is looked up without a type check, so any view class may carry rl_empty,
 * while lv_hospital_news must be a ListView. Running unbind a second time throws.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class HospitalNewsActivity_ViewBinding implements Unbinder {
    private HospitalNewsActivity target;

    @UiThread
    public HospitalNewsActivity_ViewBinding(HospitalNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalNewsActivity_ViewBinding(HospitalNewsActivity target, View source) {
        this.target = target;

        target.mNews = Utils.findRequiredViewAsType(source, R.id.lv_hospital_news, "field 'mNews'", ListView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNews = null;
        target.mEmptyView = null;
    }
}
