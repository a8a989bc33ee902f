/*
 * Lists department categories by name and highlights at most one of them. setSelectedItemIndex
 * chooses the highlighted row: it stores the position and asks the list to redraw. createView then
 * styles each row by comparing its position with that stored index.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.view.widget.CircleImage;

import java.util.List;

/**
 * 科室列表
 */
public class HospitalFirstDepartmentAdapter extends MyBaseAdapter<DepartmentCategory> {
    private Context mContext;
    /**
     * -1 matches no position, so no row is highlighted until a selection is made.
     */
    private int index = -1;

    public HospitalFirstDepartmentAdapter(Context context, List<DepartmentCategory> dateList) {
        super(dateList);
        this.mContext = context;
    }

    public void setSelectedItemIndex(int position) {
        index = position;
        notifyDataSetChanged();
    }


    @Override
    public View createView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Reuses the holder kept in the view's tag when the list hands back a recycled row, and
        // inflates and tags a new one only the first time.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_hospital_first_department, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        DepartmentCategory bean = getItem(position);
        // Both branches set the divider, the background and the name color, so a recycled row that
        // was highlighted is fully reset. For example, with index 2, row 2 shows the line on
        // white, and rows 0, 1 and 3 are transparent without it.
        if (index == position) {
            holder.mViewLine.setVisibility(View.VISIBLE);
            holder.mDepartmentItem.setBackgroundColor(Color.WHITE);
            holder.mDepartmentName.setTextColor(ContextCompat.getColor(mContext, R.color.tx_color_32b06b));
        } else {
            holder.mViewLine.setVisibility(View.GONE);
            holder.mDepartmentItem.setBackgroundColor(Color.TRANSPARENT);
            holder.mDepartmentName.setTextColor(ContextCompat.getColor(mContext, R.color.tx_color_666666));
        }
        holder.mDepartmentIcon.setVisibility(View.GONE);
        holder.mDepartmentName.setText(bean.category_name);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.ll_department_item)
        LinearLayout mDepartmentItem;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.doctor_department_icon)
        CircleImage mDepartmentIcon;
        @BindView(R.id.doctor_department)
        TextView mDepartmentName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
