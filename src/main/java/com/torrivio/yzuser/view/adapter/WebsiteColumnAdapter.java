/*
 * Shows a list of WebsiteColumnBean items as grid cells inflated from item_gv_icon. Each cell gets
 * the item's category_name as text and its image loaded by Glide into the icon. A ViewHolder kept
 * as the view tag lets recycled cells skip the view lookups.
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
import com.torrivio.yzuser.model.WebsiteColumnBean;

import java.util.List;

/**
 * 发现 grid: each column's image above its category_name, in the same cell layout as HomeGvAdapter.
 */
public class WebsiteColumnAdapter extends MyBaseAdapter<WebsiteColumnBean> {
    private Context context;

    public WebsiteColumnAdapter(Context context, List<WebsiteColumnBean> list) {
        super(list);
        this.context = context;
    }

    /**
     * Returns the cell for position i, reusing the passed view when there is one.
     */
    @Override
    public View createView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled cell already carries its ViewHolder as tag, so inflation and findViewById run
        // only for new cells. Inflating with the parent but attach false gives the cell the grid's
        // layout params without adding it to the grid.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gv_icon, viewGroup, false);
            holder = new ViewHolder();
            holder.imgIcon = (ImageView) view.findViewById(R.id.iv_gv_icon);
            holder.txtName = (TextView) view.findViewById(R.id.tv_gv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Text and image are set on every call, reused cells included, so a recycled cell is
        // overwritten with this position's item.
        WebsiteColumnBean bean = getItem(i);
        holder.txtName.setText(bean.category_name);
        // The placeholder stays when the column has no image.
        Glide.with(context).load(bean.image == null ? "" : bean.image)
                .placeholder(R.drawable.icon_dis_introduce)
                .dontAnimate().into(holder.imgIcon);
        return view;
    }

    /**
     * Caches the two child views found once per inflated cell.
     */
    private class ViewHolder {
        ImageView imgIcon;
        TextView txtName;
    }
}
