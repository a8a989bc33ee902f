/*
 * Fills a plain list with one row per health-check report. Each row shows a fixed label, the
 * report date, and a status text with its own colour. Rows reuse their inflated views through a
 * ViewHolder stored in the row's tag.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.ReportBean;

import java.util.List;

/**
 * 体检列表
 */

public class PhysicalListdapter extends BaseAdapter {
    private  Context context;
    List<ReportBean> list;
    public PhysicalListdapter(Context context,List<ReportBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the ReportBean, so callers wanting the bean must read
        // list directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled rows take their holder from the tag; new rows inflate item_physical_list and
        // store the holder there.
        ViewHolder holder =null;
        if (view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_physical_list,null);
            holder=new ViewHolder();
            holder.report_name=(TextView)view.findViewById(R.id.txt_rename);
            holder.report_date=(TextView)view.findViewById(R.id.txt_date);
            holder.txtStatus=(TextView)view.findViewById(R.id.txt_status);
            view.setTag(holder);
        }else {
            holder=(ViewHolder) view.getTag();
        }

        ReportBean rb=list.get(i);

        // The title is the same fixed text on every row; only the date differs per report.
        holder.report_name.setText("体检时间");
        holder.report_date.setText(rb.report_date);

        // Status "0" shows "检查中" and "1" shows "检查完成", each with its own colour; status must not
        // be null, and any other value changes neither text nor colour.
        if (rb.status.equals("0")) {
            holder.txtStatus.setText("检查中");
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.tx_color_32b06b));
        } else if (rb.status.equals("1")) {
            holder.txtStatus.setText("检查完成");
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.tx_color_999999));
        }

        return view;
    }

    private class ViewHolder{
        TextView report_name;
        TextView report_date;
        TextView txtStatus;

    }
}
