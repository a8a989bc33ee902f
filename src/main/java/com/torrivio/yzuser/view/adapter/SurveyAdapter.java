/*
 * Shows test report items, each with its content, result and reference value, plus a level marker.
 * For each bound row, getView first sets the marker visible and both texts to the highlight
 * colour. One of two fixed level strings then picks a falling or rising indicator. Any other level
 * hides the marker and turns the texts back to the regular colour. Because every bind resets these
 * values, recycled rows never carry an earlier item's look.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.TestReportItemBean;

import java.util.List;

public class SurveyAdapter extends BaseAdapter {
    /**
     * Kept by reference and must be non-null, since getCount calls size on it.
     */
    List<TestReportItemBean>list;

    private Context context;
    public SurveyAdapter( Context context, List<TestReportItemBean>list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position; getView reads the bean from the list itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder=null;
        if(convertView==null)
        {
            convertView= LayoutInflater.from(context).inflate(R.layout.item_survey,null);
            holder=new ViewHolder();
            holder.txtName = (TextView) convertView.findViewById(R.id.report_name);
            holder.remain_number= (TextView) convertView.findViewById(R.id.remain_number);
            holder.user_work_number= (TextView) convertView.findViewById(R.id.user_work_number);
            holder.index= (ImageView) convertView.findViewById(R.id.index);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();

        }
        TestReportItemBean bean=list.get(position);
        holder.txtName.setText(bean.inspect_content);
        holder.remain_number.setText(bean.inspect_result);
        // Only the reference value gets a label prefix.
        holder.user_work_number.setText("参考值："+bean.reference);
        // Visibility and colour are set to the highlighted state first, then undone below when the
        // level is neither fixed value.
        holder.index.setVisibility(View.VISIBLE);
        holder.txtName.setTextColor(context.getResources().getColor(R.color.tx_color_red_fb6e52));
        holder.remain_number.setTextColor(context.getResources().getColor(R.color.tx_color_red_fb6e52));
        // resultLev must be non-null, since equals is called on it.
        if (bean.resultLev.equals("偏低")){
            holder.index.setBackground(context.getResources().getDrawable(R.drawable.index_fell));
        }else if (bean.resultLev.equals("偏高")){
            holder.index.setBackground(context.getResources().getDrawable(R.drawable.index_rise));
        }else{
            // INVISIBLE keeps the marker's space, so the texts line up with those rows that show a
            // marker.
            holder.index.setVisibility(View.INVISIBLE);
            holder.txtName.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
            holder.remain_number.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
        }

        return convertView;
    }
    private class ViewHolder {
        TextView txtName;
        TextView remain_number;
        TextView user_work_number;
        ImageView index;

    }
}
