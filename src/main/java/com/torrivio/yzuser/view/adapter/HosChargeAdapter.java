/*
 * Lists HosChageBean charge items, each in an inflated-then-recycled row that shows name, unit and
 * price. Further items go into the list the adapter already holds, followed by a refresh, so the
 * list grows rather than being replaced.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.HosChageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收费项目: name, unit and price of each charge item. Built with a null list, it starts empty and
 * addData appends each page.
 */
public class HosChargeAdapter extends MyBaseAdapter<HosChageBean> {
    private Context context;

    public HosChargeAdapter(Context context, List<HosChageBean> list) {
        super(list == null ? new ArrayList<HosChageBean>() : list);
        this.context = context;
    }

    /**
     * addAll changes the very list passed to the constructor, so a caller that kept that reference
     * sees the new items too, and that list must be modifiable.
     */
    public void addData(List<HosChageBean> data) {
        if (data != null) {
            mDataList.addAll(data);
        }
        // The refresh runs even when data is null, which just redraws the current rows.
        notifyDataSetChanged();
    }

    @Override
    public View createView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_hos_charge, viewGroup, false);
            holder = new ViewHolder();
            holder.txtName = (TextView) view.findViewById(R.id.tv_charge_name);
            holder.txtUnit = (TextView) view.findViewById(R.id.tv_charge_unit);
            holder.txtPrice = (TextView) view.findViewById(R.id.tv_charge_price);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HosChageBean bean = getItem(i);
        holder.txtName.setText(bean.item_name);
        holder.txtUnit.setText("单位：" + bean.item_unit);
        holder.txtPrice.setText("¥" + bean.item_price);
        return view;
    }

    private class ViewHolder {
        TextView txtName;
        TextView txtUnit;
        TextView txtPrice;
    }
}
