/*
 * Fills a plain list of examination reports and reuses row views through a holder stored in each
 * view's tag. Each row shows the patient, date, hospital area and report name, and the report name
 * gets one of four label backgrounds in turn. Status "1" is shown as finished with a visible
 * arrow; every other status is shown as in progress with the arrow hidden. The list passed to the
 * constructor is used directly and must be non-null.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.ReportBean;

import java.util.List;

public class ReportAdapter extends BaseAdapter {

    private Context context;
    /**
     * Read on every getView; the adapter keeps the caller's list, so later changes to it appear
     * after a data-change notification.
     */
    List<ReportBean> list;

    public ReportAdapter(Context context, List<ReportBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bean, so code that needs the data must index
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder, so recycled rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReportBean bean = list.get(position);
        holder.txtRename.setText(bean.real_name);
        holder.txtDate.setText(bean.report_date);
        holder.txtHosArea.setText(bean.hospital_area_name);
        holder.txtDep.setText(bean.report_name);
        // Cycles through four label backgrounds by row: position 5 gives 5 % 4 = 1 and so label_2,
        // the same as position 1.
        switch (position % 4) {
            case 0:
                holder.txtDep.setBackgroundResource(R.drawable.label_1);
                break;
            case 1:
                holder.txtDep.setBackgroundResource(R.drawable.label_2);
                break;
            case 2:
                holder.txtDep.setBackgroundResource(R.drawable.label_3);
                break;
            case 3:
                holder.txtDep.setBackgroundResource(R.drawable.label_4);
                break;
        }

        // Both branches set text, colour and arrow visibility, so a recycled row keeps nothing
        // from its previous report; status must be non-null.
        if(bean.status.equals("1")){
            holder.txtStatus.setText("检查完成");
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.tx_color_999999));
            holder.imgArrow.setVisibility(View.VISIBLE);
        }else{
            holder.txtStatus.setText("检查中");
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.btn_blue));
            holder.imgArrow.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        @BindView(R.id.txt_status)
        TextView txtStatus;
        @BindView(R.id.txt_rename)
        TextView txtRename;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_hos_area)
        TextView txtHosArea;
        @BindView(R.id.txt_dep)
        TextView txtDep;

        ViewHolder(View view) {
            // Assigns the annotated fields from the row view and throws if a required view is
            // missing.
            ButterKnife.bind(this, view);
        }
    }
}
