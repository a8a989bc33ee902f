/*
 * Feeds a grid from two arrays read at the same index: names decides how many cells there are and
 * what getItem returns, while icons supplies each cell's drawable resource. Rows are recycled
 * through a ViewHolder kept in the view's tag.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.yzuser.R;

/**
 * Home grid cells: icons[i] above names[i]. The two arrays are parallel.
 */
public class HomeGvAdapter extends BaseAdapter {
    private Context context;
    int[] icons;
    String[] names;

    public HomeGvAdapter(Context context, int[] icons, String[] names) {
        this.context = context;
        this.icons = icons;
        this.names = names;
    }

    @Override
    public int getCount() {
        // The count comes from names only, so icons must hold at least as many entries or binding
        // a later cell throws ArrayIndexOutOfBoundsException.
        return names.length;
    }

    @Override
    public Object getItem(int i) {
        return names[i];
    }

    @Override
    public long getItemId(int i) {
        // Ids are simply positions, so an id names whatever entry currently sits at that index.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gv_icon, viewGroup, false);
            holder = new ViewHolder();
            holder.imgIcon = (ImageView) view.findViewById(R.id.iv_gv_icon);
            holder.txtName = (TextView) view.findViewById(R.id.tv_gv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.imgIcon.setImageResource(icons[i]);
        holder.txtName.setText(names[i]);
        return view;
    }

    private class ViewHolder {
        ImageView imgIcon;
        TextView txtName;
    }
}
