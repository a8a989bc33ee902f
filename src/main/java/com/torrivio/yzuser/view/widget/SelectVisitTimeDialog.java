package com.torrivio.yzuser.view.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The visit-time dialog of AppointmentSelectTimeActivity. The screen only dismisses it on pause;
 * nothing builds it.
 */
public class SelectVisitTimeDialog extends Dialog {

    public SelectVisitTimeDialog(Context context) {
        super(context);
    }
}
