/*
 * A HorizontalScrollView that adds no behaviour; its only constructor is the attribute one that
 * layout inflation calls.
 */
package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal strip of clinic dates.
 */
public class CHScrollView extends HorizontalScrollView {

    public CHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
