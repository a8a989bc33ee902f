/*
 * Lets a GridView inside a scrolling parent report the full height of all its rows instead of a
 * clipped height.
 */
package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 类描述：解决ScrollView嵌套GridView时，重新计算GridView高度的问题
 */

public class MeasureGridView extends GridView {
    public MeasureGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureGridView(Context context) {
        super(context);
    }

    public MeasureGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重写该方法，达到使GridView适应ScrollView的效果
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // (1 << 29) - 1 = 536870911 fits in the size bits of a MeasureSpec. With AT_MOST the grid
        // sizes itself to its content up to that cap, while the width spec passes through
        // unchanged.
        int exceedTwoBits = (1 << 29) - 1;

        int expandSpec = MeasureSpec.makeMeasureSpec(exceedTwoBits,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
