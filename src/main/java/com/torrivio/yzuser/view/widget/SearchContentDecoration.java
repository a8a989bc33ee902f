/*
 * Splits a RecyclerView's rows into titled sections, using the group id and title that the
 * callback reports for each adapter position. getItemOffsets reserves space above each row: a
 * section band for the first row of a group (plus a large gap, except at position 0), a large gap
 * for other rows of group 2, and a small gap for all other rows. onDraw paints into that space: a
 * white band with the title and a grey bottom line at each group start, and a grey divider above
 * each later row that is not in group 2. Both methods find group starts by comparing the
 * callback's ids for neighbouring positions.
 */
package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;

import com.torrivio.yzuser.R;

/**
 * SearchContentDecoration
 */
public class SearchContentDecoration extends RecyclerView.ItemDecoration {

    int mSectionHeight;  // 标题高度
    int mDividerHeightLarge;  // 大间距
    int mDividerHeightSmall;   // 小间距

    // 绘制相关变量
    Paint mDividerPaint;  // 分隔线画笔
    TextPaint mTextPaint;   // 文字画笔

    int mDividerColorGrey;  // 分隔线颜色
    int mLeftOffset;   // 标题文字偏移量
    /**
     * Stored as a distance up from the band's bottom edge, not as an absolute y.
     */
    int mTextBaseLine;   // 文本baseline

    DecorationCallback mCallback; // 回调

    /**
     * Reads all sizes once, as pixel values, so later changes to the resources have no effect on
     * this instance.
     */
    public SearchContentDecoration(Context context, DecorationCallback callback) {
        mCallback = callback;
        Resources res = context.getResources();
        mSectionHeight  = res.getDimensionPixelSize(R.dimen.px68_size);
        mDividerHeightLarge = res.getDimensionPixelSize(R.dimen.px19_margin);
        mDividerHeightSmall = res.getDimensionPixelSize(R.dimen.px2_divider);
        mLeftOffset = res.getDimensionPixelSize(R.dimen.px28_margin);
        mDividerColorGrey = ContextCompat.getColor(context, R.color.divider_bg_e5e5e5);

        mDividerPaint = new Paint();
        mDividerPaint.setColor(mDividerColorGrey);

        mTextPaint = new TextPaint();
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.tx_color_888888));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(res.getDimensionPixelSize(R.dimen.px25_tx_size));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetricsInt fm = mTextPaint.getFontMetricsInt();
        // 计算文字baseline
        int margin = (mSectionHeight - Math.abs(fm.bottom - fm.top)) / 2;
        mTextBaseLine = margin + fm.bottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The header band spans the parent's inner width, but the dividers below use each child's
        // own left and right edges.
        final int left = parent.getPaddingLeft();	// decoration的左边距
        final int right = parent.getWidth() - parent.getPaddingRight();    // decoration 右边距
        final int childCount = parent.getChildCount();	// 子view总数
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);	// 每个子view
            int position = parent.getChildAdapterPosition(view);	// 每个子view的position
            // Children with no adapter position get no decoration this frame.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if(isFirstInGroup(position)){  // 每组的第一个位置
                String groupName = mCallback.getGroupTitle(position);
                // The band fills only the section-height part of the reserved offset, so the large
                // gap above it is left unpainted.
                float top = view.getTop() - mSectionHeight;
                float bottom = view.getTop();
                // The divider paint is shared, so it is set to white for the band and set back to
                // grey before the line is drawn.
                mDividerPaint.setColor(Color.WHITE); // 每组第一个上设置为白
                c.drawRect(left, top, right, bottom, mDividerPaint);
                mDividerPaint.setColor(mDividerColorGrey);
                c.drawText(groupName, left+mLeftOffset, bottom-mTextBaseLine, mTextPaint);  // 绘制标题文字
                c.drawRect(left, bottom - mDividerHeightSmall,
                        view.getRight(), bottom, mDividerPaint);  // 绘制分隔线
            } else if(mCallback.getGroupId(position) != 2){
                float top = view.getTop() - mDividerHeightSmall;
                float bottom = view.getTop();
                mDividerPaint.setColor(mDividerColorGrey);
                c.drawRect(view.getLeft(), top, view.getRight(), bottom, mDividerPaint);  // 绘制分隔线
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Position 0 has nothing above it, so it gets no extra gap above its band.
        if (isFirstInGroup(position)) {
            outRect.top = position == 0 ? mSectionHeight : mSectionHeight + mDividerHeightLarge;  // 第一个位置时只留标题高度， 其他位置再加大间距
        } else {
            outRect.top = mCallback.getGroupId(position) == 2 ?
                    mDividerHeightLarge : mDividerHeightSmall;  // 设置间距
        }
    }

    // 判断是否是某组的第一个
    private boolean isFirstInGroup(int pos){
        // Position 0 always starts a group; any other position starts one when its id differs from
        // the id of the position before it.
        if (pos == 0) {
            return true;
        } else {
            int prevGroupId = mCallback.getGroupId(pos - 1);
            int groupId = mCallback.getGroupId(pos);
            return prevGroupId != groupId;
        }
    }

    public interface DecorationCallback {

        // 根据position获取group Id
        int getGroupId(int position);

        // 根据position获取group title
        String getGroupTitle(int position);

    }
}
