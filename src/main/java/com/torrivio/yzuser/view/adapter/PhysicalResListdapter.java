package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.PhysicalResBean;

import java.util.List;

/**
 * 体检结论: one row per conclusion item with its description and result.
 */
public class PhysicalResListdapter extends BaseAdapter {
    private Context context;
    List<PhysicalResBean> list;

    public PhysicalResListdapter(Context context, List<PhysicalResBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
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
        PhysicalResBean bean = list.get(i);
        holder.txtItem.setText(bean.conclusion_item);
        holder.txtDescribe.setText(bean.describe);
        holder.txtAdvice.setText(bean.adviceItem);
        return view;
    }

    private class ViewHolder {
        TextView txtItem;
        TextView txtDescribe;
        TextView txtAdvice;
    }
}
