/*
 * Pages through a fixed list of prebuilt views, one page per view.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GvAdapter extends PagerAdapter {
    private List<View> list;

    public GvAdapter(List<View> list) {
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }
    /**
     * Adds the view for this position and returns that same view as the page key, which is why
     * isViewFromObject can compare by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }
}
