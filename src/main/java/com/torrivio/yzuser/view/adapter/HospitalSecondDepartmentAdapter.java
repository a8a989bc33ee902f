/*
 * Lists the departments of one category by name, reusing the first-level row layout with its
 * divider hidden. createView reuses a tagged ViewHolder and rewrites each row's name and color,
 * and keeps no selection state.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.DepartmentInfoBean;

import java.util.List;

/**
 * 科室列表
 */
public class HospitalSecondDepartmentAdapter extends MyBaseAdapter<DepartmentInfoBean> {
    private Context mContext;

    public HospitalSecondDepartmentAdapter(Context context, List<DepartmentInfoBean> dateList) {
        super(dateList);
        this.mContext = context;
    }


    @Override
    public View createView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_hospital_first_department, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // In the shared layout the divider marks a selection in the first-level list, so it is
        // hidden on every bind here and no recycled row shows it. The icon view is bound but left
        // as the layout provides it.
        holder.mViewLine.setVisibility(View.GONE);
        DepartmentInfoBean bean = getItem(position);
        holder.mDepartmentName.setText(bean.department_name);
        holder.mDepartmentName.setTextColor(ContextCompat.getColor(mContext,R.color.tx_color_333333));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.doctor_department_icon)
        ImageView mDepartmentIcon;
        @BindView(R.id.doctor_department)
        TextView mDepartmentName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
