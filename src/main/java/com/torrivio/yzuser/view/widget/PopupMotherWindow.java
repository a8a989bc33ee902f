/*
 * Builds a picker popup from pop_select_mother. A WheelView filled with the MotherBean list
 * reports its choice to onItemSelectListener, while cancel and confirm share onClickListener,
 * which tells them apart by view. createPop makes the window full-width, content-high, focusable
 * and dismissible by outside touch.
 */
package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.MotherBean;

import java.util.List;

public class PopupMotherWindow {

    public static PopupWindow createSelectFunctionPop(Context context, List<MotherBean> dataList, View.OnClickListener onClickListener, WheelView.onSelectListener onItemSelectListener){
        View contentView = View.inflate(context, R.layout.pop_select_mother, null);
        WheelView lstMother = (WheelView) contentView.findViewById(R.id.lst_st_time);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(onClickListener);
        lstMother.setData(dataList);
        lstMother.setOnSelectListener(onItemSelectListener);
        return createPop(contentView);
    }

    private static PopupWindow createPop(View contentView)  {
        PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // 0xffffff has zero alpha, so the background is transparent. A background is still needed
        // for outside touches to dismiss the window on older Android releases.
        pop.setBackgroundDrawable(new ColorDrawable(0xffffff));
        return pop;
    }
}
