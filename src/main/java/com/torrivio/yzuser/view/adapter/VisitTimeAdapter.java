/*
 * Shows clinic time slots in a RecyclerView with exactly one selected position. The constructor
 * preselects the first slot whose clinic_time_quantum occurs inside the given selectTime, else
 * position 0. Binding highlights the selected row and greys out slots whose hava_no is "0". A tap
 * moves the selection to any row and redraws all rows, but reaches the listener only for slots not
 * marked "0".
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.ListBean;
import com.torrivio.yzuser.view.listener.OnItemClickListener;

import java.util.List;

public class VisitTimeAdapter extends RecyclerView.Adapter<VisitTimeAdapter.VisitTimeViewHolder> {
    private List<ListBean> mVisitTimeList;
    private OnItemClickListener mListener;

    /**
     * Defaults to 0, so with an empty selectTime or no match the first slot is highlighted.
     */
    int mSelectedPosition = 0;

    Context mCtx;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public VisitTimeAdapter(String selectTime, List<ListBean> visitTimeList) {
        //默认选中
        mVisitTimeList = visitTimeList;
        if (!TextUtils.isEmpty(selectTime) && null != mVisitTimeList) {
            int size = mVisitTimeList.size();
            for (int i = 0; i < size; i++) {
                ListBean listBean = mVisitTimeList.get(i);
                // Matching uses contains, not equals: a selectTime of "Monday AM" selects the
                // first slot whose value is "AM", and empty slot values are skipped so they cannot
                // match everything.
                if (!TextUtils.isEmpty(listBean.clinic_time_quantum)
                        && selectTime.contains(listBean.clinic_time_quantum)) {

                    mSelectedPosition = i;
                    break;
                }
            }
        }


    }

    @Override
    public VisitTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_select, parent, false);
        // setData reads colours through mCtx, which works because RecyclerView always creates a
        // holder before binding it.
        mCtx = parent.getContext();
        new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
        return new VisitTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VisitTimeViewHolder holder, int position) {
        // hava_no goes to setData, which calls equals on it, so a null value throws
        // NullPointerException.
        holder.setData(position, mVisitTimeList.get(position).clinic_time_quantum, mVisitTimeList.get(position).hava_no);
    }

    @Override
    public int getItemCount() {
        return mVisitTimeList == null ? 0 : mVisitTimeList.size();
    }

    class VisitTimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_time)
        TextView mVisitTime;

        /**
         * Reflects the slot last bound to this holder; setData writes it and the click listener
         * reads it.
         */
        boolean isHaveNo = false;



        public VisitTimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   int position = getAdapterPosition();
                   // A pending data change or removal can leave the row without a position, and
                   // indexing the list with it would fail.
                   if (position == RecyclerView.NO_POSITION) {
                       return;
                   }
                    // Selection moves even to a slot marked "0"; only the listener call below is
                    // gated.
                    mSelectedPosition = position;

                   if (mListener != null && isHaveNo) {
                       mListener.onItemClick(position, mVisitTimeList.get(position));
                   }
                    // A full refresh is needed because the previously highlighted row must also
                    // lose its highlight.
                    notifyDataSetChanged();
                }
            });
        }

        public void setData(int position, String visitTime, String haveNo) {
            if (position == mSelectedPosition) {
                mVisitTime.setSelected(true);
            } else {
                mVisitTime.setSelected(false);
            }

            mVisitTime.setText(visitTime);
            // Both the flag and colour are reset on every bind because holders are reused between
            // available and unavailable slots.
            isHaveNo = true;
            mVisitTime.setTextColor(mCtx.getResources().getColor(R.color.tx_color_333333));
            // Exactly "0" marks the slot unavailable; any other value, including an empty string,
            // counts as available.
            if(haveNo.equals("0")) {
                isHaveNo = false;
                mVisitTime.setTextColor(mCtx.getResources().getColor(R.color.tx_color_999999));

            }
        }
    }
}
