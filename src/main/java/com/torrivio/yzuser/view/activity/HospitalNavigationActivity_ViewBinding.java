/*
 * Connects the east and west guide buttons of a HospitalNavigationActivity to its onClick, and
 * removes that connection on unbind. The one-argument constructor searches the activity's window
 * decor view. The two-argument constructor looks up each button, keeps it in a field, and gives it
 * a debouncing listener that passes the clicked view to the activity. The binding can be unbound
 * once: unbind clears the target and detaches both listeners.
 */
package com.torrivio.yzuser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.yzuser.R;

public class HospitalNavigationActivity_ViewBinding implements Unbinder {
    private HospitalNavigationActivity target;

    /**
     * The button is kept here so unbind can detach its listener; the field below does the same for
     * the west button.
     */
    private View view2131230903;
    private View view2131231516;

    @UiThread
    public HospitalNavigationActivity_ViewBinding(HospitalNavigationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalNavigationActivity_ViewBinding(final HospitalNavigationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the searched view holds no east_guide, and the quoted text
        // names the binding in that error.
        view = Utils.findRequiredView(source, R.id.east_guide, "method 'onClick'");
        view2131230903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.west_guide, "method 'onClick'");
        view2131231516 = view;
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
        // A second call throws, so each binding is released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131230903.setOnClickListener(null);
        view2131230903 = null;
        view2131231516.setOnClickListener(null);
        view2131231516 = null;
    }
}
