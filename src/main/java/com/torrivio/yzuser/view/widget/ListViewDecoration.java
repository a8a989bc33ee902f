/*
 * Reserves 1 px below each RecyclerView item and fills it with a light grey line that starts
 * mLeftInset pixels right of the list's left padding and ends at its right padding.
 */
package com.torrivio.yzuser.view.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel grey line under each item, starting the given pixels from the left.
 */
public class ListViewDecoration extends RecyclerView.ItemDecoration {

    private int mLeftInset;
    private Paint mPaint = new Paint();

    public ListViewDecoration(int leftInset) {
        mLeftInset = leftInset;
        mPaint.setColor(Color.rgb(0xE5, 0xE5, 0xE5));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // One pixel at every screen density, matching the height drawn in onDraw.
        outRect.bottom = 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children get a line, drawn from child.getBottom() to one pixel below,
        // exactly the gap reserved in getItemOffsets.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + 1, mPaint);
        }
    }
}
