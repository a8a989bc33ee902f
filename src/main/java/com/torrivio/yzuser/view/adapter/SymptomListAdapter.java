/*
 * Shows patient symptoms in a RecyclerView, one row per bean, with a background picked by
 * Common.getRandomBgDrawable and the symptom name. Each holder sets its click listener once, when
 * it is created. On a tap it reads the holder's current adapter position, so a row that has moved
 * still reports the right bean. Taps go to the OnItemClickListener given at construction, which
 * may be null.
 */
package com.torrivio.yzuser.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.PatientPartSymptomBean;
import com.torrivio.yzuser.projectutils.Common;
import com.torrivio.yzuser.view.listener.OnItemClickListener;

import java.util.List;

public class SymptomListAdapter extends RecyclerView.Adapter<SymptomListAdapter.SymptomViewHolder> {
    OnItemClickListener<PatientPartSymptomBean> mListener;
    List<PatientPartSymptomBean> mData;

    public SymptomListAdapter(List<PatientPartSymptomBean> data,OnItemClickListener<PatientPartSymptomBean> listener) {
        mListener = listener;
        mData = data;
    }

    @Override
    public SymptomListAdapter.SymptomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself, while the
        // parent still supplies layout parameters.
        return new SymptomListAdapter.SymptomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_symptom,parent,false));
    }

    @Override
    public void onBindViewHolder(SymptomListAdapter.SymptomViewHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
       // A null list counts as empty, so no bind is requested.
       if (mData == null){
           return 0;
       }
        return mData.size();
    }

    class SymptomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shadows the field of the same name in RecyclerView.ViewHolder and holds the same view.
         */
        View itemView;
        @BindView(R.id.item_icon)
        ImageView mSymptomIcon;
        @BindView(R.id.tv_title)
        TextView mSymptomName;
        public SymptomViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null){
                        // NO_POSITION means the item was removed or is waiting for layout, so the
                        // tap is ignored instead of reading a stale index.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        mListener.onItemClick(position,mData.get(position));
                    }
                }
            });
        }

        public void setData(PatientPartSymptomBean data) {
            // The background is drawn again on each bind, so the same symptom may get a different
            // background after scrolling.
            mSymptomIcon.setBackgroundResource(Common.getRandomBgDrawable());
            mSymptomName.setText(data.symptom_name);
        }

    }

}
