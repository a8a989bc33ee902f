/*
 * Builds an expandable list of reports grouped by month title and then by day, with one clickable
 * line under each day for every report that falls on it. Group titles come from parentList, the
 * day texts of group i from dataset at index i, and the reports from the flat listName list. For
 * each child, getChildView scans listName in full and picks the entries whose year and day match.
 * Tapping a report line opens one of two detail screens depending on the report's type. The three
 * lists are used as given and must line up by index.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.ReportBean;
import com.torrivio.yzuser.model.ReportModel;
import com.torrivio.yzuser.view.activity.ReportDetailActivity;
import com.torrivio.yzuser.view.activity.SurveyReportActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ReportInfoExAdapter extends BaseExpandableListAdapter {
    List<String> parentList;
    List<List<String>> dataset;
    List<ReportModel> listName;
    private Context ctx;

    public ReportInfoExAdapter(Context context, List<String> parentList, List<List<String>> dataset, List<ReportModel> listName) {
        this.ctx = context;
        this.parentList = parentList;
        this.dataset = dataset;
        this.listName = listName;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Group i's child count is the length of its day list in dataset, so dataset needs an
        // entry for every title in parentList.
        return dataset.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        // Groups and children have no backing object; their views are built straight from the
        // lists.
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupHolder holder;
        if (view == null) {
            view = View.inflate(ctx, R.layout.item_report_parent, null);
            holder = new GroupHolder();
            // Looked up once per inflated view and cached in the tag, so recycled group rows skip
            // the search.
            holder.txt_month = (TextView) view.findViewById(R.id.txt_month);

            view.setTag(holder);
        } else {
            holder = (GroupHolder) view.getTag();
        }
        holder.txt_month.setText(parentList.get(i));
        return view;
    }

    @Override
    public View getChildView(int i, final int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildHolder holder;
        if (view == null) {
            view = View.inflate(ctx, R.layout.item_report_child, null);
            holder = new ChildHolder();

            holder.txt_time = (TextView) view.findViewById(R.id.txt_time);
            holder.txt_week= (TextView) view.findViewById(R.id.txt_week);
            holder.llChild = (LinearLayout) view.findViewById(R.id.ll_child);
            view.setTag(holder);
        } else {
            holder = (ChildHolder) view.getTag();
        }
        // A recycled child view still holds the report lines of the day it showed before, so those
        // lines are removed before this day's are added.
        holder.llChild.removeAllViews();

        for (int k = 0; k < listName.size(); k++) {
            Log.i("getChildrenCount", dataset.get(i).size() + "----" + listName.get(k).day + dataset.get(i).get(i1));

            // A report belongs under this child when its year field equals the whole group title
            // and its day equals this child's day text.
            if (listName.get(k).year.equals(parentList.get(i)) && listName.get(k).day.equals(dataset.get(i).get(i1))) {
                TextView textView = new TextView(ctx);
                // A name that is the text "null" is replaced by an empty string in the shared list
                // itself, so the change persists for later rows and for the click extras.
                if(listName.get(k).name.equals("null")){
                    listName.get(k).name="";
                }
                textView.setText("•\b"+listName.get(k).name);
                textView.setTextColor(ctx.getResources().getColor(R.color.btn_blue));
                // Copied into a final variable so the click handler reads the entry at this index
                // when tapped.
                final int finalK = k;
                textView.setOnClickListener (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent();
                        // Report type "1" opens the survey report screen, and any other type opens
                        // the general report detail screen.
                        if(listName.get(finalK).report_type.equals("1")) {
                            intent.setClass(ctx, SurveyReportActivity.class);
                        }else {
                            intent.setClass(ctx, ReportDetailActivity.class);
                        }
                        intent.putExtra("name",listName.get(finalK).name);
                        intent.putExtra("real_name",listName.get(finalK).real_name);
                        intent.putExtra("patient_id",listName.get(finalK).patient_id);
                        intent.putExtra("report_type",listName.get(finalK).report_type);
                        intent.putExtra("report_id",listName.get(finalK).report_id);
                        // Both report screens request the report by the ReportBean extra.
                        ReportBean reportBean = new ReportBean();
                        reportBean.report_name = listName.get(finalK).name;
                        reportBean.real_name = listName.get(finalK).real_name;
                        reportBean.report_type = listName.get(finalK).report_type;
                        reportBean.report_id = listName.get(finalK).report_id;
                        intent.putExtra("ReportBean", reportBean);
                        ctx.startActivity(intent);
                    }
                });

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Vertical margins of 10 pixels separate consecutive report lines within one day.
                params.setMargins(0, 10, 0, 10);
                holder.llChild.addView(textView,params);
            }
        }

        Log.i("parentList",parentList.get(i));
        holder.txt_time.setText(dataset.get(i).get(i1));
        // Strips the year and month characters from the group title and appends the day text,
        // giving the yyyyMMdd form that testDate parses. The result is eight digits when the year
        // has four digits and the month and day two each.
        String date= parentList.get(i).replace("年","").replace("月","")+dataset.get(i).get(i1);
        holder.txt_week.setText(testDate(date));
        return view;
    }
    /**
     * Returns the weekday label for a yyyyMMdd string. DAY_OF_WEEK runs from 1 for Sunday to 7 for
     * Saturday, so subtracting one indexes dayNames with Sunday first; a value of 4 gives index 3,
     * the fourth label.
     */
    public  String testDate(String date){
        final String dayNames[] = {"周日", "周一", "周二", "周三","周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                try {
                    // If parsing fails, the stack trace is printed and the calendar keeps the
                    // current time, so the current weekday is returned instead of an exception.
                    calendar.setTime(formatter.parse(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                String week=dayNames[dayOfWeek - 1];
        return  week;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children are not selectable; taps are handled by the listeners on the report lines
        // inside each child.
        return false;
    }

    static class GroupHolder {
        TextView txt_month;


    }
    static class ChildHolder {
        TextView txt_time,txt_week;
        LinearLayout llChild;
    }
}
