package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.HospitalizationDayExpenseItem;

import java.util.List;

/**
 * 住院费用清单 for one day: fee type, unit price, count and amount. A null list shows no rows.
 */
public class DayChargeAdapter extends BaseAdapter {
    private Context context;
    List<HospitalizationDayExpenseItem> list;

    public DayChargeAdapter(Context context, List<HospitalizationDayExpenseItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
            view = LayoutInflater.from(context).inflate(R.layout.item_day_charge, viewGroup, false);
            holder = new ViewHolder();
            holder.txtFeeType = (TextView) view.findViewById(R.id.tv_day_fee_type);
            holder.txtPrice = (TextView) view.findViewById(R.id.tv_day_price);
            holder.txtCount = (TextView) view.findViewById(R.id.tv_day_count);
            holder.txtAmount = (TextView) view.findViewById(R.id.tv_day_amount);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HospitalizationDayExpenseItem bean = list.get(i);
        holder.txtFeeType.setText(bean.fee_type);
        holder.txtPrice.setText("单价：¥" + bean.price);
        holder.txtCount.setText("数量：" + bean.count);
        holder.txtAmount.setText("¥" + bean.amount);
        return view;
    }

    private class ViewHolder {
        TextView txtFeeType;
        TextView txtPrice;
        TextView txtCount;
        TextView txtAmount;
    }
}
