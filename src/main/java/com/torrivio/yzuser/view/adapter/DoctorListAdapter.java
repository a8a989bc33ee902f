/*
 * Shows doctors in a RecyclerView, one card per DoctorInfoBean with an avatar, a name and a
 * coloured job-title badge. setData replaces the list and redraws. onBindViewHolder hands each
 * item to its holder, which loads the photo with Glide into the circular image. Clicking a card
 * reports its adapter position and bean to the listener given to the constructor.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.DoctorInfoBean;
import com.torrivio.yzuser.view.listener.OnItemClickListener;
import com.torrivio.yzuser.view.widget.CircleImage;

import java.util.List;

/**
 * 医生列表adapter
 */
public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.DoctorItemViewHolder> {

    /**
     * May be null until setData is called, and getItemCount then returns 0. The list is stored by
     * reference, not copied.
     */
    List<DoctorInfoBean> mData;
    OnItemClickListener<DoctorInfoBean> mListener;

    public DoctorListAdapter(OnItemClickListener<DoctorInfoBean> listener) {
        this.mListener = listener;
    }

    public void setData(List<DoctorInfoBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public DoctorItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_info_list, parent, false));
    }

    @Override
    public void onBindViewHolder(DoctorItemViewHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        if(mData == null){
            return 0;
        }
        return mData.size();
    }

    class DoctorItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ci_doctor_logo)
        CircleImage mDoctorLogo;

        @BindView(R.id.tv_doctor_name)
        TextView mDoctorName;

        @BindView(R.id.tv_doctor_type)
        TextView mDoctorType;

        @BindView(R.id.tv_department_type)
        TextView mDepartmentType;

        /**
         * Kept for the Glide callbacks, which search this view by tag to find the avatar.
         */
        View itemView;

        public DoctorItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The position is read when the click happens rather than captured at bind
                        // time, so it stays correct after inserts or removals. NO_POSITION means
                        // the holder is no longer tied to an item, so the click is dropped.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        mListener.onItemClick(position, mData.get(position));
                    }
                }
            });
        }

        public void setData(final DoctorInfoBean doctorInfo) {
            mDoctorName.setText(doctorInfo.doctor_name);

            if (!TextUtils.isEmpty(doctorInfo.photo)) {
                mDoctorLogo.setTag(doctorInfo.photo);  //设置标签，使其在异步加载图片后能够匹配到本身ImageView

                //加载头像
                Glide.with(mDepartmentType.getContext())
                        .load(doctorInfo.photo)
                        .asBitmap()
                        .placeholder(R.drawable.pic_default_doctor)//加载中显示默认头像
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                // The placeholder is shown at the start of each load without a tag
                                // check.
                                mDoctorLogo.setImageDrawable(placeholder);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // The tag check drops a finished load if the holder has since been
                                // rebound to another photo URL. For example, a holder reused from
                                // url A to url B carries tag B, so A's callback finds no view
                                // tagged A and cannot overwrite the newer avatar.
                                if (itemView.findViewWithTag(doctorInfo.photo) != null) {
                                    mDoctorLogo.setImageResource(R.drawable.pic_default_doctor);
                                }
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                System.out.println("onResourceReady++++++++++");
                                View imageView = itemView.findViewWithTag(doctorInfo.photo);
                                if (imageView != null) {
                                    System.out.println("onResourceReady--->" + doctorInfo.photo);
                                    ((CircleImage) imageView).setImageBitmap(resource);
                                }
                            }
                        });

            } else {
                //这里要设置下默认图片，防止 recycleView hold  last one view
                mDoctorLogo.setTag(null);
                // With the tag cleared, any pending load for an earlier photo finds no matching
                // view and leaves this default image in place.
                mDoctorLogo.setImageResource(R.drawable.pic_default_doctor);
            }

            //加载职称
            if (TextUtils.isEmpty(doctorInfo.cli_job_title)) {
                // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
                // for doctors without a title.
                mDoctorType.setVisibility(View.INVISIBLE);

            } else {
                mDoctorType.setVisibility(View.VISIBLE);
                mDoctorType.setText(doctorInfo.cli_job_title);

                //按规则设置对用的背景和字体颜色
                if (doctorInfo.cli_job_title.contains("副")) {
                    // A title containing "副" gets the green badge and text colour; any other
                    // non-empty title gets the orange ones.
                    mDoctorType.setBackgroundResource(R.drawable.shape_rec_green_r2);
                    mDoctorType.setTextColor(ContextCompat.getColor(mDepartmentType.getContext(), R.color.tx_color_32b06b));
                } else {
                    mDoctorType.setBackgroundResource(R.drawable.shape_rec_orange_r2);
                    mDoctorType.setTextColor(ContextCompat.getColor(mDepartmentType.getContext(), R.color.orange_ff8a0c));
                }
            }
        }
    }
}
