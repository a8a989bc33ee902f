/*
 * Lists hospital areas, each row showing the area name and, to its right, one detail chosen by the
 * flag passed in: the address, the phone number, or, for any other flag, the traffic route. Rows
 * are recycled through a ButterKnife-bound holder stored as the view's tag.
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
import com.torrivio.yzuser.model.HospitalAreas;

import java.util.List;

/**
 * 就医指南中医院信息的adapter
 */
public class HosInfoAdapter extends BaseAdapter {
    private Context context;
    List<HospitalAreas> list;
    /**
     * Must be non-null, because getView calls equals on it.
     */
    String flag;//标识不同界面
    public HosInfoAdapter(Context context, List<HospitalAreas> list, String flag) {
        this.context=context;
        this.list=list;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the HospitalAreas entry, as getItemId does.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View contentView;
        ViewHolder holder;
        if (view == null){
            contentView = LayoutInflater.from(context).inflate(R.layout.item_hos_info,null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        }else {
            contentView = view;
            holder = (ViewHolder) contentView.getTag();
        }

        HospitalAreas bean = list.get(i);
        // The arrow is reset to visible on every bind because a recycled row may have had it
        // hidden by the traffic branch below.
        holder.imgArrow.setVisibility(View.VISIBLE);
        holder.area_name.setText(bean.area_name);
        //设置右边内容
        if (flag.equals("hospital_addr")) {//院区地址
            holder.area_name_content.setText(bean.hospital_addr);
        } else if (flag.equals("telephone")) {//咨询电话
            holder.area_name_content.setText(bean.telephone);
        }else {
            //交通路线没有右箭头
            holder.imgArrow.setVisibility(View.GONE);
            holder.area_name_content.setText(bean.hospital_traffic);
        }
        return contentView;
    }
    public class ViewHolder {

        @BindView(R.id.area_name)
        TextView area_name;

        @BindView(R.id.area_name_content)
        TextView area_name_content;
        @BindView(R.id.arrow)
        ImageView imgArrow;
        /**
         * Binding runs once per inflated row; reused rows keep the same holder and its view
         * references.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
