/*
 * Fills a two-level expandable list of health-check results, with one group row per examined item
 * and one child row per sub-result under it. Groups come from list and children from mList by the
 * same index, so mList must hold one inner list per group in the same order. Group rows show the
 * item name, doctor and date. Child rows colour abnormal results red, show a reference range when
 * there is one, and the last child of each group also shows that group's summary.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.PhysicalDetailBean;
import com.torrivio.yzuser.model.PhysicalDetailInfoBean;

import java.util.List;

/**
 * 体检报告导航栏适配器
 */

public class PhysicalInfodapter extends BaseExpandableListAdapter {
    private Context context;
    List<PhysicalDetailBean> list;
    /**
     * mList.get(g) holds the children of list.get(g); a missing inner list for a group index
     * throws when that group is counted or drawn.
     */
    List<List<PhysicalDetailInfoBean>> mList;

    public PhysicalInfodapter(Context context,List<PhysicalDetailBean> list,List<List<PhysicalDetailInfoBean>> mList){
        this.context=context;
        this.list=list;
        this.mList=mList;
    }


    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is used, so children in different groups share ids; hasStableIds
        // returns false, so the list does not rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean open, View convertView, ViewGroup parent) {
        // Reuses the holder stored in the tag of a recycled row, so findViewById runs only when a
        // row is first inflated.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_physical_info, null);
            holder = new ViewHolder();
            holder.txt_title= (TextView) convertView.findViewById(R.id.txt_title);
            holder.txt_doctor= (TextView) convertView.findViewById(R.id.txt_doctor);
            holder.txt_date= (TextView) convertView.findViewById(R.id.txt_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        PhysicalDetailBean pb=list.get(groupPosition);
        holder.txt_title.setText(pb.inspect_item_name);
        // The doctor and date get fixed Chinese label prefixes; a null field is shown as the text
        // "null" by string concatenation.
        holder.txt_doctor.setText("检查医生："+pb.inspect_item_doctor);
        holder.txt_date.setText("检查日期："+pb.inspect_item_date);



        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup viewGroup) {
        // Uses the same recycle-or-inflate pattern as group rows, with a separate holder type for
        // the child layout.
        final ChildViewHolder childViewHolder;
        if (convertView != null) {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_physical_detail, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.txt_subproject = (TextView) convertView.findViewById(R.id.txt_subproject);
            childViewHolder.txt_realresult = (TextView) convertView.findViewById(R.id.txt_realresult);
            childViewHolder.txt_referprint = (TextView) convertView.findViewById(R.id.txt_referprint);
            childViewHolder.real_status = (ImageView) convertView.findViewById(R.id.real_status);
            childViewHolder.llTail = (LinearLayout) convertView.findViewById(R.id.ll_tail);
            childViewHolder.txt_summary = (TextView) convertView.findViewById(R.id.txt_summary);
            convertView.setTag(childViewHolder);
        }

        PhysicalDetailInfoBean pb = mList.get(groupPosition).get(childPosition);

        // Any non-empty real_status marks the result as abnormal, showing the marker icon and red
        // text; real_status must not be null. Both branches set the colour and visibility
        // explicitly, because a recycled row may still carry the previous row's values.
        if (!pb.real_status.equals("")) {
            childViewHolder.real_status.setVisibility(View.VISIBLE);
            childViewHolder.txt_subproject.setTextColor(context.getResources().getColor(R.color.tx_color_red_fb6e52));
            childViewHolder.txt_realresult.setTextColor(context.getResources().getColor(R.color.tx_color_red_fb6e52));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so normal and abnormal rows line
            // up.
            childViewHolder.real_status.setVisibility(View.INVISIBLE);
            childViewHolder.txt_subproject.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
            childViewHolder.txt_realresult.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
        }

        childViewHolder.txt_subproject.setText(pb.subproject);

        // A null or empty reference range hides the line entirely instead of showing an empty
        // label.
        if (pb.referprint == null || pb.referprint.equals("")) {
            childViewHolder.txt_referprint.setVisibility(View.GONE);

        } else {
            childViewHolder.txt_referprint.setText("正常参考值:" + pb.referprint);
            childViewHolder.txt_referprint.setVisibility(View.VISIBLE);
        }
        if (pb.realresult==null||pb.realresult.equals("")||pb.realresult.equals("null")) {
            // Writes the replacement back into the bean, so null, empty or the literal string
            // "null" all display as "无", and later rebinds see "无" already stored.
            pb.realresult="无";
        }
        // Hidden first on every bind, because a recycled row may have been the last child of some
        // group before.
        childViewHolder.llTail.setVisibility(View.GONE);
        childViewHolder.txt_realresult.setText(pb.realresult);

        // Only the last child shows the tail. For a group with 4 children, childPosition 3 shows
        // the summary taken from the group bean, not the child.
        if (childPosition== mList.get(groupPosition).size()-1){
            childViewHolder.llTail.setVisibility(View.VISIBLE);
            final PhysicalDetailBean db=list.get(groupPosition);
            childViewHolder.txt_summary.setText(db.summary);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected, so tapping a result row triggers no selection.
        return false;
    }


    private class  ViewHolder {
        TextView txt_title;
        TextView txt_date;
        TextView txt_doctor;

    }

    private class ChildViewHolder{
        TextView txt_subproject;
        TextView txt_realresult;
        TextView txt_referprint;
        TextView txt_summary;
        LinearLayout llTail;
        ImageView real_status;
    }
}
