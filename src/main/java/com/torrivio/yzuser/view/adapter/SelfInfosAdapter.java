/*
 * Shows one row per outpatient payment detail item, filling its name, quantity, price and
 * specification from the list given to the constructor. getCount follows the list's current size.
 * getView looks up a row's four text views only when it inflates that row, and reuses them through
 * the view tag when the row is recycled.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.OutpatientPayRecordDetailItemBean;

import java.util.List;

public class SelfInfosAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference and must be non-null, because getCount calls size on
     * it.
     */
    List<OutpatientPayRecordDetailItemBean> list;

    private Context context;
    public SelfInfosAdapter( Context context, List<OutpatientPayRecordDetailItemBean> list) {
        this.context=context;

        this.list=list;

    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean; getView reads the bean straight from the list
        // instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder=null;
        if(convertView==null)
        {
            // Inflated without a parent, so the list view supplies the row's layout parameters
            // when it attaches the row.
            convertView= LayoutInflater.from(context).inflate(R.layout.item_self_infos, null);
            holder=new ViewHolder();
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txt_num= (TextView) convertView.findViewById(R.id.txt_num);
            holder.tv_money= (TextView) convertView.findViewById(R.id.tv_money);
            holder.item_spec= (TextView) convertView.findViewById(R.id.txt_item_spec);
            // The else branch reads this tag back when the row is recycled, which skips the
            // findViewById calls.
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();

        }

        OutpatientPayRecordDetailItemBean bean=list.get(position);
        holder.txtName.setText(bean.item_name);
        // Quantity and specification get fixed label prefixes, while the price text is set without
        // one.
        holder.txt_num.setText("数量:"+bean.amount);
        holder.tv_money.setText(bean.price);
        holder.item_spec.setText("规格:"+bean.item_spec);
        return convertView;
    }
    private class ViewHolder {
        TextView txtName;
        TextView txt_num;
        TextView tv_money;
        TextView  item_spec;
    }
}
