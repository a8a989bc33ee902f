/*
 * Displays each search-history string as one row of an adapter-backed list. The string list goes
 * to MyBaseAdapter, which supplies getItem. createView inflates a row only when no recycled view
 * is given, and it keeps the row's holder in the view tag so later reuse skips the view lookup.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;

import java.util.List;

/**
 * 搜索历史
 */

public class SearchHistoryAdapter extends MyBaseAdapter<String> {
    private Context mContext;

    public SearchHistoryAdapter(Context context, List<String> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated without a parent, so the list view supplies its layout
            // parameters.
            convertView = View.inflate(mContext, R.layout.item_search_history, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder, so a recycled convertView only needs its text replaced.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mSearchItem.setText(getItem(position));
        return convertView;
    }

    /**
     * Static nested class, so it holds no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.tv_search_item)
        TextView mSearchItem;


        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
