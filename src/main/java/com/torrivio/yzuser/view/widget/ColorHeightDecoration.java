/*
 * Reserves mHeight pixels below each RecyclerView item in getItemOffsets and fills that gap in
 * onDraw with a colour resolved from a resource. The gap spans the list's width between its
 * paddings.
 */
package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider of the given colour and height (pixels) under each item.
 */
public class ColorHeightDecoration extends RecyclerView.ItemDecoration {

    private int mHeight;
    private Paint mPaint = new Paint();

    public ColorHeightDecoration(Context context, @ColorRes int colorId, int height) {
        mHeight = height;
        // The colour resource is resolved once here into an ARGB value for the paint.
        mPaint.setColor(ContextCompat.getColor(context, colorId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the other three sides stay zero.
        outRect.bottom = mHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Draws only for attached children. getBottom() excludes the offset, so each rect fills
        // exactly the reserved gap from the left padding to the width minus the right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + mHeight, mPaint);
        }
    }
}
