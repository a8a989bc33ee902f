/*
 * A NumberPicker whose values are indexes into a list of MotherBean, each shown as a label built
 * from start_week and end_week. setData rebuilds the labels and the range and selects the first
 * entry. setOnSelectListener reports the chosen label and its index.
 */
package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.torrivio.yzuser.model.MotherBean;

import java.util.List;

/**
 * A wheel of pregnancy check stages, shown as "孕start-end周".
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FOCUS_BLOCK_DESCENDANTS keeps the picker's inner text field from taking focus, so
        // scrolling does not bring up the keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<MotherBean> data) {
        String[] labels = new String[data.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = "孕" + data.get(i).start_week + "-" + data.get(i).end_week + "周";
        }
        // The old labels must go before the range changes, or the picker refuses a shorter list.
        setDisplayedValues(null);
        // The range 0..size-1 makes each value the index of its label, e.g. three stages give
        // values 0, 1 and 2.
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(0);
    }

    public void setOnSelectListener(final onSelectListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal indexes the displayed labels directly, because setData fixes the minimum
                // at 0.
                listener.onSelect(getDisplayedValues()[newVal], newVal);
            }
        });
    }

    public interface onSelectListener {
        void onSelect(String text, int position);
    }
}
