/*
 * Adapts a user's MedicalExamBean bookings: a row is inflated with a ViewHolder of seven TextViews
 * on first use and refilled when recycled. Each bind writes the package, name, patient, schedule,
 * price and both statuses, with a Chinese label in front of four of them and ¥ before the price.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.MedicalExamBean;

import java.util.List;

/**
 * 我的预约体检: one row per exam booking.
 */
public class MyPhysicalListAdapter extends MyBaseAdapter<MedicalExamBean> {
    private Context context;

    /**
     * MedicalExamBean also feeds AppointAdapter and PhysicalDetailListdapter, and each of them
     * reads a different set of its fields.
     */
    public MyPhysicalListAdapter(Context context, List<MedicalExamBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_physical, viewGroup, false);
            holder = new ViewHolder();
            holder.txtPackage = (TextView) view.findViewById(R.id.tv_exam_package);
            holder.txtName = (TextView) view.findViewById(R.id.tv_exam_name);
            holder.txtPatient = (TextView) view.findViewById(R.id.tv_exam_patient);
            holder.txtTime = (TextView) view.findViewById(R.id.tv_exam_time);
            holder.txtPrice = (TextView) view.findViewById(R.id.tv_exam_price);
            holder.txtSubStatus = (TextView) view.findViewById(R.id.tv_exam_sub_status);
            holder.txtPayStatus = (TextView) view.findViewById(R.id.tv_exam_pay_status);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MedicalExamBean bean = getItem(i);
        holder.txtPackage.setText(bean.package_name);
        holder.txtName.setText(bean.name);
        holder.txtPatient.setText("体检人：" + bean.patient_name);
        // The date and time strings are joined with one space after the label, and a missing one
        // prints as null.
        holder.txtTime.setText("体检时间：" + bean.schedule_date + " " + bean.schedule_time);
        holder.txtPrice.setText("¥" + bean.price);
        // Both statuses are shown exactly as the bean holds them, with no mapping to other text
        // here, unlike the StateUtils call used for registered bookings.
        holder.txtSubStatus.setText("预约状态：" + bean.subscription_status);
        holder.txtPayStatus.setText("支付状态：" + bean.pay_status);
        return view;
    }

    private class ViewHolder {
        TextView txtPackage;
        TextView txtName;
        TextView txtPatient;
        TextView txtTime;
        TextView txtPrice;
        TextView txtSubStatus;
        TextView txtPayStatus;
    }
}
