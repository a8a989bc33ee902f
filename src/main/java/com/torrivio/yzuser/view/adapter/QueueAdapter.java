/*
 * Fills a list of waiting-queue entries, showing each entry's queue type, date, current number and
 * number of people waiting. It takes a ShowUpdate callback at construction and calls it with the
 * update time of the last entry each time that row is drawn. Rows reuse their views through a
 * ViewHolder kept in the row's tag.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.QueueInformationBean;

import java.util.List;

/**
 * 候诊查询适配器
 */

public class QueueAdapter extends BaseAdapter {
    private Context context;
    List<QueueInformationBean> list;
    /**
     * Must not be null whenever the list is non-empty, since drawing the last row calls it.
     */
    ShowUpdate mShowUpdate;
    public QueueAdapter(Context context,List<QueueInformationBean> list,ShowUpdate s){
        this.context=context;
        this.list=list;
        this.mShowUpdate=s;

    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the QueueInformationBean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // New rows inflate item_queue and store the holder in the tag; recycled rows read it back.
        ViewHolder holder=null;
        if (view==null){
            view=LayoutInflater.from(context).inflate(R.layout.item_queue,null);
            holder=new ViewHolder();
            holder.txt_dep=(TextView)view.findViewById(R.id.txt_dep);
            holder.txt_date=(TextView)view.findViewById(R.id.txt_date);
            holder.txt_nownum=(TextView)view.findViewById(R.id.txt_nownum);
            holder.txt_waiting_person=(TextView)view.findViewById(R.id.txt_waiting_person);
            view.setTag(holder);
        }else {
            holder=(ViewHolder) view.getTag();
        }

        final  QueueInformationBean qb=list.get(i);

        holder.txt_dep.setText(qb.queue_type);
        holder.txt_date.setText(qb.date);
        // The number fields go straight into setText, so they are shown exactly as the model
        // stores them.
        holder.txt_nownum.setText(qb.nownum);
        holder.txt_waiting_person.setText(qb.waiting_person);
        // Fires whenever the last row is bound, including again after scrolling back to it, so
        // showUpdate may be called many times with the same value. An empty list never calls it.
        if (i==list.size()-1){
            mShowUpdate.showUpdate(qb.updateTime);
        }

        return view;
    }

    private class  ViewHolder{
        TextView txt_dep;
        TextView txt_date;
        TextView txt_nownum;
        TextView txt_waiting_person;
    }
    /**
     * Lets the owning screen show the queue's update time outside the list rows.
     */
    public interface ShowUpdate{
        void showUpdate(String str);
    }
}
