/*
 * Shows PatientExpenseBean records: a row is inflated once with a ViewHolder of four TextViews
 * kept as its tag, and each bind, fresh or recycled, rewrites all four from the item at that
 * position.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.PatientExpenseBean;

import java.util.List;

/**
 * One row per hospital stay: admission and discharge times, fee type and total amount.
 */
public class HosPayedAdapter extends MyBaseAdapter<PatientExpenseBean> {
    private Context context;

    /**
     * Unlike DayChargeAdapter, this adapter does not replace a null list, so the caller must pass
     * a real list, kept by reference and refreshed with notifyDataSetChanged.
     */
    public HosPayedAdapter(Context context, List<PatientExpenseBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_hos_payed, viewGroup, false);
            holder = new ViewHolder();
            holder.txtInTime = (TextView) view.findViewById(R.id.tv_stay_in_time);
            holder.txtOutTime = (TextView) view.findViewById(R.id.tv_stay_out_time);
            holder.txtFeeType = (TextView) view.findViewById(R.id.tv_stay_fee_type);
            holder.txtAmount = (TextView) view.findViewById(R.id.tv_stay_amount);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PatientExpenseBean bean = getItem(i);
        // Values are joined as strings, so a null time shows as the text null after the label.
        holder.txtInTime.setText("入院时间：" + bean.hospitalTime);
        holder.txtOutTime.setText("出院时间：" + bean.outHospitalTime);
        holder.txtFeeType.setText(bean.feeType);
        holder.txtAmount.setText("¥" + bean.totalAmount);
        return view;
    }

    private class ViewHolder {
        TextView txtInTime;
        TextView txtOutTime;
        TextView txtFeeType;
        TextView txtAmount;
    }
}
