/*
 * Adapts one day's HospitalizationDayExpenseItem rows using a view holder. A freshly inflated row
 * has its four TextViews looked up once and stored as the row's tag, and a recycled row reads them
 * back from the tag before the item's values are written.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.HospitalizationDayExpenseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 住院费用清单 for one day: fee type, unit price, count and amount. A null list shows no rows.
 */
public class DayChargeAdapter extends MyBaseAdapter<HospitalizationDayExpenseItem> {
    private Context context;

    public DayChargeAdapter(Context context, List<HospitalizationDayExpenseItem> list) {
        // The base class calls size() and get() on this list, so an empty ArrayList is used in
        // place of null. A non-null list is kept by reference.
        super(list == null ? new ArrayList<HospitalizationDayExpenseItem>() : list);
        this.context = context;
    }

    @Override
    public View createView(int i, View view, ViewGroup viewGroup) {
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
            // The cast relies on every row of this list coming from the branch above, which always
            // sets the tag.
            holder = (ViewHolder) view.getTag();
        }
        HospitalizationDayExpenseItem bean = getItem(i);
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
