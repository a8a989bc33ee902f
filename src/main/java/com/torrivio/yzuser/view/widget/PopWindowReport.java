/*
 * Builds the report-choice popup from pop_select_report and marks the current choice by comparing
 * selectedText with the text each option shows. The match gets tx_color_32b06b and the other
 * option tx_color_666666, while a text matching neither keeps the layout colors. All three
 * clickable views share onClickListener.
 */
package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torrivio.yzuser.R;

public class PopWindowReport {

   /**
    * Static, so every call replaces these with the views of the newest popup; all popups built
    * here share them.
    */
   static  TextView txt_report;
   static TextView txt_hos_report;

    public static PopupWindow createSelectFunctionPop(Context context,String selectedText, View.OnClickListener onClickListener){
        View contentView = View.inflate(context, R.layout.pop_select_report, null);
        txt_report = (TextView) contentView.findViewById(R.id.txt_report);
        txt_report.setOnClickListener(onClickListener);
        txt_hos_report = (TextView) contentView.findViewById(R.id.txt_hos_report);
        txt_hos_report.setOnClickListener(onClickListener);
        // selectedText must be non-null, as equals is called on it.
        if (selectedText.equals(txt_report.getText().toString())){
            txt_report.setTextColor(context.getResources().getColor(R.color.tx_color_32b06b));
            txt_hos_report.setTextColor(context.getResources().getColor(R.color.tx_color_666666));
        }else if(selectedText.equals(txt_hos_report.getText().toString())){
            txt_hos_report.setTextColor(context.getResources().getColor(R.color.tx_color_32b06b));
            txt_report.setTextColor(context.getResources().getColor(R.color.tx_color_666666));
        }
        contentView.findViewById(R.id.cancel).setOnClickListener(onClickListener);
        return createPop(contentView);
    }

    private static PopupWindow createPop(View contentView)  {
        PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0xffffff));
        return pop;
    }
}
