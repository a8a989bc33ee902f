/*
 * Shows the morning/afternoon clinic sessions of one chosen date and tracks which session the user
 * picked a visit time for. setData filters the full schedule list down to one date and puts the
 * morning entry first when there are two. A row click records its position in mSelectedItemIndex
 * and informs the listener. A later setVisitTime call copies that position into
 * mSelectedVisitTimeItemIndex, and the holders redraw that row with the chosen time.
 * getSelectedVisitTimeSchedule reads the schedule back from that position.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.ListBean;
import com.torrivio.yzuser.model.ListScheduleVoBean;
import com.torrivio.yzuser.view.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows currently shown, already filtered to the date passed to setData.
     */
    private List<ListScheduleVoBean> mScheduleDetailListBean = new ArrayList<>();
    OnItemClickListener<ListScheduleVoBean> mListener;
    /**
     * Adapter position of the row clicked last; -1 until a click happens.
     */
    int mSelectedItemIndex = -1;
    /**
     * Visit time chosen for the row at mSelectedVisitTimeItemIndex; while null, every row uses the
     * plain layout.
     */
    ListBean mSelectedVisitTime;
    /**
     * Row that mSelectedVisitTime belongs to; -1 until setVisitTime runs.
     */
    int mSelectedVisitTimeItemIndex = -1;
    String date;
    public ScheduleListAdapter(){

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScheduleVisitTimeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_visit_time_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ScheduleVisitTimeHolder)holder).setData(position, mScheduleDetailListBean.get(position));
    }

    @Override
    public int getItemCount() {
        return mScheduleDetailListBean == null ?0:mScheduleDetailListBean.size();
    }

    /**
     * Keeps only the entries whose reg_date equals date, in input order. Both data and date are
     * dereferenced, so neither may be null. Example: entries dated A, B, A with date A leave the
     * first and third entries.
     */
    public void setData(List<ListScheduleVoBean> data, String date){
        List<ListScheduleVoBean> databeans = new ArrayList<>();
        for(int i=0; i<data.size(); i++) {
            ListScheduleVoBean scheduleVoBean = data.get(i);
            if(date.equals(scheduleVoBean.reg_date)){
                databeans.add(scheduleVoBean);
            }
        }
        //确保上下午不反了
        if(databeans.size()==2){
            if(databeans.get(0).clinic_time.equals("上午")){
                mScheduleDetailListBean=databeans;
            }else{
                mScheduleDetailListBean = new ArrayList<>();
                mScheduleDetailListBean.add(databeans.get(1));
                mScheduleDetailListBean.add(databeans.get(0));
            }
        }else{
            mScheduleDetailListBean = databeans;
        }

        this.date = date;
        // The two selection indices are left unchanged here, so after new data they still name the
        // same positions.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<ListScheduleVoBean> listener){
        mListener = listener;
    }

    /**
     * Attaches visitTime to the row clicked last, so a row click must come first. Example:
     * clicking row 1 sets mSelectedItemIndex to 1; setVisitTime(v) then makes row 1 show v.
     */
    public void setVisitTime(ListBean visitTime){

        mSelectedVisitTime = visitTime;
        mSelectedVisitTimeItemIndex = mSelectedItemIndex;

        notifyDataSetChanged();
    }

    public ListScheduleVoBean getSelectedVisitTimeSchedule(){

        // Before any setVisitTime call the index is -1, so null is returned.
        if(mSelectedVisitTimeItemIndex < 0){
            return null;
        }else {
            return mScheduleDetailListBean.get(mSelectedVisitTimeItemIndex);
        }
    }

    /**
     * Inner class so its click handler can write the adapter's selection index and reach its
     * listener.
     */
    class ScheduleVisitTimeHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.clinic_time_container)
        View mTimePointContainer;
        @BindView(R.id.right_arrow)
        ImageView mRightArrow;
        @BindView(R.id.remain_number)
        TextView mRemainNumber;
        @BindView(R.id.time)
        TextView mClinicDetailTime;
        @BindView(R.id.times)
        TextView mClinicTime;
        @BindView(R.id.half_day)
        TextView mHalfDay;

        public ScheduleVisitTimeHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is NO_POSITION while the holder is not bound to an item, for
                    // example during a data change; such clicks are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The index is stored before the listener runs, so a listener that calls
                    // setVisitTime pins the choice to this row.
                    mSelectedItemIndex = getAdapterPosition();
                    if(mListener != null){
                        mListener.onItemClick(mSelectedItemIndex,
                                mScheduleDetailListBean.get(mSelectedItemIndex));
                    }
                }
            });
        }

        public void setData(int index, ListScheduleVoBean schedule){


            // Only the row that owns the chosen visit time takes this branch: the remaining-number
            // field shows the chosen time slot in blue instead of a count.
            if(mSelectedVisitTime != null && index==mSelectedVisitTimeItemIndex){
                mHalfDay.setText(schedule.clinic_time);
                mClinicDetailTime.setText(mHalfDay.getContext().getResources().getString(R.string.detail_time, schedule.clinic_time_quantum));
                mRemainNumber.setTextColor(mHalfDay.getContext().getResources().getColor(R.color.btn_blue));
                mRemainNumber.setText(mSelectedVisitTime.clinic_time_quantum);
                // The second time label is filled only when the chosen visit time has a non-empty
                // hava_no; otherwise it keeps whatever text the view last held.
                if(!TextUtils.isEmpty(mSelectedVisitTime.hava_no)){

                    mClinicTime.setText(mHalfDay.getContext().getResources().getString(R.string.detail_time, mSelectedVisitTime.clinic_time_quantum));
                }
            }else {
                // Holders are recycled, so this branch resets every field, including the label
                // colour, the second time label and the arrow, that the selected branch may have
                // changed. The remaining count is shown as 余号 followed by hava_no.
                mHalfDay.setText(schedule.clinic_time);
                mClinicDetailTime.setText(mHalfDay.getContext().getResources().getString(R.string.detail_time, schedule.clinic_time_quantum));
                mRemainNumber.setText("余号"+schedule.hava_no);
                mRemainNumber.setTextColor(mHalfDay.getContext().getResources().getColor(R.color.tx_color_333333));
                mClinicTime.setText("");
                mRightArrow.setVisibility(View.VISIBLE);
            }
        }
    }
}
