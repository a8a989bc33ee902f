/*
 * Shows a list of clinic dates for a department and reports taps on a row to a callback the caller
 * supplies. Each row is labelled as registration for the current day, appointment for another day,
 * or no slots. The constructor builds its own sorted copy of the schedule, and onBindViewHolder
 * styles each row from that copy. ViewHolder records the layout's default text colors so a
 * recycled row can be reset. setOnItemClickListener has to be called before a row is tapped,
 * because the click handler calls the callback directly.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.DepartmentScheduleSourceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HospitalDepartmentDataPagerAdapter extends RecyclerView.Adapter<HospitalDepartmentDataPagerAdapter.ViewHolder> {

    /**
     * Holds freshly built beans, not the caller's objects; only clinic_date and has_num are filled
     * in.
     */
    List<DepartmentScheduleSourceBean> mScheduleSourceList;

    private Context mContext;

    /**
     * Sorts the dates as plain strings, then builds one new bean per date and copies has_num from
     * the matching input entry. If two input entries share a date, that date appears twice in the
     * result, and both copies take has_num from the last matching entry. An empty list gives an
     * empty adapter.
     */
    public HospitalDepartmentDataPagerAdapter(Context context, List<DepartmentScheduleSourceBean> list) {
        this.mContext = context;
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            dateList.add(list.get(i).clinic_date);
        }
        Collections.sort(dateList);
        ArrayList<DepartmentScheduleSourceBean> mList = new ArrayList<>();
        for (String date : dateList) {
            DepartmentScheduleSourceBean bean = new DepartmentScheduleSourceBean();
            bean.clinic_date = date;
            for (int i = 0; i < list.size(); i++) {
                if (date.equals(list.get(i).clinic_date)) {
                    bean.has_num = list.get(i).has_num;
                }
            }
            mList.add(bean);
        }

        this.mScheduleSourceList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_hospital_department_data_pager, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DepartmentScheduleSourceBean scheduleBean = mScheduleSourceList.get(position);
        // Drops the first five characters of the date string, so a clinic_date shorter than five
        // characters makes substring throw.
        holder.mDepartmentData.setText(scheduleBean.clinic_date.substring(5));
        holder.mDepartmentWeek.setText(scheduleBean.getClinicWeekDay());
        holder.mDepartmentType.setEnabled(true);
        // A has_num equal to "1" means slots exist; any other value takes the disabled no-slot
        // branch. A row whose date equals the current date reads as registration and is checked,
        // while any other date reads as appointment.
        if (scheduleBean.has_num.equals("1")) {
            holder.mDepartmentType.setEnabled(true);
            if (scheduleBean.clinic_date.equals(TimeUtils.getCurrentDate())) {
                holder.mDepartmentType.setText("挂号");
                holder.mDepartmentType.setChecked(true);
                holder.mDepartmentType.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
                holder.mDepartmentData.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
                holder.mDepartmentWeek.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
            } else {
                holder.mDepartmentType.setText("预约");
                holder.mDepartmentType.setChecked(false);
                holder.mDepartmentType.setTextColor(mContext.getResources().getColor(R.color.tx_color_02c9bf));
                holder.mDepartmentData.setTextColor(mContext.getResources().getColor(R.color.tx_color_02c9bf));
                holder.mDepartmentWeek.setTextColor(mContext.getResources().getColor(R.color.tx_color_02c9bf));
            }
        } else {
            // Every branch sets the text, the checked state and all three colors, because a
            // recycled holder would otherwise keep the previous row's styling. Here the colors
            // recorded in the ViewHolder are put back.
            holder.mDepartmentType.setEnabled(false);
            holder.mDepartmentType.setText("无号");
            holder.mDepartmentType.setChecked(false);
            holder.mDepartmentType.setTextColor(holder.mDefaultTypeColors);
            holder.mDepartmentData.setTextColor(holder.mDefaultDataColors);
            holder.mDepartmentWeek.setTextColor(holder.mDefaultWeekColors);
        }
        holder.ll_select_department_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.onRecyclerViewItemClick(scheduleBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mScheduleSourceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_department_data)
        TextView mDepartmentData;
        @BindView(R.id.tv_department_week)
        TextView mDepartmentWeek;
        @BindView(R.id.tv_department_type)
        CheckedTextView mDepartmentType;
        @BindView(R.id.ll_select_department_data)
        RelativeLayout ll_select_department_data;

        final ColorStateList mDefaultDataColors;
        final ColorStateList mDefaultWeekColors;
        final ColorStateList mDefaultTypeColors;

        /**
         * Reads the text colors right after binding, while they are still the layout's own, so the
         * no-slot branch can restore them after other rows have recolored this holder.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mDefaultDataColors = mDepartmentData.getTextColors();
            mDefaultWeekColors = mDepartmentWeek.getTextColors();
            mDefaultTypeColors = mDepartmentType.getTextColors();
        }
    }


    private setOnRecyclerViewItemClickListener mRecyclerView;

    public void setOnItemClickListener(setOnRecyclerViewItemClickListener onItemClickListener) {
        mRecyclerView = onItemClickListener;
    }

    public static abstract class setOnRecyclerViewItemClickListener {
        public abstract void onRecyclerViewItemClick(DepartmentScheduleSourceBean bean);
    }


}
