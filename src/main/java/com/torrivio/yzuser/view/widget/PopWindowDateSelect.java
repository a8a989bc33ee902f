/*
 * Builds a report-choice popup from pop_select_report. Its three clickable views share one click
 * listener, which tells them apart by view, and createPop wraps the content in a full-width,
 * content-high, focusable PopupWindow.
 */
package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.torrivio.yzuser.R;

public class PopWindowDateSelect {


    public static PopupWindow createSelectFunctionPop(Context activity, View.OnClickListener onClickListener){
        View contentView = View.inflate(activity, R.layout.pop_select_report, null);
        contentView.findViewById(R.id.txt_report).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.txt_hos_report).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.cancel).setOnClickListener(onClickListener);
        return createPop(contentView);
    }

    private static PopupWindow createPop(View contentView)  {
        PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // 0xffffff has a zero alpha byte, so this background is fully transparent. Having a
        // background set at all is what lets outside touches dismiss the window on older Android
        // releases.
        pop.setBackgroundDrawable(new ColorDrawable(0xffffff));
        return pop;
    }
}
