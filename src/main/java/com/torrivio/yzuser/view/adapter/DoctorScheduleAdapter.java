/*
 * Shows one row per department, each with the department name and seven day columns split into
 * morning and afternoon doctor lists. setData stores the department list and redraws, and every
 * bind rebuilds the row's day columns from that department's doctor list by matching each doctor's
 * clinic date to a date string computed from the day offset. One GlobalScrollViewObserver is
 * created per adapter and handed to the header scroller and to every row's scroller, so all of
 * them share that single observer. Taps on doctor names reach the listener set with
 * setOnDoctorClickListener, together with the row position.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.TablesByDeptBean;
import com.torrivio.yzuser.model.TablesDoctorBean;
import com.torrivio.yzuser.view.listener.OnItemClickListener;
import com.torrivio.yzuser.view.widget.globalscroll.GlobalScrollViewObserver;
import com.torrivio.yzuser.view.widget.globalscroll.MyHScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室列表排班adapter
 */
public class DoctorScheduleAdapter extends RecyclerView.Adapter<DoctorScheduleAdapter.ScheduleViewHolder> {

    private Context context;
    private List<TablesByDeptBean> mDepartmentScheduleList;
    MyHScrollView mHeadScrollView;
    /**
     * Number of day columns per row; day offsets 0 through 6 are passed to TimeUtils.addDay.
     */
    public static final int mShowDays = 7;
    GlobalScrollViewObserver mScrollObserver;
    OnItemClickListener<TablesDoctorBean> mListener;

    public DoctorScheduleAdapter(Context context, MyHScrollView headScrollView) {
        this.context = context;
        mHeadScrollView = headScrollView;
        mScrollObserver = new GlobalScrollViewObserver();
        mHeadScrollView.setGlobalScrollObserver(mScrollObserver);
    }

    public void setOnDoctorClickListener(OnItemClickListener<TablesDoctorBean> listener) {
        mListener = listener;
    }

    /**
     * The list is kept by reference; changes made to it later show only after another setData or
     * notify call.
     */
    public void setData(List<TablesByDeptBean> departmentScheduleList) {
        mDepartmentScheduleList = departmentScheduleList;
        notifyDataSetChanged();
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        ScheduleViewHolder holder =
                new ScheduleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_roa_horizontal_scroll, parent, false));

        return holder;
    }

    @Override
    public int getItemCount() {

        if (mDepartmentScheduleList == null)
            return 0;

        return mDepartmentScheduleList.size();
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        holder.setData(position, mDepartmentScheduleList.get(position));
    }

    class ScheduleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.department_name)
        TextView departmentNameTv;
        @BindView(R.id.ll_name)
        LinearLayout doctorNameLinearContainer;
        @BindView(R.id.horizontalScrollView1)
        MyHScrollView doctorNameHorizontalScroll;
        List<View> mDayViews;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            System.out.println("create ------------------->" + "ScheduleViewHolder");

            // Seven day views are inflated once per holder and reused on every bind, so each
            // holder keeps its own fixed set of day columns.
            mDayViews = new ArrayList<>();
            for (int i = 0; i < mShowDays; i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_roa_day_content, null);
                mDayViews.add(view);
            }

        }

        public void setData(int position, TablesByDeptBean bean) {
            departmentNameTv.setText(bean.department_name);
            // 医生排班
            doctorNameLinearContainer.removeAllViews();
            for (int i = 0; i < mShowDays; i++) {
                View v = createDayDoctorNameView(position, i, bean.list);
                doctorNameLinearContainer.addView(v);
            }

            doctorNameHorizontalScroll.setGlobalScrollObserver(mScrollObserver);

        }

        /**
         * Collects the doctors whose clinic_date equals the date string for dayOffset, sorts them
         * into morning and afternoon lists by clinic_time, and fills the day view's two halves.
         * Example: a doctor with clinic_time 全天 (all day) on that date lands in both lists, while
         * a null clinic_time or any other value puts the doctor in neither.
         */
        private View createDayDoctorNameView(final int itemPosition, int dayOffset, final List<TablesDoctorBean> doctorBeanList) {
            String dateStr = TimeUtils.dateToStr(TimeUtils.addDay(dayOffset));

            View dayView = mDayViews.get(dayOffset);
            LinearLayout amContainerLayout = (LinearLayout) dayView.findViewById(R.id.name_am);
            LinearLayout pmContainerLayout = (LinearLayout) dayView.findViewById(R.id.name_pm);

            List<TablesDoctorBean> amList = new ArrayList<>();
            List<TablesDoctorBean> pmList = new ArrayList<>();

            for (int i = 0; i < doctorBeanList.size(); i++) {
                final TablesDoctorBean bean = doctorBeanList.get(i);
                if (TextUtils.isEmpty(bean.clinic_date) || !bean.clinic_date.equals(dateStr))
                    continue;

                // Null is mapped to an empty string because a switch on a null String throws
                // NullPointerException.
                switch (bean.clinic_time == null ? "" : bean.clinic_time) {
                    case "全天":
                        amList.add(bean);
                        pmList.add(bean);
                        break;
                    case "上午":
                        amList.add(bean);
                        break;
                    case "下午":
                        pmList.add(bean);
                        break;
                }
            }

            addHalfDayDoctorView(itemPosition, amContainerLayout, amList);
            addHalfDayDoctorView(itemPosition, pmContainerLayout, pmList);

            return dayView;
        }

        /**
         * Clears the half-day container and adds one name view per doctor. An empty list gets a
         * single blank doctor added, so that half still shows one empty row, and tapping it does
         * nothing because its name is empty.
         */
        private void addHalfDayDoctorView(final int itemPosition, LinearLayout parentLayout, List<TablesDoctorBean> beanList) {
            parentLayout.removeAllViews();
            if (beanList == null || beanList.size() == 0) {
                TablesDoctorBean emptyBean = new TablesDoctorBean();
                beanList.add(emptyBean);
            }

            for (int i = 0; i < beanList.size(); i++) {
                final TablesDoctorBean bean = beanList.get(i);
                View doctorNameView = View.inflate(context, R.layout.item_roa_doctor_name, null);
                final TextView doctorNameText = (TextView) doctorNameView.findViewById(R.id.doctor_name);
                View bottomLine = doctorNameView.findViewById(R.id.bottom_line);

                doctorNameText.setText(bean.doctor_name);


                // The name color comes from the job title: a title containing 副 (deputy) uses
                // blue_36ACFE, any other non-empty title uses tx_color_red_fe7f7f, and no title
                // uses tx_color_333333.
                int colorId;
                if (!TextUtils.isEmpty(bean.cli_job_title)) {
                    if (bean.cli_job_title.contains("副")) {
                        colorId = R.color.blue_36ACFE;
                    } else {
                        colorId = R.color.tx_color_red_fe7f7f;
                    }
                } else {
                    colorId = R.color.tx_color_333333;
                }

                doctorNameText.setTextColor(ContextCompat.getColor(context, colorId));
                doctorNameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // itemPosition is the row position captured at bind time; it is not read
                        // again when the click happens.
                        if (mListener == null || TextUtils.isEmpty(bean.doctor_name))
                            return;

                        mListener.onItemClick(itemPosition, bean);
                    }
                });

                // Only the last name hides its bottom line; with three doctors, the lines show
                // under the first two.
                if (i == beanList.size() - 1) {
                    bottomLine.setVisibility(View.INVISIBLE);
                } else {
                    bottomLine.setVisibility(View.VISIBLE);
                }

                // A weight of 1 on each name view divides the container's spare space equally
                // among the names.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

                parentLayout.addView(doctorNameView, params);
            }

        }
    }


}
