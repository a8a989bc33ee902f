/*
 * Static factories for the app's selection popups. Each one inflates a layout, wires its options
 * to the caller's listener, and marks the current choice, either by matching the passed text
 * against fixed labels or by handing the data to an adapter. It then hands the content to
 * createPop, which fixes the size, focus, outside-touch dismissal, transparent background and
 * optional animation. Callers keep the returned PopupWindow and show and dismiss it themselves; no
 * state is kept between calls.
 */
package com.torrivio.yzuser.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.DepartmentInfoBean;
import com.torrivio.yzuser.model.ListBean;
import com.torrivio.yzuser.model.PatientPartBean;
import com.torrivio.yzuser.model.PatientPartSymptomBean;
import com.torrivio.yzuser.view.adapter.DepartmentListAdapter;
import com.torrivio.yzuser.view.adapter.SymptomListAdapter;
import com.torrivio.yzuser.view.adapter.TimeGvAdapter;
import com.torrivio.yzuser.view.listener.OnItemClickListener;

import java.util.List;

public class PopWindowGenerator {

    /**
     * selectedText is matched against the literal labels below to tint the current choice. A
     * switch on a String calls hashCode, so the text must be non-null, and a value matching no
     * case leaves every option in its layout color.
     */
    public static PopupWindow createSelectDoctorRankPop(Context context, String selectedText, View.OnClickListener onClickListener) {
        View contentView = View.inflate(context, R.layout.pop_select_doctor_rank, null);
        TextView tv_doctor_all = contentView.findViewById(R.id.doctor_all);
        TextView tv_doctor_expert = contentView.findViewById(R.id.doctor_expert);
        TextView tv_doctor_normal = contentView.findViewById(R.id.doctor_normal);
        tv_doctor_all.setOnClickListener(onClickListener);
        tv_doctor_expert.setOnClickListener(onClickListener);
        tv_doctor_normal.setOnClickListener(onClickListener);
        switch (selectedText) {
            case "全部":
                tv_doctor_all.setTextColor(ContextCompat.getColor(context, R.color.tx_color_32b06b));
                break;
            case "专家":
                tv_doctor_expert.setTextColor(ContextCompat.getColor(context, R.color.tx_color_32b06b));
                break;
            case "普通":
                tv_doctor_normal.setTextColor(ContextCompat.getColor(context, R.color.tx_color_32b06b));
                break;
        }
        // -1 tells createPop not to set an animation.
        return createPop(contentView , ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,-1);
    }

    public static PopupWindow createSelectDoctorTitlePop(Context context, String selectedText, View.OnClickListener onClickListener) {
        View contentView = View.inflate(context, R.layout.pop_select_doctor_title, null);
        TextView tv_doctor_all = contentView.findViewById(R.id.doctor_title_all);
        TextView tv_doctor_director = contentView.findViewById(R.id.doctor_title_director);
        TextView tv_doctor_vidce_scrector = contentView.findViewById(R.id.doctor_title_vice_director);
        tv_doctor_all.setOnClickListener(onClickListener);
        tv_doctor_director.setOnClickListener(onClickListener);
        tv_doctor_vidce_scrector.setOnClickListener(onClickListener);
        // The first case matches the label 职称 and tints the doctor_title_all view.
        switch (selectedText) {
            case "职称":
                tv_doctor_all.setTextColor(ContextCompat.getColor(context, R.color.tx_color_32b06b));
                break;
            case "主任医师":
                tv_doctor_director.setTextColor(ContextCompat.getColor(context, R.color.tx_color_32b06b));
                break;
            case "副主任医师":
                tv_doctor_vidce_scrector.setTextColor(ContextCompat.getColor(context, R.color.tx_color_32b06b));
                break;
        }

        return createPop(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,-1);
    }

    /**
     * Shows dataList in a vertical RecyclerView. Row taps reach onItemClickListener through
     * DepartmentListAdapter, not through a View click listener.
     */
    public static PopupWindow createSelectDepartmentPop(Context context, List<DepartmentInfoBean> dataList, OnItemClickListener<DepartmentInfoBean> onItemClickListener) {
        View contentView = View.inflate(context, R.layout.pop_select_department, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.department_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new ListViewDecoration(0));
        recyclerView.setAdapter(new DepartmentListAdapter(dataList, onItemClickListener));
        return createPop(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,-1);
    }

    /**
     * Six views, including cancel, share onClickListener, and the caller tells them apart by view
     * id. Only the five relationship options can be tinted.
     */
    public static PopupWindow createSelectRelationshipPop(Context context, String selectedRelationship, View.OnClickListener onClickListener) {
        View contentView = View.inflate(context, R.layout.pop_select_relationship, null);
        TextView tv_relationship_self = contentView.findViewById(R.id.relationship_self);
        TextView tv_relationship_parents = contentView.findViewById(R.id.relationship_parents);
        TextView tv_relationship_spouse = contentView.findViewById(R.id.relationship_spouse);
        TextView tv_relationship_child = contentView.findViewById(R.id.relationship_child);
        TextView tv_relationship_others = contentView.findViewById(R.id.relationship_others);
        TextView tv_cancel = contentView.findViewById(R.id.cancel);
        tv_relationship_self.setOnClickListener(onClickListener);
        tv_relationship_parents.setOnClickListener(onClickListener);
        tv_relationship_spouse.setOnClickListener(onClickListener);
        tv_relationship_child.setOnClickListener(onClickListener);
        tv_relationship_others.setOnClickListener(onClickListener);
        tv_cancel.setOnClickListener(onClickListener);
        switch (selectedRelationship){
            case "本人":
                tv_relationship_self.setTextColor(ContextCompat.getColor(context, R.color.tx_color_32b06b));
                break;
            case "父母":
                tv_relationship_parents.setTextColor(ContextCompat.getColor(context, R.color.tx_color_32b06b));
                break;
            case "夫妻":
                tv_relationship_spouse.setTextColor(ContextCompat.getColor(context, R.color.tx_color_32b06b));
                break;
            case "子女":
                tv_relationship_child.setTextColor(ContextCompat.getColor(context, R.color.tx_color_32b06b));
                break;
            case "其他":
                tv_relationship_others.setTextColor(ContextCompat.getColor(context, R.color.tx_color_32b06b));
                break;
        }

        return createPop(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,-1);
    }

    /**
     * Only the close image is wired; nothing else in pop_see_example gets a listener here.
     */
    public static PopupWindow showExamplePop(Context context, View.OnClickListener onClickListener) {
        View contentView = View.inflate(context, R.layout.pop_see_example, null);
        ImageView imgCancel = contentView.findViewById(R.id.img_close);
        imgCancel.setOnClickListener(onClickListener);

        return createPop(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,-1);
    }

    /**
     * The card options are looked up under relationship_* ids inside pop_select_cardtype, e.g.
     * "社保卡" tints the view found by relationship_spouse.
     */
    public static PopupWindow showSelectCardTypePop(Context context, String selectedCardTye, View.OnClickListener onClickListener) {
        View contentView = View.inflate(context, R.layout.pop_select_cardtype, null);
        TextView tv_card_ic = contentView.findViewById(R.id.relationship_self);
        TextView tv_card_ehealth = contentView.findViewById(R.id.relationship_parents);
        TextView tv_card_social = contentView.findViewById(R.id.relationship_spouse);
        TextView tv_cancel = contentView.findViewById(R.id.cancel);
        tv_card_ic.setOnClickListener(onClickListener);
        tv_card_ehealth.setOnClickListener(onClickListener);
        tv_card_social.setOnClickListener(onClickListener);
        tv_cancel.setOnClickListener(onClickListener);
        switch (selectedCardTye){
            case "二代身份证":
                tv_card_ic.setTextColor(ContextCompat.getColor(context, R.color.tx_color_32b06b));
                break;
            case "健康卡号":
                tv_card_ehealth.setTextColor(ContextCompat.getColor(context, R.color.tx_color_32b06b));
                break;
            case "社保卡":
                tv_card_social.setTextColor(ContextCompat.getColor(context, R.color.tx_color_32b06b));
                break;
        }
        return createPop(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,-1);
    }


    /**
     * selectedBean supplies both the title (part_name) and the rows (symptomList). This is the
     * only factory that wraps content in both directions and passes an animation id to createPop.
     */
    public static PopupWindow createSelectSymptomPop(Context activity, @NonNull PatientPartBean selectedBean, OnItemClickListener<PatientPartSymptomBean> onItemClickListener) {
        View contentView = View.inflate(activity, R.layout.pop_symptom_list, null);
        TextView tv_part_name = (TextView) contentView.findViewById(R.id.tv_pop_title);
        tv_part_name.setText(selectedBean.part_name);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.symptom_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new ListViewDecoration(0));
        recyclerView.setAdapter(new SymptomListAdapter(selectedBean.symptomList,onItemClickListener));
        return createPop(contentView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, R.anim.activity_in_right);
    }

    /**
     * Unlike the other factories, this one shows the current value with setSelected rather than a
     * text color. A null or empty currentSex, or any value other than 男 or 女, selects neither
     * option.
     */
    public static PopupWindow createSelectSexPop(Context activity, String currentSex, @NonNull View.OnClickListener onClickListener) {
        View sex_popUp = View.inflate(activity, R.layout.pop_select_sex,null);
        TextView male = (TextView) sex_popUp.findViewById(R.id.tv_sex_man);
        TextView female = (TextView) sex_popUp.findViewById(R.id.tv_sex_woman);
        if (!TextUtils.isEmpty(currentSex)) {
            if ("男".equals(currentSex)) {
                male.setSelected(true);
            } else if ("女".equals(currentSex)) {
                female.setSelected(true);
            }
        }
        male.setOnClickListener(onClickListener);
        female.setOnClickListener(onClickListener);
        sex_popUp.findViewById(R.id.cancel).setOnClickListener(onClickListener);

        // Full width but only as tall as its content, like the photo and visit-time popups; the
        // other factories use MATCH_PARENT in both directions.
        return createPop(sex_popUp, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,-1);
    }

    /**
     * 创建拍照弹框
     * @param context
     * @param onClickListener
     */
    public static PopupWindow createSelectPhotoPop(Context context, View.OnClickListener onClickListener){
        View contentView = View.inflate(context, R.layout.pop_select_photo, null);
        contentView.findViewById(R.id.photograph).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.albums).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.cancel).setOnClickListener(onClickListener);

        return createPop(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,-1);
    }

    /**
     * Two listeners: onClickListener handles only the close icon, while onItemClickListener
     * receives taps on grid cells. time is passed to TimeGvAdapter together with dataList.
     */
    public static PopupWindow createSelectVisitTimePop(Context context, String time, List<ListBean> dataList, View.OnClickListener onClickListener, AdapterView.OnItemClickListener onItemClickListener) {
        View contentView = View.inflate(context, R.layout.pop_select_time, null);
        ImageView imgCancel = (ImageView) contentView.findViewById(R.id.img_close);
        GridView gridView = (GridView) contentView.findViewById(R.id.gv_time);
        imgCancel.setOnClickListener(onClickListener);
        //时间点选择
        gridView.setAdapter(new TimeGvAdapter(context, dataList,time));
        gridView.setOnItemClickListener(onItemClickListener);
        return createPop(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,-1);
    }

    /**
     * Shared builder for every factory here. The window is created non-focusable and then made
     * focusable, so it takes key events such as back, and outside touches dismiss it. An animId of
     * -1 keeps the default animation; any other value goes to setAnimationStyle.
     */
    private static PopupWindow createPop(View contentView,int width,int height, int animId) {
        PopupWindow pop = new PopupWindow(contentView,width,height , false);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        if (animId != -1) {
            pop.setAnimationStyle(animId);
        }
        // 0x000000 has a zero alpha byte, so the background is transparent. Setting one at all
        // lets outside-touch dismissal work on older Android releases.
        pop.setBackgroundDrawable(new ColorDrawable(0x000000));
        return pop;
    }
}
