/*
 * Adds 8dp of space to the right of every item, the last included, through getItemOffsets, and
 * draws nothing.
 */
package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of 8dp after each item of a horizontal list.
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;

    public RecyclerViewDecoration(Context context) {
        // At density 3.0 this is 24 px; the int cast drops any fraction.
        mSpace = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = mSpace;
    }
}
