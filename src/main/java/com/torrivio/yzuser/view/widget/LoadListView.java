/*
 * Adds a load-more step to ListView. setLoadMore(true) attaches a footer view and arms mLoadMore.
 * The scroll listener from init keeps the latest visible range; when the scroll state changes with
 * the last row on screen, it posts onLoadMoreData to the registered listener and disarms the flag.
 * The caller loads its data and then calls loadMoreComplete, which removes the footer, so each
 * further round needs setLoadMore(true) again.
 */
package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.torrivio.yzuser.R;

/**
 * 自定义ListView，使其加载更多
 */

public class LoadListView extends ListView {
    private View mLoadMoreFooter;//加载更多View
    /**
     * Keeps setLoadMore(true) from adding the same footer twice.
     */
    private boolean mAddedFooter;//是否已添加
    private boolean mLoadMore;//是否加载更多

    public void loadMoreComplete() {
        deferNotifyDataSetChanged();
        setLoadMore(false);
    }

    public LoadListView(Context context) {
        super(context);
        init();
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        mLoadMoreFooter = LayoutInflater.from(getContext()).inflate(R.layout.load_more_view, null);
        //添加View滚动监听，超到底部时，加载更多
        this.setOnScrollListener(new OnScrollListener() {

            int firstVisibleItem;
            int visibleItemCount;
            int totalItemCount;

            // Checked only when the scroll state changes, using the positions saved by onScroll.
            // totalItemCount counts the footer, so first 10 + visible 5 == total 15 means the last
            // row is showing.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //条件判断：1、超到底部;2、可加载更多;3、传入加载回调
                if ((firstVisibleItem + visibleItemCount == totalItemCount) && mLoadMore && mLoadMoreListener != null) {
                    Log.i("nun", firstVisibleItem + "---------------" + visibleItemCount);
                    LoadListView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            mLoadMoreListener.onLoadMoreData();//通过接口回调，列表可以去加载更多了
                            // Cleared after the callback, so later scroll-state changes request
                            // nothing until mLoadMore is set true again.
                            mLoadMore = false;
                        }
                    });

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstVisibleItem = firstVisibleItem;
                this.visibleItemCount = visibleItemCount;
                this.totalItemCount = totalItemCount;
            }
        });
    }

    /**
     * 设置可加载更多
     */
    public void setLoadMore(boolean loadMore) {
        // With false the footer is removed and mAddedFooter is reset; with true the footer is
        // added if it is not already shown.
        mLoadMore = loadMore;
        if (!loadMore) {
            removeFooterView(mLoadMoreFooter);//找不到View不会报错
            mAddedFooter = false;
        } else if (!mAddedFooter) {
            addFooterView(mLoadMoreFooter);
            mAddedFooter = true;
        }
    }

    /**
     * 尚未添加时，添加加载更多View
     */
    private void showLoadMoreView() {
        if (!mAddedFooter) {
            addFooterView(mLoadMoreFooter);//加载更多View可见
            mAddedFooter = true;
        }
    }


    private OnLoadMoreListener mLoadMoreListener;

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    /**
     * Because it extends OnScrollListener, implementations must also supply its two methods, yet
     * this view only ever calls onLoadMoreData on it.
     */
    public interface OnLoadMoreListener extends OnScrollListener {
        void onLoadMoreData();
    }
}
