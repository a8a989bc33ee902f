/*
 * Builds a calendar-style grid of schedule days from server data and lets the user tap a day. The
 * constructor sorts the entries by clinic_date, rebuilds them as fresh beans that carry over only
 * date and has_num, then prepends placeholder entries for the days already past in the current
 * week. getView shows each day as a cell that is enabled only when has_num is "1", labels today's
 * bookable cell "挂号", and reports taps through the setOnclick callback. setOpenAll switches
 * between one week row and the full list.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.DepartmentScheduleSourceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhysicalTimeAdapter extends BaseAdapter {

    List<DepartmentScheduleSourceBean> scheduleSourceList;
    boolean isOpenAll;
    /**
     * Counts down from 0 as placeholder days are added, giving offsets -1, -2, … to
     * TimeUtils.addDay.
     */
    int dayOffset = 0;
    private Context mContext;
    /**
     * Must be set through setOnclicked before any enabled cell is tapped, since the click handler
     * calls it directly.
     */
    setOnclick mClick;

    public PhysicalTimeAdapter(Context mContext, List<DepartmentScheduleSourceBean> scheduleSourceList) {
        this.mContext = mContext;
        //时间排序

        List<String> listTime = new ArrayList<String>();
        for (int i = 0; i < scheduleSourceList.size(); i++) {
            listTime.add(scheduleSourceList.get(i).clinic_date);
        }
        // Dates are sorted as strings, so this gives chronological order only if every clinic_date
        // uses the same zero-padded year-first format.
        Collections.sort(listTime);

        List<DepartmentScheduleSourceBean> listBean = new ArrayList<DepartmentScheduleSourceBean>();

        for (String st : listTime) {
            DepartmentScheduleSourceBean pb = new DepartmentScheduleSourceBean();
            pb.clinic_date = st;

            //判断在服务器返回的list中是否有数据
            for (int i = 0; i < scheduleSourceList.size(); i++) {
                // The inner loop does not stop at the first match, so a date that appears more
                // than once yields one bean per copy, each with the has_num of the last matching
                // entry.
                if (st.equals(scheduleSourceList.get(i).clinic_date)) {
                    pb.has_num = scheduleSourceList.get(i).has_num;
                }
            }

            listBean.add(pb);
        }


        // 按当前星期几，在列表前补上本周已过去的日期
        String weekDay = TimeUtils.getWeekDay(TimeUtils.getCurrentDate());
        // The cases fall through on purpose, so a later weekday adds every placeholder below it.
        // On "三" the 三, 二 and 一 cases run and prepend three beans for offsets -1, -2 and -3. Each
        // is inserted at index 0, so the earliest day ends up first. Any day matching no case adds
        // nothing.
        switch (weekDay) {
            case "六":
                //如果有六，必须加一
                DepartmentScheduleSourceBean pb = new DepartmentScheduleSourceBean();
                // An empty has_num is never "1", so these past-day cells are always drawn
                // disabled.
                pb.has_num = "";
                pb.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                listBean.add(0, pb);
            case "五":
                //如果有五，必须加一
                DepartmentScheduleSourceBean pb1 = new DepartmentScheduleSourceBean();
                pb1.has_num = "";
                pb1.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                listBean.add(0, pb1);

            case "四":
                //如果有四，必须加一
                DepartmentScheduleSourceBean pb2 = new DepartmentScheduleSourceBean();
                pb2.has_num = "";
                pb2.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                listBean.add(0, pb2);
            case "三":
                //如果有三，必须加一
                DepartmentScheduleSourceBean pb3 = new DepartmentScheduleSourceBean();
                pb3.has_num = "";
                pb3.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                listBean.add(0, pb3);
            case "二":
                //如果有二，必须加一
                DepartmentScheduleSourceBean pb4 = new DepartmentScheduleSourceBean();
                pb4.has_num = "";
                pb4.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                listBean.add(0, pb4);
            case "一":
                //如果有一，必须加一
                DepartmentScheduleSourceBean pb5 = new DepartmentScheduleSourceBean();
                pb5.has_num = "";
                pb5.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                listBean.add(0, pb5);
                break;

        }


        // Replaces the caller's list; later changes to the list passed in do not reach the
        // adapter.
        this.scheduleSourceList = listBean;

    }

    public void setOpenAll(boolean openAll) {
        isOpenAll = openAll;
    }

    @Override
    public int getCount() {
        // Collapsed, the grid shows at most seven cells, one week row. setOpenAll(true) shows the
        // whole list.
        return isOpenAll ? scheduleSourceList.size() : Math.min(7, scheduleSourceList.size());
    }

    @Override
    public Object getItem(int i) {
        return scheduleSourceList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhysicalTimeAdapter.ViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_data, null);
            viewHolder = new PhysicalTimeAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PhysicalTimeAdapter.ViewHolder) convertView.getTag();
        }

        final DepartmentScheduleSourceBean bean = scheduleSourceList.get(position);
        // Cells with an empty date are disabled and get no new click listener.
        if (!scheduleSourceList.get(position).clinic_date.equals("")) {
            // Drops the first five characters of the date string, keeping only the remainder for
            // the cell label.
            String strDate = scheduleSourceList.get(position).clinic_date.substring(5);
            viewHolder.subTime.setText(strDate);

            if (bean.has_num.equals("1")) {
                viewHolder.subTime.setEnabled(true);
                //判断是否是当前时间
                if (bean.clinic_date.equals(TimeUtils.getCurrentDate())) {
                    viewHolder.subTime.setText("挂号");
                    viewHolder.subTime.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
                } else {
                    viewHolder.subTime.setTextColor(mContext.getResources().getColor(R.color.tx_color_02c9bf));
                }
            } else {
                // The click listener below is still attached, but a disabled view does not deliver
                // clicks.
                viewHolder.subTime.setEnabled(false);
            }
            viewHolder.subTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClick.onClicked(scheduleSourceList.get(position));

                }
            });
        } else {
            viewHolder.subTime.setEnabled(false);
        }
        return convertView;
    }

    public void setOnclicked(setOnclick onclick) {
        mClick = onclick;
    }

    /**
     * Callback for a tapped day; it receives the bean at that grid position, including its date
     * and has_num.
     */
    public interface setOnclick {
        public void onClicked(DepartmentScheduleSourceBean pb);
    }

    static class ViewHolder {
        @BindView(R.id.sub_time)
        TextView subTime;

        ViewHolder(View view) {
            // Fills subTime from the row view through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
