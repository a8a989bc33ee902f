package com.torrivio.yzuser.view.widget.globalscroll;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps a group of MyHScrollViews at the same horizontal offset: when one scrolls, the others
 * follow.
 */
public class GlobalScrollViewObserver {

    // Weak, so recycled rows that are gone do not stay here; a Set, so re-binding a row is harmless.
    private final Set<MyHScrollView> mViews = Collections.newSetFromMap(new WeakHashMap<MyHScrollView, Boolean>());
    private int mScrollX;
    private boolean mSyncing;

    void add(MyHScrollView view) {
        mViews.add(view);
        follow(view);
    }

    /**
     * Moves the view to the group's offset without passing the move on.
     */
    void follow(MyHScrollView view) {
        mSyncing = true;
        view.scrollTo(mScrollX, 0);
        mSyncing = false;
    }

    void onScrolled(MyHScrollView source, int x) {
        if (mSyncing) {
            return;
        }
        mScrollX = x;
        mSyncing = true;
        for (MyHScrollView view : mViews) {
            if (view != source) {
                view.scrollTo(x, 0);
            }
        }
        mSyncing = false;
    }
}
