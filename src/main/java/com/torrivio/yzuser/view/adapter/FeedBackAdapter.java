/*
 * Shows a list of order records, one row per OrderInfoBean, with its fee type and creation time.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.OrderInfoBean;

import java.util.List;

public class FeedBackAdapter extends BaseAdapter {
    private Context context;
    List<OrderInfoBean> list;
    public FeedBackAdapter(Context context, List<OrderInfoBean> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, because it is read directly on each
        // call.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the bean; getItemId does the same.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Rows are recycled. A new row is inflated and its two text views are cached in a holder
        // stored as the row's tag, and a reused row gets its holder back from the tag, which skips
        // the view lookups.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_feed, null);
            viewHolder=new ViewHolder();
            viewHolder.txtName=(TextView) convertView.findViewById(R.id.txt_info);
            viewHolder.txtTime=(TextView) convertView.findViewById(R.id.txt_time);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        OrderInfoBean bean=list.get(i);
        viewHolder.txtName.setText(bean.fee_type);
        viewHolder.txtTime.setText(bean.create_time);
        return convertView;
    }
    private class ViewHolder{
        TextView txtName,txtTime;
    }
}
