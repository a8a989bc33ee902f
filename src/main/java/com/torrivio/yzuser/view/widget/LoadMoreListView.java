package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same list as LoadListView under the name some layouts use; its OnLoadMoreListener is
 * LoadListView's.
 */
public class LoadMoreListView extends LoadListView {

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
