/*
 * Adapts DrugBean items with a cached ViewHolder per row: the four TextViews are found once when a
 * row is inflated and reused each time the ListView recycles it. Name and price are written on
 * every bind. The other two lines switch their visibility per item.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.DrugBean;

import java.util.List;

/**
 * 药品信息 / 医技信息 rows: name, price per unit, and for drugs also specs and manufacturer (a
 * medical-tech item has neither, so those lines are hidden).
 */
public class DrugAdapter extends MyBaseAdapter<DrugBean> {
    private Context context;

    public DrugAdapter(Context context, List<DrugBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_drug, viewGroup, false);
            holder = new ViewHolder();
            holder.txtName = (TextView) view.findViewById(R.id.tv_drug_name);
            holder.txtPrice = (TextView) view.findViewById(R.id.tv_drug_price);
            holder.txtSpecs = (TextView) view.findViewById(R.id.tv_drug_specs);
            holder.txtManufacturer = (TextView) view.findViewById(R.id.tv_drug_manufacturer);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        DrugBean bean = getItem(i);
        holder.txtName.setText(bean.name);
        // Price and unit are joined with a slash, so a price of 12.5 with the unit 盒 gives
        // ¥12.5/盒.
        holder.txtPrice.setText("¥" + bean.price + "/" + bean.unit);
        holder.txtSpecs.setText("规格：" + bean.specs);
        // Visibility is set both ways on every bind, so a recycled row that hid specs for one item
        // shows them again for the next. TextUtils.isEmpty counts null as empty too, and GONE also
        // frees the line's space.
        holder.txtSpecs.setVisibility(TextUtils.isEmpty(bean.specs) ? View.GONE : View.VISIBLE);
        holder.txtManufacturer.setText(bean.manufacturer);
        holder.txtManufacturer.setVisibility(TextUtils.isEmpty(bean.manufacturer) ? View.GONE : View.VISIBLE);
        return view;
    }

    private class ViewHolder {
        TextView txtName;
        TextView txtPrice;
        TextView txtSpecs;
        TextView txtManufacturer;
    }
}
