/*
 * Lists unpaid outpatient fee records in a ListView, one row per OutpatientPayItemBean, each with
 * a collapsible panel of the record's fee detail lines. getView fills the row header, restores the
 * row's expanded state from expandedBeans and rebuilds the detail lines on every call. Tapping
 * "more" toggles the panel and the record's membership in expandedBeans. On expanding, it also
 * hands the record's order_amount to the showDetail callback given at construction. Tapping any
 * detail line opens SelfAutInfosActivity with the whole record as an extra.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.OutpatientPayItemBean;
import com.torrivio.yzuser.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.yzuser.view.activity.SelfAutInfosActivity;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class UnPayAutAdapter extends BaseAdapter {

    private Context context;
    List<OutpatientPayItemBean> list;
    /**
     * Expanded state is kept per record object, not per position, and compared by identity. Two
     * records equal by equals still expand separately, and refilling the list with new objects
     * shows them all collapsed.
     */
    private final Set<OutpatientPayItemBean> expandedBeans =
            Collections.newSetFromMap(new IdentityHashMap<OutpatientPayItemBean, Boolean>());
    /**
     * Called with a record's order amount each time its panel opens, never on collapse. A null
     * callback makes the first expand throw NullPointerException.
     */
    showDetail mShowDetail;

    public UnPayAutAdapter(Context c, List<OutpatientPayItemBean> lis, showDetail show) {
        this.context = c;
        // The caller's list is kept by reference, so getCount and getView see later changes to it
        // once the adapter is refreshed.
        this.list = lis;
        this.mShowDetail = show;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the record, so code that needs the bean must read list
        // directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_unpay, null);
            holder = new ViewHolder(view);
            // The holder rides on the view's tag so a recycled row skips the id lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final OutpatientPayItemBean bean = list.get(i);
        final List<OutpatientPayRecordDetailItemBean> beans = bean.feeDetail;
        holder.fee_type.setText(bean.fee_type);
        holder.patient_card.setText(bean.patient_card);
        holder.fee_type.setText(bean.fee_type);
        holder.fee_type.setText(bean.fee_type);
        holder.hos_area.setText(bean.hospital_area_name);
        holder.doctor_name.setText(bean.doctor_name);
        holder.create_time.setText("挂号时间：" + bean.create_time);
        // Reading the set here, rather than keeping the recycled view's state, stops a reused row
        // from showing the previous record as expanded.
        boolean expanded = expandedBeans.contains(bean);
        holder.more.setCompoundDrawablesWithIntrinsicBounds(0, 0, expanded ? R.drawable.arrow_up_white : R.drawable.arrow_downs_white, 0);
        holder.content.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // Anonymous listeners below can only capture final locals, hence this copy of the holder.
        final ViewHolder finalHolder = holder;
        // A recycled view still holds the previous record's detail lines, and without clearing
        // them the new ones would be appended after them.
        holder.viewContent.removeAllViews();
        // A null or empty feeDetail leaves the panel empty but still toggleable.
        if (beans != null && beans.size() != 0) {
            for (int j = 0; j < beans.size(); j++) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_unpay_child, null);
                TextView itemName = (TextView) itemView.findViewById(R.id.item_name);
                TextView item_time = (TextView) itemView.findViewById(R.id.create_date);
                TextView costs = (TextView) itemView.findViewById(R.id.charges);
                OutpatientPayRecordDetailItemBean bean1 = beans.get(j);
                itemName.setText(bean1.item_name);
                item_time.setText(bean1.create_date);
                costs.setText(bean1.charges);
                finalHolder.viewContent.addView(itemView);
                // The listener captures the row's record, not the detail item, so every detail
                // line of one record opens the same screen with the same extra.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, SelfAutInfosActivity.class);
                        intent.putExtra("OutpatientPayItemBean", bean);
                        context.startActivity(intent);
                    }
                });
            }

        }
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The icon and visibility set in each branch match what getView sets for the same
                // state, so the row looks the same after it is rebound.
                if (expandedBeans.contains(bean)) {
                    finalHolder.more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_downs_white, 0);
                    finalHolder.content.setVisibility(View.GONE);
                    expandedBeans.remove(bean);
                } else {
                    // The callback runs before the record joins the set, and only on this expand
                    // branch.
                    mShowDetail.showDetail(bean.order_amount);
                    finalHolder.more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_white, 0);
                    finalHolder.content.setVisibility(View.VISIBLE);
                    expandedBeans.add(bean);

                }


            }
        });
        return view;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and stay null if binding fails.
     */
    public class ViewHolder {

        @BindView(R.id.fee_type)
        TextView fee_type;
        @BindView(R.id.patient_card)
        TextView patient_card;
        @BindView(R.id.hos_area)
        TextView hos_area;
        @BindView(R.id.doctor_name)
        TextView doctor_name;
        @BindView(R.id.create_time)
        TextView create_time;
        @BindView(R.id.more)
        TextView more;
        @BindView(R.id.content)
        ScrollView content;
        @BindView(R.id.view_content)
        LinearLayout viewContent;


        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Implemented by the screen that owns the list to react to an opened record's amount.
     */
    public interface showDetail {
        void showDetail(String s);
    }
}
