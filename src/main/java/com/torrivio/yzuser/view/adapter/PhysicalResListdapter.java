/*
 * Shows PhysicalResBean results: a ViewHolder with three TextViews is made when a row is inflated
 * and stored as its tag, and every bind overwrites all three from the item, so recycled rows carry
 * nothing over.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.PhysicalResBean;

import java.util.List;

/**
 * 体检结论: one row per conclusion item with its description and result.
 */
public class PhysicalResListdapter extends MyBaseAdapter<PhysicalResBean> {
    private Context context;

    /**
     * The list is kept by reference and must not be null, since the base class calls size() on it.
     */
    public PhysicalResListdapter(Context context, List<PhysicalResBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_physical_result, viewGroup, false);
            holder = new ViewHolder();
            holder.txtItem = (TextView) view.findViewById(R.id.tv_result_item);
            holder.txtDescribe = (TextView) view.findViewById(R.id.tv_result_describe);
            holder.txtAdvice = (TextView) view.findViewById(R.id.tv_result_advice);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PhysicalResBean bean = getItem(i);
        holder.txtItem.setText(bean.conclusion_item);
        holder.txtDescribe.setText(bean.describe);
        // The last line comes from the bean's adviceItem and goes into the view with id
        // tv_result_advice. A null value passed to setText leaves that line empty.
        holder.txtAdvice.setText(bean.adviceItem);
        return view;
    }

    private class ViewHolder {
        TextView txtItem;
        TextView txtDescribe;
        TextView txtAdvice;
    }
}
