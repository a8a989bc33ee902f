package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.ListBean;

import java.util.List;

/**
 * Visit time slots in a GridView, as VisitTimeAdapter shows them on a RecyclerView: the slot that
 * matches selectTime is selected, and a slot whose hava_no is "0" is greyed and cannot be clicked.
 */
public class TimeGvAdapter extends MyBaseAdapter<ListBean> {
    private Context context;
    int mSelectedPosition;

    public TimeGvAdapter(Context context, List<ListBean> list, String selectTime) {
        super(list);
        this.context = context;
        // Same preselection rule as VisitTimeAdapter.
        this.mSelectedPosition = new VisitTimeAdapter(selectTime, list).mSelectedPosition;
    }

    @Override
    public boolean isEnabled(int position) {
        return !"0".equals(getItem(position).hava_no);
    }

    @Override
    public View createView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_time_select, viewGroup, false);
            holder = new ViewHolder();
            holder.txtTime = (TextView) view.findViewById(R.id.txt_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ListBean bean = getItem(i);
        holder.txtTime.setText(bean.clinic_time_quantum);
        holder.txtTime.setSelected(i == mSelectedPosition);
        holder.txtTime.setTextColor(ContextCompat.getColor(context,
                isEnabled(i) ? R.color.tx_color_333333 : R.color.tx_color_999999));
        return view;
    }

    private class ViewHolder {
        TextView txtTime;
    }
}
