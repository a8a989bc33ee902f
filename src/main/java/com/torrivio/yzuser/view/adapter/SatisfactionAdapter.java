/*
 * Shows a fixed satisfaction questionnaire with one rating radio group per question, and remembers
 * each question's choice across row recycling. The chosen button is stored by its position among
 * the group's children rather than by view id. Each getView restores that choice before it
 * attaches a listener that records new choices for the row's position.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torrivio.yzuser.R;

public class SatisfactionAdapter extends BaseAdapter{

    private Context context;
    /**
     * One row per entry; the array's length also sizes checkedButtons, so adding a question needs
     * no other change.
     */
    private String[] satisInfo=new String[]{"医生的服务态度","医生诊治水平","医生解释病情的态度和准确度","医生每天查房的质量"
    ,"医生在诊疗过程中保护您的隐私","您对护理服务的满意程度","护士技术操作水平","住院期间护士经常巡视主动询问您","当您呼叫时，护士是否能及时应答"
    ,"护士主动向您讲解指导并表达清晰","卫生保洁人员的服务","接送您做检查人员的态度","医院提供的餐饮服务","办理入院手续的便捷程度","做检查时，您对排队等候的时间"
            ,"医院内部标识的指示的清晰程度","医疗保健服务"};
    /**
     * Checked radio button per question, counted from 1 in its group; 0 means no rating chosen
     * yet. The buttons have no ids of their own, so each inflated row's ids differ.
     */
    private int[] checkedButtons = new int[satisInfo.length];

    public SatisfactionAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        return satisInfo.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_satis, null);
            holder = new ViewHolder();
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_info);
            holder.radioGroup = (RadioGroup) convertView.findViewById(R.id.rg_satis);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtName.setText(satisInfo[position]);
        // Detaching the listener first keeps the restore below from being recorded. It also stops
        // a recycled group's old listener from writing into the slot of the question it showed
        // before.
        holder.radioGroup.setOnCheckedChangeListener(null);
        if (checkedButtons[position] > 0) {
            // A stored 3 selects child index 2, the third button of this row's group.
            holder.radioGroup.check(holder.radioGroup.getChildAt(checkedButtons[position] - 1).getId());
        } else {
            // No rating is chosen yet for this question, so any check left from a recycled row is
            // cleared.
            holder.radioGroup.clearCheck();
        }
        holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Stores the tapped button's child index plus one, so tapping the first button
                // stores 1.
                checkedButtons[position] = group.indexOfChild(group.findViewById(checkedId)) + 1;
            }
        });
        return convertView;
    }
    private class ViewHolder {
        TextView txtName;
        RadioGroup radioGroup;

    }
}
