package com.torrivio.yzuser.view.widget.globalscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that scrolls together with the others of its GlobalScrollViewObserver.
 */
public class MyHScrollView extends HorizontalScrollView {

    private GlobalScrollViewObserver mObserver;

    public MyHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGlobalScrollObserver(GlobalScrollViewObserver observer) {
        mObserver = observer;
        observer.add(this);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mObserver != null) {
            mObserver.onScrolled(this, l);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A row bound before its layout could not scroll yet: catch up with the others now.
        if (mObserver != null) {
            mObserver.follow(this);
        }
    }
}
