/*
 * Lists OrderInfoBean payments in recycled ViewHolder rows and reports header data through the
 * getInfo callback given at construction. The callback fires every time the ListView binds
 * position 0, which can happen again on scrolling back or after notifyDataSetChanged.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.OrderInfoBean;

import java.util.List;

/**
 * 住院缴费记录: one row per paid order. Binding the first row passes the patient's name and
 * 住院号 (the order's patient_id) to getInfo for the screen's header.
 */
public class PayAutAdapter extends MyBaseAdapter<OrderInfoBean> {
    private Context context;
    getInfo mGetInfo;

    public PayAutAdapter(Context context, List<OrderInfoBean> list, getInfo info) {
        super(list);
        this.context = context;
        this.mGetInfo = info;
    }

    @Override
    public View createView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pay_aut, viewGroup, false);
            holder = new ViewHolder();
            holder.txtFeeType = (TextView) view.findViewById(R.id.tv_pay_fee_type);
            holder.txtAmount = (TextView) view.findViewById(R.id.tv_pay_amount);
            holder.txtTime = (TextView) view.findViewById(R.id.tv_pay_time);
            holder.txtTradeNo = (TextView) view.findViewById(R.id.tv_pay_trade_no);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        OrderInfoBean bean = getItem(i);
        holder.txtFeeType.setText(bean.fee_type);
        holder.txtAmount.setText("¥" + bean.order_amount);
        holder.txtTime.setText("缴费时间：" + bean.create_time);
        holder.txtTradeNo.setText("订单号：" + bean.trade_no);
        // Only the first order's name and patient_id reach the header. An empty list binds no row,
        // so the callback then never fires.
        if (i == 0) {
            mGetInfo.setInfo(bean.real_name, bean.patient_id);
        }
        return view;
    }

    private class ViewHolder {
        TextView txtFeeType;
        TextView txtAmount;
        TextView txtTime;
        TextView txtTradeNo;
    }

    public interface getInfo {
        /**
         * The second argument receives patient_id, under the parameter name hospital_id.
         */
        void setInfo(String patientName, String hospital_id);
    }
}
