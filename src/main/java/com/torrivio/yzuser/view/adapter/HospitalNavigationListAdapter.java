/*
 * Shows a list of news items as titles, each with a leading icon chosen from the adapter's name.
 * getView reuses a tagged ViewHolder when it can and sets the title and icon on every call.
 * Because name is fixed at construction, every row of one adapter gets the same icon.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.NewsBean;

import java.util.List;

public class HospitalNavigationListAdapter extends BaseAdapter {

    private Context mContext;
    List<NewsBean> data;
    String name;

    public HospitalNavigationListAdapter(Context context, List<NewsBean> data, String name) {
        this.mContext = context;
        this.data = data;
        this.name = name;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change if the data list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_hospital_navigation, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewsBean bean = data.get(position);
        holder.mHospitalNavigationTitle.setText(bean.title);
        // name must be non-null, since equals is called on it. The two known titles choose the
        // guide and floor-guide icons, and any other name falls back to the help icon.
        if (name.equals("就医指南")) {
            holder.mHospitalNavigationTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_outpatientpre_guide, 0, 0, 0);
        } else if (name.equals("楼层导航")) {
            holder.mHospitalNavigationTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_outpatientpre_floorguide, 0, 0, 0);
        } else {
            holder.mHospitalNavigationTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_outpatientpre_help, 0, 0, 0);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_hospital_navigation_title)
        TextView mHospitalNavigationTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
