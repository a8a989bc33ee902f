/*
 * Lets a ListView inside a scrolling parent measure every row and report that full height.
 */
package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 类描述：解决ScrollView嵌套ListView时，重新计算ListView高度的问题
 */

public class MeasureListView extends ListView{
    public MeasureListView(Context context) {
        super(context);
    }

    public MeasureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 536870911 is a size the MeasureSpec can hold. AT_MOST with it lets the list grow to its
        // content rather than to the parent's height.
        int exceedTwoBits = (1 << 29) - 1;

        int expandSpec = MeasureSpec.makeMeasureSpec(exceedTwoBits,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
