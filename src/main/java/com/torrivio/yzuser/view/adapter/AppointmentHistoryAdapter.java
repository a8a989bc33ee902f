/*
 * Shows appointment and registration records in a RecyclerView, one item_appointment_history row
 * per SubscriptionRegisterInfoBean. setData swaps in the list and the isMyPlan flag, then redraws
 * every row. Each bind reads that flag to decide whether the details and repeat-booking controls
 * appear. Taps on those two controls reach the holder's onClick, which resolves the row's current
 * position and hands that record to the listener set through setOnItemClickListener. The list is
 * stored by reference, so the caller's list and this adapter share one object.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.projectutils.StateUtils;
import com.torrivio.yzuser.view.listener.OnAppointmentHistoryItemClickListener;

import java.util.List;

/**
 * description：预约挂号历史记录
 */
public class AppointmentHistoryAdapter extends RecyclerView.Adapter<AppointmentHistoryAdapter.AppointmentHistoryViewHolder>{

    /**
     * This is null until setData runs, and getItemCount treats that case as zero rows.
     */
    List<SubscriptionRegisterInfoBean> mAppointmentHistoryData;
    OnAppointmentHistoryItemClickListener mItemClickListener;
    /**
     * Besides setting visibility, this flag is passed on to onDetailClick.
     */
    boolean isMyPlan;//是否是我的预约

    public void setOnItemClickListener(OnAppointmentHistoryItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setData(List<SubscriptionRegisterInfoBean> data, boolean isMyPlan) {
        this.mAppointmentHistoryData = data;
        this.isMyPlan = isMyPlan;
        // A full refresh is needed because a change to isMyPlan alone affects rows that are
        // already on screen.
        notifyDataSetChanged();
    }

    @Override
    public AppointmentHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        return new AppointmentHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_history, parent, false));
    }

    @Override
    public void onBindViewHolder(AppointmentHistoryViewHolder holder, int position) {
        holder.setData(mAppointmentHistoryData.get(position));
    }

    @Override
    public int getItemCount() {
        if (mAppointmentHistoryData == null) return 0;
        return mAppointmentHistoryData.size();
    }

    class AppointmentHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_register_type)
        TextView mRegisterType;//类型
        @BindView(R.id.tv_check_des)
        TextView mDes;//查看详情
        @BindView(R.id.tv_area)
        TextView tvArea;//院区
        @BindView(R.id.tv_patient_department_content)
        TextView mPatientDepartment;//就诊科室
        @BindView(R.id.see_doc_time_content)
        TextView mPatientDiagnosisTime;//就诊时间
        @BindView(R.id.clinic_type_content)
        TextView mPatientDepartmentType;//病人分类
        @BindView(R.id.tv_fast_appoint)
        TextView mFastAppoint;//再次预约
        @BindView(R.id.view_line)
        View view_line;

        public AppointmentHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(SubscriptionRegisterInfoBean bean) {
            Context mContext = this.mRegisterType.getContext();
            // A type other than "1" or "2" leaves mRegisterType and mFastAppoint showing whatever
            // the last record bound to this reused holder set.
            if("2".equals(bean.type)){//挂号
                //挂号状态显示
                StateUtils.getRegisterStateString(mContext, mRegisterType, bean.status);
                mFastAppoint.setText(R.string.fast_register);
            }else if("1".equals(bean.type)){//预约
                //预约状态显示
                StateUtils.getSubscriptionStateString(mContext,mRegisterType,bean.status);
                mFastAppoint.setText(R.string.fast_appointment);
            }

            // Visibility is reset to visible before the flag is checked, so a reused holder drops
            // the hidden state it had before setData changed isMyPlan.
            mFastAppoint.setVisibility(View.VISIBLE);
            mDes.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            if(!isMyPlan){
                mFastAppoint.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                mDes.setVisibility(View.GONE);
            }
            //院区显示
            tvArea.setText(bean.hospital_area_name);
            //就诊科室显示
            mPatientDepartment.setText(bean.department_name);
            //就诊时间显示
            String clinic_date = bean.clinic_date;
            // The displayed text is the date, then "周" followed by TimeUtils.getWeekDay of that
            // date, then the time slot, separated by spaces; a null field prints as "null".
            mPatientDiagnosisTime.setText(clinic_date + " " + "周" + TimeUtils.getWeekDay(clinic_date) + " " + bean.clinic_time_quantum);
            //病人分类
            mPatientDepartmentType.setText(bean.clinic_type + " " +(TextUtils.isEmpty(bean.doctor_name) ? "" : bean.doctor_name));
        }

        @OnClick({R.id.tv_fast_appoint, R.id.tv_check_des})
        public void onClick(View view){
            // The position is NO_POSITION while an update is pending or the row is detached;
            // returning early avoids calling get(-1).
            int position = getAdapterPosition();
            if(position == RecyclerView.NO_POSITION) return;
            if(view.getId() == R.id.tv_check_des){
                if(mItemClickListener != null){
                    // The listener gets the record at the current position, not the bean bound
                    // earlier, so it matches the list after inserts or moves.
                    mItemClickListener.onDetailClick(position,mAppointmentHistoryData.get(position),isMyPlan);
                }
            }else if(view.getId() == R.id.tv_fast_appoint){
                if(mItemClickListener != null){
                    mItemClickListener.onFastAppointmentClick(position, mAppointmentHistoryData.get(position));
                }
            }
        }

    }

}
