/*
 * Draws a vertical column of index letters and maps touch positions to them. setLetter reduces any
 * list of initials to the distinct A–Z ones in sorted order, with one "#" after them if any entry
 * was not a single capital letter. Rows are sized as if there were at least 26 letters, so a short
 * list stays at the top with even spacing instead of stretching. The listener hears a letter only
 * when the finger enters a different row.
 */
package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The letter bar beside the department list: shows each initial once, A to Z, then "#" for the
 * rest, and reports the letter under the finger.
 */
public class LetterView extends View {

    private List<String> mLetters = new ArrayList<>();
    private OnTouchingLetterChangedListener mListener;
    /**
     * Index of the last row reported, or -1 when no finger is down; it stops repeat callbacks
     * within one row.
     */
    private int mTouched = -1;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.rgb(0x13, 0x94, 0xA9));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setLetter(List<String> letters) {
        TreeSet<String> az = new TreeSet<>();
        boolean other = false;
        for (String letter : letters) {
            // matches() tests the whole string, so entries such as "a" or "AB" count as other and
            // produce "#".
            if (letter.matches("[A-Z]")) {
                az.add(letter);
            } else {
                other = true;
            }
        }
        // The TreeSet has dropped duplicates and sorted the letters; "#" is appended afterwards,
        // so it is always last.
        mLetters = new ArrayList<>(az);
        if (other) {
            mLetters.add("#");
        }
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLetters.isEmpty()) {
            return;
        }
        // Example: a 520 px view with 5 letters gets 520 / 26 = 20 px rows, and each baseline sits
        // a quarter row above its row's bottom, 15 px for the first.
        float rowHeight = (float) getHeight() / Math.max(mLetters.size(), 26);
        for (int i = 0; i < mLetters.size(); i++) {
            canvas.drawText(mLetters.get(i), getWidth() / 2f, rowHeight * (i + 1) - rowHeight / 4, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return false;
        }
        // Resets mTouched so the next touch reports its first letter, even if it is in the same
        // row.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mTouched = -1;
            return true;
        }
        float rowHeight = (float) getHeight() / Math.max(mLetters.size(), 26);
        // Touches below the last row clamp to the last letter. A y up to one row above the top
        // truncates to 0; further above, the index is negative and ignored.
        int index = Math.min((int) (event.getY() / rowHeight), mLetters.size() - 1);
        if (index >= 0 && index != mTouched) {
            mTouched = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(mLetters.get(index));
            }
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
