/*
 * Binds package exam items using the same item_exam_package layout as AppointAdapter, but fills
 * only the name and the note and never touches the layout's tv_price view.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.MedicalExamBean;

import java.util.List;

/**
 * 套餐详情: one row per exam item of the package, with what it checks.
 */
public class PhysicalDetailListdapter extends MyBaseAdapter<MedicalExamBean> {
    private Context context;

    public PhysicalDetailListdapter(Context context, List<MedicalExamBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(int i, View view, ViewGroup viewGroup) {
        // There is no ViewHolder, so findViewById runs on every bind. A recycled row is still
        // fully rewritten because both texts are set each time.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_exam_package, viewGroup, false);
        }
        MedicalExamBean bean = getItem(i);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.name);
        ((TextView) view.findViewById(R.id.tv_note)).setText(bean.note);
        return view;
    }
}
