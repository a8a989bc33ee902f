/*
 * Supplies a ViewPager with an effectively endless row of banner pages that cycle through three
 * drawables. Each page is a new ImageView built in instantiateItem, kept in mViews under its page
 * position, and removed again in destroyItem. next() moves the pager one page forward, and the
 * huge page count means it never runs out of pages to move to.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import appframe.utils.LogUtils;

import com.torrivio.yzuser.R;

import java.util.HashMap;
import java.util.Map;

public class MyPagerAdapter extends PagerAdapter {

    /**
     * Page position p shows imgIds[p % 3], so pages 0, 3 and 6 all show banner1.
     */
    int[] imgIds = {R.drawable.banner1, R.drawable.banner2, R.drawable.banner3};
    private Context mContext;
    /**
     * Keyed by page position, so destroyItem can find and detach the view it created for that
     * position.
     */
    private Map<Integer, ImageView> mViews;
    private ViewPager mVp;

    public MyPagerAdapter(Context context, ViewPager vp) {
        mContext = context;
        mVp = vp;
        mViews = new HashMap<>();
    }

    public void next() {
        // Only adds one to the current page, so the pager's own smooth scroll animates the move.
        int nextIndex = mVp.getCurrentItem() + 1;

        mVp.setCurrentItem(nextIndex);
    }

    public int getActualCount() {
        // The number of distinct images, as opposed to getCount, which returns the huge virtual
        // page count.
        return imgIds.length;
    }

    @Override
    public int getCount() {
        // 元素个数趋近Integer.MAX_VALUE，以达到伪装从左滑动到右的效果
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView iv = new ImageView(mContext);
        mViews.put(position, iv);
        // 取余，防越界
        iv.setImageResource(imgIds[position % imgIds.length]);
        iv.setLayoutParams(new ViewPager.LayoutParams());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the image index rather than the virtual position, e.g. position 7 logs 1.
                LogUtils.d("instantiateItem:" + position % imgIds.length);

            }
        });
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViews.get(position));
        mViews.remove(position);
    }
}
