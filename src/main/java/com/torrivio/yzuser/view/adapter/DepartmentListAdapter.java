/*
 * Lists departments in a RecyclerView, with a fixed first row that shows 不限 and carries a null
 * bean. Row positions are shifted by one against mData: position 0 maps to null and position n to
 * mData.get(n - 1). That mapping holds both when binding text and when reporting clicks to the
 * OnItemClickListener.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.DepartmentInfoBean;
import com.torrivio.yzuser.view.listener.OnItemClickListener;

import java.util.List;

public class DepartmentListAdapter extends RecyclerView.Adapter<DepartmentListAdapter.DepartmentViewHolder> {
    List<DepartmentInfoBean> mData;

    public DepartmentListAdapter(List<DepartmentInfoBean> data, OnItemClickListener<DepartmentInfoBean> listener) {
        mListener = listener;
        this.mData = data;
    }

    @Override
    public DepartmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are plain TextViews built in code rather than inflated. Their text size, left
        // padding and height all come from dimension resources, and dp44 is the row height in
        // pixels.
        TextView itemView = new TextView(parent.getContext());
        itemView.setBackgroundResource(R.color.white);
        itemView.setGravity(Gravity.CENTER_VERTICAL);

        itemView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.tx_color_333333));

        itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getContext().getResources().getDimensionPixelSize(R.dimen.px29_tx_size));
        int dp44 = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.px88_margin);
        itemView.setPadding(parent.getContext().getResources().getDimensionPixelOffset(R.dimen.px30_margin), 0, 0, 0);
        System.out.println("heightPx:"+dp44);

        RecyclerView.LayoutParams blp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp44);
        itemView.setLayoutParams(blp);
        return new DepartmentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DepartmentViewHolder holder, int position) {
        // Example: position 2 binds mData.get(1), while position 0 passes null, which setData
        // never dereferences.
        DepartmentInfoBean bean = position == 0 ? null : mData.get(position - 1);
        holder.setData(position, bean);
    }

    @Override
    public int getItemCount() {
        // With a null list only the fixed first row is shown, and three departments give four
        // rows.
        return mData == null ? 1 : mData.size() + 1;
    }

    OnItemClickListener<DepartmentInfoBean> mListener;

    class DepartmentViewHolder extends RecyclerView.ViewHolder {
        TextView itemView;

        public DepartmentViewHolder(TextView itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The position is read at click time rather than captured at bind time, so
                        // rows moved by later changes still report the right bean. NO_POSITION
                        // means the row is not currently tied to data, and the click is ignored.
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        DepartmentInfoBean bean = adapterPosition == 0 ? null : mData.get(adapterPosition - 1);

                        mListener.onItemClick(adapterPosition, bean);
                    }
                }
            });
        }

        public void setData(int position, DepartmentInfoBean bean) {
            itemView.setText(position == 0 ? "不限" : bean.department_name);
        }
    }
}
