/*
 * Shows a numbered list of recommended departments with their total and remaining appointment
 * slots, and reports taps on a row's forward control to a listener along with the row's position
 * and data. The list given to setData is kept by reference and read both when binding rows and
 * when handling taps, so it must not change without another setData call. ButterKnife binds the
 * row views when each holder is built, and binding fills texts and colours from the item's fields.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.OutpatientSourceBean;
import com.torrivio.yzuser.view.listener.OnItemClickListener;

import java.util.List;

/**
 * 推荐科室列表
 */
public class RecommendDepartListAdapter extends RecyclerView.Adapter<RecommendDepartListAdapter.DepartViewHolder> {

    /**
     * Null until setData is called, and the shown item count is zero until then.
     */
    List<OutpatientSourceBean> mData;
    /**
     * May be null, in which case taps are ignored.
     */
    OnItemClickListener<OutpatientSourceBean> mListener;

    public RecommendDepartListAdapter(OnItemClickListener<OutpatientSourceBean> listener) {
        this.mListener = listener;
    }

    public void setData(List<OutpatientSourceBean> data) {
        // Stores the caller's list itself, not a copy, and redraws every row because no finer
        // change is known.
        this.mData = data;

        notifyDataSetChanged();
    }

    @Override
    public DepartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_depart,parent,false));
    }

    @Override
    public void onBindViewHolder(DepartViewHolder holder, int position) {
        // mData is non-null here because a null list gives a count of zero, so no rows are bound.
        holder.setData(position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class DepartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recommend_depart_position)
        TextView mRecommendPosition;
        @BindView(R.id.source_total)
        TextView mTotalSource;
        @BindView(R.id.source_left)
        TextView mLeftSource;
        @BindView(R.id.department_address)
        TextView mDepartmentAddress;
        @BindView(R.id.department_name)
        TextView mDepartmentName;
        @BindView(R.id.department_logo)
        ImageView mDepartmentLogo;

        public DepartViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields below from the inflated row and throws if a required view
            // is absent.
            ButterKnife.bind(this, itemView);
        }

        public void setData(int position, OutpatientSourceBean bean) {
            // Shows a one-based rank: position 0 is formatted into the recommend_depart string as
            // " 1", with a leading space.
            mRecommendPosition.setText(mRecommendPosition.getContext().getString(R.string.recommend_depart," " + (position + 1)));
            // An empty or null total is shown as 0 through the same format string.
            mTotalSource.setText(TextUtils.isEmpty(bean.source) ? mTotalSource.getContext().getString(R.string.total_source, "0") : mTotalSource.getContext().getString(R.string.total_source, bean.source));
            // Remaining slots missing from the data read as 0 in grey; any other value is shown as
            // given, in red.
            if(TextUtils.isEmpty(bean.left_source)){
                mLeftSource.setText("0");
                mLeftSource.setTextColor(ContextCompat.getColor(mRecommendPosition.getContext(),R.color.tx_color_grey_b2b2b2));
            }else{
                mLeftSource.setText(bean.left_source);
                mLeftSource.setTextColor(ContextCompat.getColor(mRecommendPosition.getContext(),R.color.tx_color_red_fb6e52));
            }

            mDepartmentAddress.setText(bean.department_address);
            mDepartmentName.setText(bean.department_name);
        }

        @OnClick(R.id.to_sub)
        public void onClick() {
            if (mListener != null) {
                int position = getAdapterPosition();
                // NO_POSITION means the row is no longer tied to an item, for example after
                // removal or while layout is pending, so there is nothing valid to pass on.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Reads the outer adapter's current list, so the position refers to the data last
                // given to setData.
                mListener.onItemClick(position, mData.get(position));
            }
        }
    }
}
