/*
 * Builds each doctor row of a schedule list: photo, name, a colored job-title badge, a collapsible
 * specialty text, and up to two clinic-time buttons with the fee and the summed online
 * registration count. createView reuses the ViewHolder stored in the row's tag and rebinds every
 * view from the DepartmentDoctorScheduleInfoBean at that position. Expanding or collapsing the
 * specialty flips shouldEllipsisSpecialty on the bean itself and redraws the list, so the state
 * survives row recycling. Tapping a clinic-time button hands that schedule entry and the row
 * position to the listener set through setOnItemClickListener.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.CommonUtils;
import appframe.utils.DisplayHelperUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.yzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.yzuser.view.listener.OnItemClickListener;

import java.util.List;

public class DoctorAdapter extends MyBaseAdapter<DepartmentDoctorScheduleInfoBean> {
    private Context mContext;
    float mSpecialtyTextViewWidth;
    private int index = -1;
    public DoctorAdapter(Context context, List<DepartmentDoctorScheduleInfoBean> list) {
        super(list);
        mContext = context;

        // This is the width available to the specialty text: screen width minus two margin
        // dimensions. It is used below as the line width and, divided by five, as the last
        // argument to getShowMoreSubString.
        mSpecialtyTextViewWidth = DisplayHelperUtils.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.px190_margin)-mContext.getResources().getDimensionPixelSize(R.dimen.px8_margin);
    }

    OnItemClickListener<DepartmentCommonScheduleDetailBean> mListener;

    public void setOnItemClickListener(OnItemClickListener<DepartmentCommonScheduleDetailBean> listener) {
        mListener = listener;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_doctors_schedule_new, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DepartmentDoctorScheduleInfoBean doctorsBean = getItem(position);
        // An empty or null specialty is replaced by 暂无. The three-character prefix 擅长： is the span
        // that getHighLightText colors below with indices 0 to 3.
        String adeptStr = "擅长：" + (TextUtils.isEmpty(doctorsBean.doctor_specialty) ? "暂无" : doctorsBean.doctor_specialty);

        // A collapsed bean has its text shortened by getShowMoreSubString with a two-line limit
        // and its arrow pointing down. An expanded bean shows the full text with the arrow up.
        if (doctorsBean.shouldEllipsisSpecialty) {
            adeptStr = CommonUtils.getShowMoreSubString(holder.mDoctorDes, adeptStr, mSpecialtyTextViewWidth,
                    2, mSpecialtyTextViewWidth / 5.0f);
            holder.mShowMoreArrow.setImageResource(R.drawable.icon_arrow_down);

        } else {
            holder.mShowMoreArrow.setImageResource(R.drawable.icon_arrow_up);
        }

        // One listener serves both the arrow and the text. It is rebuilt on every bind, so it
        // always toggles the bean at the current position.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doctorsBean.shouldEllipsisSpecialty = !doctorsBean.shouldEllipsisSpecialty;
                notifyDataSetChanged();
            }
        };

        holder.mShowMoreArrow.setOnClickListener(listener);
        holder.mDoctorDes.setOnClickListener(listener);

        holder.mDoctorDes.setText(CommonUtils.getHighLightText(adeptStr, ContextCompat.getColor(mContext,R.color.tx_color_32b06b), 0, 3));

        holder.mDoctorName.setText(doctorsBean.doctor_name);

        // INVISIBLE keeps the badge's space in the layout when there is no title. Titles
        // containing 副 get the green badge, and all others get the orange one.
        if(TextUtils.isEmpty(doctorsBean.cli_job_title)){
            holder.mDoctorTitle.setVisibility(View.INVISIBLE);
        }else {
            holder.mDoctorTitle.setVisibility(View.VISIBLE);
            holder.mDoctorTitle.setText(doctorsBean.cli_job_title);
            if(doctorsBean.cli_job_title.contains("副")){
                holder.mDoctorTitle.setBackgroundResource(R.drawable.shape_rec_green_r2);
                holder.mDoctorTitle.setTextColor(ContextCompat.getColor(mContext,R.color.tx_color_32b06b));
            }else {
                holder.mDoctorTitle.setBackgroundResource(R.drawable.shape_rec_orange_r2);
                holder.mDoctorTitle.setTextColor(ContextCompat.getColor(mContext,R.color.orange_ff8a0c));
            }

        }

        // An empty string is passed when there is no photo, so only the placeholder image is
        // shown.
        Glide.with(mContext)
                .load(TextUtils.isEmpty(doctorsBean.photo) ? "" : doctorsBean.photo)
                .dontAnimate()
                .placeholder(R.drawable.pic_default_doctor).into(holder.mDoctorLogo);

        final List<DepartmentCommonScheduleDetailBean> specialScheduleList= doctorsBean.specialScheduleList;
        if (specialScheduleList != null && specialScheduleList.size() > 0) {
            // 1 个或者两个班次， 如果只有一个班次， 剩余一个班次的位置空着
            DepartmentCommonScheduleDetailBean schedule1 = specialScheduleList.get(0);
            // The remaining count is appended in parentheses only when clinic_distribution_no is
            // non-empty.
            holder.mSchedule1.setText(schedule1.clinic_time + (TextUtils.isEmpty(schedule1.clinic_distribution_no) ? "" : "(余" + schedule1.clinic_distribution_no + ")"));

            // The fee shown is the second schedule's money when there are two, otherwise the
            // first's. Entries after the second are ignored.
            String number = "" + schedule1.money;
            if (specialScheduleList.size() > 1) {
                DepartmentCommonScheduleDetailBean schedule2 = specialScheduleList.get(1);
                holder.mSchedule2.setText(schedule2.clinic_time + (TextUtils.isEmpty(schedule2.clinic_distribution_no) ? "" : "(余" + schedule2.clinic_distribution_no + ")"));
                holder.mSchedule2.setVisibility(View.VISIBLE);
                // Empty registration counts are written back onto the beans as "0" before parsing,
                // and a non-numeric value makes parseInt throw. Example: "3" and an empty value
                // display 3.
                if(TextUtils.isEmpty(schedule1.online_register_no)){
                    schedule1.online_register_no = "0";
                }
                if(TextUtils.isEmpty(schedule2.online_register_no)){
                    schedule2.online_register_no = "0";
                }
                holder.doc_title_num.setText("在线挂号量：" + (Integer.parseInt(schedule1.online_register_no)+Integer.parseInt(schedule2.online_register_no)));
                number = "" + schedule2.money;
            } else {
                // An INVISIBLE button receives no taps, so the second button's listener below
                // never reads the missing second entry.
                holder.mSchedule2.setVisibility(View.INVISIBLE);
                if(TextUtils.isEmpty(schedule1.online_register_no)){
                    schedule1.online_register_no = "0";
                }
                holder.doc_title_num.setText("在线挂号量：" + Integer.parseInt(schedule1.online_register_no));
            }

            holder.mRemainNum.setText("¥" + number);

            holder.mSchedule1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position, specialScheduleList.get(0));
                    }
                }
            });

            holder.mSchedule2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position, specialScheduleList.get(1));
                    }
                }
            });

            holder.mScheduleContainer.setVisibility(View.VISIBLE);
            holder.mEmpty.setVisibility(View.GONE);
        } else {
            holder.mScheduleContainer.setVisibility(View.GONE);
            holder.mEmpty.setVisibility(View.VISIBLE);
            holder.mRemainNum.setText("");
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_doctor_logo)
        ImageView mDoctorLogo;
        @BindView(R.id.tv_doctor_name)
        TextView mDoctorName;
        @BindView(R.id.doc_title)
        TextView mDoctorTitle;
        @BindView(R.id.tv_doctor_des)
        TextView mDoctorDes;
        @BindView(R.id.appointment_data_empty)
        View mEmpty;
        @BindView(R.id.iv_arrow_des)
        ImageView mShowMoreArrow;

        @BindView(R.id.tv_remain_num)
        TextView mRemainNum;

        @BindView(R.id.ll_schedule)
        View mScheduleContainer;
        @BindView(R.id.schedule_1)
        Button mSchedule1;
        @BindView(R.id.schedule_2)
        Button mSchedule2;
        @BindView(R.id.doc_title_num)
        TextView doc_title_num;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
