/*
 * Shows a department's clinic days as a list of date cells, each enabled only when its has_num is
 * "1". The constructor copies the given schedules into a new list sorted by clinic_date. It then
 * prepends placeholder cells for the days already past in the current week, so the list begins
 * with those earlier days. getCount shows at most seven cells until setOpenAll(true) is called.
 * getView styles each cell from has_num and today's date, and taps on enabled cells go to the
 * setOnclick listener registered through setOnclicked.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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

public class DataListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Decremented before each use, so the first placeholder cell gets an offset of -1 and each
     * later one goes one day further back.
     */
    int dayOffset=0;//向前补齐本周已过去日期时的天数偏移
    /**
     * When false, getCount caps the list at seven cells. Setting it does not refresh the list, so
     * the caller must notify the adapter afterwards.
     */
    boolean isOpenAll;
    public void setOpenAll(boolean openAll) {
        isOpenAll = openAll;
    }

    public DataListAdapter(Context mContext, List<DepartmentScheduleSourceBean> scheduleSourceList) {
        this.mContext = mContext;
        // Dates are sorted as strings, so the order is chronological only if every clinic_date has
        // the same fixed-width format with the most significant part first. A null clinic_date
        // makes the sort throw.
        List<String> days=new ArrayList<>();
        for(int i=0;i<scheduleSourceList.size();i++){
            days.add(scheduleSourceList.get(i).clinic_date);
        }
        Collections.sort(days);
        List<DepartmentScheduleSourceBean> scheduleSourceBeens = new ArrayList<>();
        for(String s:days){
            DepartmentScheduleSourceBean departmentScheduleSourceBean = new DepartmentScheduleSourceBean();
            departmentScheduleSourceBean.clinic_date = s;
            // For each sorted date, the last source entry with that date supplies has_num. If two
            // entries share a date, the date appears twice and both copies get that last has_num
            // value.
            for(int i=0;i<scheduleSourceList.size();i++){
                if(s.equals (scheduleSourceList.get(i).clinic_date)){
                    departmentScheduleSourceBean.has_num = scheduleSourceList.get(i).has_num;
                }
            }
            scheduleSourceBeens.add(departmentScheduleSourceBean);
        }

        // There are no breaks until the last case, so each case runs into all the ones below it.
        // Saturday (六) adds six cells, Monday (一) adds one, and any other weekday string adds
        // none. Each cell is inserted at index 0, so for Wednesday (三) three cells are added with
        // offsets -1, -2 and -3, and the -3 cell ends up first.
        String day = TimeUtils.getWeekDay(TimeUtils.getCurrentDate());
        switch (day){
            case "六":
                DepartmentScheduleSourceBean s1 = new DepartmentScheduleSourceBean ();
                // Placeholder cells carry an empty has_num, so getView shows their date but
                // disables them.
                s1.has_num = "";
                s1.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                scheduleSourceBeens.add(0,s1);
            case "五":
                DepartmentScheduleSourceBean s2 = new DepartmentScheduleSourceBean ();
                s2.has_num = "";
                s2.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                scheduleSourceBeens.add(0,s2);
            case "四":
                DepartmentScheduleSourceBean s3 = new DepartmentScheduleSourceBean ();
                s3.has_num = "";
                s3.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                scheduleSourceBeens.add(0,s3);
            case "三":
                DepartmentScheduleSourceBean s4 = new DepartmentScheduleSourceBean ();
                s4.has_num = "";
                s4.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                scheduleSourceBeens.add(0,s4);
            case "二":
                DepartmentScheduleSourceBean s5 = new DepartmentScheduleSourceBean ();
                s5.has_num = "";
                s5.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                scheduleSourceBeens.add(0,s5);
            case "一":
                DepartmentScheduleSourceBean s6 = new DepartmentScheduleSourceBean ();
                s6.has_num = "";
                s6.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                scheduleSourceBeens.add(0,s6);
                break;
        }
        // The field is declared below the constructor and holds the padded, sorted copy rather
        // than the caller's list.
        this.scheduleSourceList = scheduleSourceBeens;
    }
    List<DepartmentScheduleSourceBean> scheduleSourceList;
    @Override
    public int getCount() {
        // Collapsed, at most the first seven cells are shown.
        if(!isOpenAll){
            return Math.min(7, scheduleSourceList.size());
        }else {
            return scheduleSourceList.size();
        }
    }



    @Override
    public Object getItem(int position) {
        return scheduleSourceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;

    }
    setOnclick mClick;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_data, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        DepartmentScheduleSourceBean scheduleSourceBean = scheduleSourceList.get(position);
        // The color is reset first because a recycled row may still carry the blue or teal color
        // set for an earlier position.
        holder.subTime.setTextColor(holder.defaultTextColors);
        // A cell with an empty date is disabled, shows no text and is given no listener.
        if(scheduleSourceList.get(position).clinic_date.equals("")){
            holder.subTime.setText("");
            holder.subTime.setEnabled(false);
        }else {
            // The first five characters of the date are dropped for display, so every non-empty
            // clinic_date must be at least five characters long.
            holder.subTime.setText(scheduleSourceList.get(position).clinic_date.substring(5));
            if(scheduleSourceBean.has_num.equals("1")){
                holder.subTime.setEnabled(true);
                // Today's cell with numbers left shows 挂号 in blue instead of its date, and other
                // available days keep the date in teal. Cells whose has_num is not "1",
                // placeholders included, stay disabled in the default color.
                if(scheduleSourceBean.clinic_date.equals(TimeUtils.getCurrentDate())){
                    holder.subTime.setText("挂号");
                    holder.subTime.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
                }else {
                    holder.subTime.setTextColor(mContext.getResources().getColor(R.color.tx_color_02c9bf));
                }
            }else {
                holder.subTime.setEnabled(false);
            }
            // Only enabled cells deliver this click, so placeholders and full days never reach
            // mClick. setOnclicked must have been called before an enabled cell is tapped.
            holder.subTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClick.onClicked(scheduleSourceList.get(position));
                }
            });
        }


        return convertView;
    }
    public void setOnclicked(setOnclick click){
        mClick = click;
    }
    public interface setOnclick{
        public void onClicked(DepartmentScheduleSourceBean scheduleSourceBean);
    }
    static class ViewHolder {
        @BindView(R.id.sub_time)
        TextView subTime;
        ColorStateList defaultTextColors;

        /**
         * The text colors are read right after binding, before getView changes them, so
         * defaultTextColors keeps the layout's own colors for resetting recycled rows.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            defaultTextColors = subTime.getTextColors();
        }
    }
}
