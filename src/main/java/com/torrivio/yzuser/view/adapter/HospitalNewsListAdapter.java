/*
 * Binds NewsBean items to news rows, caching the picture view and three TextViews in a ViewHolder.
 * The texts are set directly, while Glide loads the picture asynchronously. into() cancels any
 * load still pending for a recycled ImageView, so a slow image for an earlier item does not land
 * on this row, and dontAnimate turns off the transition.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.NewsBean;

import java.util.List;

/**
 * 医院动态: news rows with picture, title, date and source.
 */
public class HospitalNewsListAdapter extends MyBaseAdapter<NewsBean> {
    private Context context;

    public HospitalNewsListAdapter(Context context, List<NewsBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_hospital_news, viewGroup, false);
            holder = new ViewHolder();
            holder.imgPicture = (ImageView) view.findViewById(R.id.iv_news_picture);
            holder.txtTitle = (TextView) view.findViewById(R.id.tv_news_title);
            holder.txtDate = (TextView) view.findViewById(R.id.tv_news_date);
            holder.txtSource = (TextView) view.findViewById(R.id.tv_news_source);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Every text is rewritten on each bind, so a recycled row never keeps the previous item's
        // values.
        NewsBean bean = getItem(i);
        holder.txtTitle.setText(bean.title);
        holder.txtDate.setText(bean.create_date);
        holder.txtSource.setText(bean.source);
        // The placeholder stays when the news item has no picture.
        Glide.with(context).load(bean.picture == null ? "" : bean.picture)
                .placeholder(R.drawable.icon_dis_news)
                .dontAnimate().into(holder.imgPicture);
        return view;
    }

    private class ViewHolder {
        ImageView imgPicture;
        TextView txtTitle;
        TextView txtDate;
        TextView txtSource;
    }
}
