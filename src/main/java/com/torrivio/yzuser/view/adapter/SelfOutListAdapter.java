/*
 * Lists outpatient payment clinic records, one row per bean, showing the patient's real name,
 * department, doctor and registration time. Rows are inflated once and then recycled, and a
 * ViewHolder kept in the view tag holds the four text views so that only setText runs on reuse.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.OutpatientPayClinicnolistBean;

import java.util.List;

public class SelfOutListAdapter extends BaseAdapter {
    Context ctx;
    /**
     * Kept by reference as given; it must be non-null, since getCount calls size on it directly.
     */
    List<OutpatientPayClinicnolistBean>list;
    public SelfOutListAdapter(Context ctx, List<OutpatientPayClinicnolistBean>list){
        this.ctx=ctx;
        this.list=list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // The position itself stands in for the item; getView does not call this method.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView==null){
            // A null parent means the list view decides the row's layout parameters.
            convertView= LayoutInflater.from(ctx).inflate(R.layout.item_self_outlist,null);
            holder=new ViewHolder();
            holder.real_name = (TextView) convertView.findViewById(R.id.real_name);
            holder.doctor_name= (TextView) convertView.findViewById(R.id.doctor_name);
            holder.registration_time= (TextView) convertView.findViewById(R.id.registration_time);
            holder.department_name= (TextView) convertView.findViewById(R.id.department_name);

            // The tag carries the holder to later getView calls that receive this row as
            // convertView.
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();

        }
        // Each of these four lines fetches the same bean again; the fields go to the text views
        // without labels.
        holder.real_name.setText(list.get(position).real_name);
        holder.department_name.setText(list.get(position).department_name);
        holder.doctor_name.setText(list.get(position).doctor_name);
        holder.registration_time.setText(list.get(position).registration_time);


        return convertView;
    }
    private class ViewHolder {
        TextView real_name;
        TextView department_name;
        TextView doctor_name;
        TextView  registration_time;
    }
}
