/*
 * Builds a full-width popup with three NumberPickers for year, month and day, under a confirm
 * text. The dates are limited to a one-year window that starts or ends at today. Every year or
 * month change reruns updateRanges, which narrows the month and day bounds so only dates inside
 * mMin..mMax and inside the chosen month can be picked. Confirm dismisses the popup and passes the
 * year, plus month and day as two-digit strings, to the listener set through setBirthdayListener,
 * if there is one.
 */
package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * A year / month / day picker with a confirm button. With past true it offers the last year up to
 * today, otherwise today up to a year ahead.
 */
public class ChangeDatePopwindow extends PopupWindow {

    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;
    /**
     * Both bounds start at the current moment; the constructor moves one of them a year away, so
     * the other stays at today.
     */
    private Calendar mMin = Calendar.getInstance();
    private Calendar mMax = Calendar.getInstance();
    private OnBirthListener mListener;

    public ChangeDatePopwindow(Context context, boolean past) {
        super(context);
        Calendar today = Calendar.getInstance();
        // With past true, mMin goes back one year and mMax stays today; otherwise mMin stays today
        // and mMax moves one year ahead.
        if (past) {
            mMin.add(Calendar.YEAR, -1);
        } else {
            mMax.add(Calendar.YEAR, 1);
        }

        // Shared by the year and month pickers only: the day picker gets none, because a day
        // change never alters another picker's bounds.
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        // Each picker starts at today, which lies inside either window; month and day start wide
        // at 1..12 and 1..31 until updateRanges narrows them.
        mYear = picker(context, mMin.get(Calendar.YEAR), mMax.get(Calendar.YEAR), today.get(Calendar.YEAR), onChange);
        mMonth = picker(context, 1, 12, today.get(Calendar.MONTH) + 1, onChange);
        mDay = picker(context, 1, 31, today.get(Calendar.DAY_OF_MONTH), null);
        // Needed here because setValue does not fire the change listener; without it, in a past
        // window, the current year could offer months after today.
        updateRanges();

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.rgb(0x13, 0x94, 0xA9));
        confirm.setTextSize(16);
        confirm.setGravity(Gravity.CENTER);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the listener runs. Locale.US keeps ASCII digits, so
                // month 3 becomes "03" whatever the device locale.
                dismiss();
                if (mListener != null) {
                    mListener.onClick(String.valueOf(mYear.getValue()),
                            String.format(Locale.US, "%02d", mMonth.getValue()),
                            String.format(Locale.US, "%02d", mDay.getValue()));
                }
            }
        });

        // Width 0 with weight 1 each makes the three pickers share the row equally.
        LinearLayout pickers = new LinearLayout(context);
        pickers.addView(mYear, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(mMonth, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(mDay, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 48dp in pixels; at density 2.0 this is 96 px.
        int buttonHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight));
        root.addView(pickers);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The background drawable set above is what lets a tap outside the popup dismiss it on
        // older platform versions.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Min and max are set before the value, because NumberPicker clamps the value to its bounds; a
     * null listener leaves the picker unwatched.
     */
    private static NumberPicker picker(Context context, int min, int max, int value, NumberPicker.OnValueChangeListener listener) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener(listener);
        return picker;
    }

    /**
     * Keeps month and day inside the allowed range and the days inside the chosen month.
     */
    private void updateRanges() {
        // Months start at mMin's month only in the window's first year and end at mMax's month
        // only in its last year, with 1..12 otherwise. Example with past false: in the current
        // year the months run from this month to 12, and in the next year from 1 to this month.
        int year = mYear.getValue();
        boolean minYear = year == mMin.get(Calendar.YEAR);
        boolean maxYear = year == mMax.get(Calendar.YEAR);
        mMonth.setMinValue(minYear ? mMin.get(Calendar.MONTH) + 1 : 1);
        mMonth.setMaxValue(maxYear ? mMax.get(Calendar.MONTH) + 1 : 12);

        // Read after the month bounds change, since NumberPicker has already clamped the current
        // month into the new range.
        int month = mMonth.getValue();
        // clear() drops the time fields, so set(year, month - 1, 1) is exactly the first of the
        // month (Calendar months count from 0); getActualMaximum then gives that month's length,
        // e.g. 29 for February in a leap year.
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // The day range is cut to mMin's or mMax's day only in that boundary month; in other
        // months it runs from 1 to the month's length.
        mDay.setMinValue(minYear && month == mMin.get(Calendar.MONTH) + 1 ? mMin.get(Calendar.DAY_OF_MONTH) : 1);
        mDay.setMaxValue(maxYear && month == mMax.get(Calendar.MONTH) + 1
                ? mMax.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setBirthdayListener(OnBirthListener listener) {
        mListener = listener;
    }

    /**
     * Receives the year as plain digits and the month and day zero-padded to two characters.
     */
    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }
}
