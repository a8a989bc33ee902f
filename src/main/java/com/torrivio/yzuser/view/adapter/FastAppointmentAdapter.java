/*
 * Lists quick-appointment entries, each showing department, clinic type, doctor name and an image,
 * with a booking button. The listener given to the constructor receives the tapped entry and its
 * adapter position when the button is pressed, and setData replaces the list and redraws.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.view.listener.OnItemClickListener;
import com.torrivio.yzuser.view.widget.CircleImage;

import java.util.List;

public class FastAppointmentAdapter extends RecyclerView.Adapter<FastAppointmentAdapter.FastAppointmentViewHolder> {

    List<SubscriptionRegisterInfoBean> mData;
    OnItemClickListener<SubscriptionRegisterInfoBean> mItemClickListener;

    public FastAppointmentAdapter(OnItemClickListener<SubscriptionRegisterInfoBean> listener){
        mItemClickListener = listener;
    }

    /**
     * The list is held as given; a null list shows no rows.
     */
    public void setData(List<SubscriptionRegisterInfoBean> data){
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public FastAppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FastAppointmentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_faster_appointment, parent, false));
    }

    @Override
    public void onBindViewHolder(FastAppointmentViewHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        if (mData == null){
            return 0;
        }

        return mData.size();
    }

    class FastAppointmentViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_doctor_logo)
        CircleImage mDoctorLogo;
        @BindView(R.id.tv_department_name)
        TextView mDepartmentName;
        @BindView(R.id.tv_department_type)
        TextView mDepartmentType;
        @BindView(R.id.tv_doctor_name)
        TextView mDoctorName;
        @BindView(R.id.btn_faster_appointment)
        Button mFasterAppointmentBtn;

        public FastAppointmentViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setData(SubscriptionRegisterInfoBean bean){
            // The context is taken from a bound view because the adapter holds none itself.
            Context context = mDoctorName.getContext();
            mDepartmentName.setText(bean.department_name);
            mDepartmentType.setText(bean.clinic_type);
            mDoctorName.setText(TextUtils.isEmpty(bean.doctor_name) ? "" : bean.doctor_name);

            // The image source depends on clinic_type: expert clinics load the doctor's photo with
            // a doctor placeholder, and general clinics load the department logo with a department
            // placeholder. Any other type starts no load and leaves whatever the image view
            // already shows. clinic_type must be non-null here.
            if (bean.clinic_type.equals("专家门诊")){//表示是专家门诊
                Glide.with(context).load(bean.photo == null ? "" : bean.photo)
                        .placeholder(R.drawable.pic_default_doctor)
                        .dontAnimate().into(mDoctorLogo);
            }else if (bean.clinic_type.equals("普通门诊")){//表示普通门诊
                Glide.with(context).load(bean.department_logo == null ? "" : bean.department_logo)
                        .placeholder(R.drawable.quick_general_department)
                        .dontAnimate().into(mDoctorLogo);
            }

        }

        @OnClick(R.id.btn_faster_appointment)
        public void onClick(View view){

            // The position is read at click time so that it matches the current list; NO_POSITION,
            // as during a removal or before layout finishes, ends the click with no callback.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION){
                return;
            }

            if (mItemClickListener != null){
               // mData is the same list the row was bound from, so the entry passed here matches
               // the tapped row.
               mItemClickListener.onItemClick(position, mData.get(position));
            }
        }

    }
}
