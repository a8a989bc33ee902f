/*
 * Offers a row of seven dates built from TimeUtils.addDay offsets 0 through 6 for picking an
 * appointment day, with exactly one selected at a time. onCreateViewHolder sizes each cell so that
 * seven fit the screen width. A tap on a cell moves mSelectedPosition, tells the listener, and
 * redraws every cell so the old and new selection both update. getSelectedDate reads the same
 * position, so it is valid from construction onward.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appframe.utils.DisplayHelperUtils;
import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description: 选择预约挂号时间
 */
public class HospitalSelectDateTimeAdapter extends RecyclerView.Adapter<HospitalSelectDateTimeAdapter.ViewHolder> {
    OnItemClickListener<Date> mListener;
    final int mDateSize = 7;//日期天数
    List<Date> mDateList;
    /**
     * Starts at 0, so the first date counts as selected before any tap.
     */
    int mSelectedPosition = 0;

    public HospitalSelectDateTimeAdapter() {
        mDateList = new ArrayList<>();
        for (int i = 0; i < mDateSize; i++) {
            mDateList.add(TimeUtils.addDay(i));
        }
    }

    public void setOnClickListener(OnItemClickListener<Date> listener){
        mListener = listener;
    }

    public Date getSelectedDate(){
        return mDateList.get(mSelectedPosition);
    }

    @Override
    public HospitalSelectDateTimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hospital_select_date, parent, false);
        int maxHeight = parent.getContext().getResources().getDimensionPixelSize(R.dimen.px103_common);
        int minHeight = parent.getContext().getResources().getDimensionPixelSize(R.dimen.px97_size);
        // Cell width is the screen width divided by seven. Height stays at minHeight unless the
        // width exceeds maxHeight, in which case it scales with the width. For example, width 154,
        // maxHeight 103 and minHeight 97 give 97 * 154 / 103 = 145 after integer division.
        // Multiplying first leaves the truncation to the last step.
        int width = DisplayHelperUtils.getScreenWidth() / mDateSize;
        int height = minHeight;
        if(width > maxHeight){
            height = minHeight * width / maxHeight;
        }
        // Inflating with the parent and attachToRoot false gives the view RecyclerView layout
        // params, which makes this cast hold.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mDateList.get(position), position == mSelectedPosition);
    }

    @Override
    public int getItemCount() {
        return mDateList == null ? 0 : mDateList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView mDepartmentDate;
        @BindView(R.id.tv_week)
        TextView mDepartmentWeek;
        @BindView(R.id.select_line)
        View mSelectLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION occurs while the holder is being removed or a data change is
                    // waiting for layout; such a tap is dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mSelectedPosition = position;
                    if(mListener != null){
                        mListener.onItemClick(mSelectedPosition, mDateList.get(mSelectedPosition));
                    }
                    // Redraws all cells rather than just two, since the previously selected
                    // position is not kept.
                    notifyDataSetChanged();
                }
            });
        }

        public void setData(Date date, boolean selected) {
            SimpleDateFormat format = new SimpleDateFormat("MM/dd");
            mDepartmentDate.setText(format.format(date));
            mDepartmentWeek.setText(TimeUtils.getWeekDay(date));
            mDepartmentWeek.setSelected(selected);
            mDepartmentDate.setSelected(selected);
            // INVISIBLE keeps the line's space, so selecting a cell does not shift its text.
            mSelectLine.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
