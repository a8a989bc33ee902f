/*
 * Lists the doctors of a department, each row showing photo, name, title, department, a
 * collapsible specialty text and a grid of appointment sources. The two expand states,
 * shouldEllipsisSpecialty and isLoadMore, live on each doctor bean, so they survive row recycling.
 * A toggle flips the bean flag and calls notifyDataSetChanged, which rebinds the rows from the
 * flags. Each bind builds a new DataListAdapter for the doctor's schedule sources. Taps on a
 * source go to the listener registered through setOnItemRecyclerClickListener, together with the
 * doctor's row position.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.DisplayHelperUtils;
import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleSourceBean;
import com.torrivio.yzuser.view.widget.CHScrollView;

import java.util.ArrayList;
import java.util.List;

public class SpecialistClinicAdapter extends MyBaseAdapter<DepartmentDoctorScheduleInfoBean> {

    /**
     * Screen width minus two margin dimensions, computed once in the constructor, and passed as
     * the available width when the specialty text is shortened.
     */
    float mTextViewWidth;
    ArrayList<DepartmentDoctorScheduleInfoBean> mDoctorList = new ArrayList<>();
    Context mContext;
    List<DepartmentScheduleInfoBean> list;

    public SpecialistClinicAdapter(Context context, List<DepartmentDoctorScheduleInfoBean> list) {
        super(list);
        this.mContext = context;
        mTextViewWidth = DisplayHelperUtils.getScreenWidth()
                - mContext.getResources().getDimensionPixelSize(R.dimen.px30_margin)
                - mContext.getResources().getDimensionPixelSize(R.dimen.px24_margin);  // two margin

    }

    @Override
    public View createView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // The holder's constructor binds all its views, and the tag lets a recycled row skip
            // binding.
            view = View.inflate(mContext, R.layout.frag_special_clinic, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // getItem comes from MyBaseAdapter and returns the doctor bean here.
        final DepartmentDoctorScheduleInfoBean doctorsBean = getItem(position);

        // An empty or null specialty falls back to a fixed placeholder.
        String specialty = TextUtils.isEmpty(doctorsBean.doctor_specialty) ? "暂无" : doctorsBean.doctor_specialty;
        // The label prefix is three characters long, which the 0 and 3 passed to getHighLightText
        // below match.
        String originalStr = "擅长：" + specialty;
        // When this flag is set, the text is replaced by getShowMoreSubString's result, using two
        // lines, the computed width and a third of the screen width. The down arrow then marks the
        // collapsed state.
        if (doctorsBean.shouldEllipsisSpecialty) {
            originalStr = StringUtils.getShowMoreSubString(holder.mDoctorDes, originalStr,
                    mTextViewWidth, 2, DisplayHelperUtils.getScreenWidth() / 3);
            holder.mShowMoreArrow.setImageResource(R.drawable.icon_arrow_down);
        } else {
            holder.mShowMoreArrow.setImageResource(R.drawable.icon_arrow);
        }
        //展开或收起事件监听器，需要设置在mDoctorDes与mShowMoreArrow上
        View.OnClickListener mOnShowMoreEventListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the text and the arrow share this listener, so a tap on either flips the
                // same bean flag.
                doctorsBean.shouldEllipsisSpecialty = !doctorsBean.shouldEllipsisSpecialty;
                notifyDataSetChanged();
            }
        };
        holder.mShowMoreArrow.setOnClickListener(mOnShowMoreEventListener);
        holder.mDoctorDes.setOnClickListener(mOnShowMoreEventListener);
        CharSequence highLightStr = StringUtils.getHighLightText(originalStr,
                ContextCompat.getColor(mContext, R.color.btn_blue), 0, 3);
        holder.mDoctorDes.setText(highLightStr);
        holder.mDoctorName.setText(doctorsBean.doctor_name);
        holder.mDepartment.setText(doctorsBean.department_name);
        // INVISIBLE keeps the title's space in the layout, so the other views do not shift when a
        // doctor has no title.
        if (TextUtils.isEmpty(doctorsBean.cli_job_title)) {
            holder.mDoctorTitle.setVisibility(View.INVISIBLE);
        } else {
            holder.mDoctorTitle.setVisibility(View.VISIBLE);
            holder.mDoctorTitle.setText(doctorsBean.cli_job_title);
        }

        // A null photo is loaded as an empty string, so the placeholder image shows. dontAnimate
        // stops recycled rows from fading between doctors.
        Glide.with(mContext)
                .load(doctorsBean.photo == null ? "" : doctorsBean.photo)
                .dontAnimate()
                .placeholder(R.drawable.pic_doctor_rec)
                .into(holder.mDoctorLogo);

        // With no sources, only the empty notice is visible, and the grid and its controls are
        // hidden.
        if (!doctorsBean.hasNum()) {//无号
            holder.rlArrow.setVisibility(View.GONE);
            holder.mAppointmentData.setVisibility(View.GONE);
            holder.mEmpty.setVisibility(View.VISIBLE);
            holder.loadMore.setVisibility(View.GONE);

        } else {//有号


            // A new adapter is built on every bind, so its open-all state always comes from the
            // bean's isLoadMore flag.
            final DataListAdapter adapter = new DataListAdapter(mContext, doctorsBean.scheduleSourceList);
          // setBounds is needed because setCompoundDrawables draws nothing for a drawable without
          // bounds; the drawable's minimum size is used.
          if (doctorsBean.isLoadMore) {                                //此item下是展开状态时
              holder.imgLoad.setText("收起");

              Drawable drawable = mContext.getResources().getDrawable(R.drawable.arrow_up_more);
              drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
              holder.imgLoad.setCompoundDrawables(null, null, drawable, null);
              adapter.setOpenAll(true);
          } else {                                               //此item下是收缩状态时
              holder.imgLoad.setText("展开");
              Drawable drawable = mContext.getResources().getDrawable(R.drawable.arrow_down_more);
              drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
              holder.imgLoad.setCompoundDrawables(null, null, drawable, null);
              adapter.setOpenAll(false);
          }
          holder.loadMore.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Flipping the flag and rebinding redraws the label, arrow and grid together
                  // from the bean.
                  doctorsBean.isLoadMore = !doctorsBean.isLoadMore;
                  notifyDataSetChanged();
              }
          });

              holder.gvSelectData.setAdapter(adapter);
              // Not focusable, so the grid does not take focus from the list row it is inside.
              holder.gvSelectData.setFocusable(false);
              adapter.setOnclicked(new DataListAdapter.setOnclick() {
                  @Override
                  public void onClicked(DepartmentScheduleSourceBean bean) {

                      // The listener must have been set before a source is tapped, or this call
                      // throws on null.
                      mRecyclerViewItemClickListener.onRecyclerViewItemClick(position, bean);
                  }
              });

              // Every visibility is set in both branches, so a recycled row never keeps its
              // earlier doctor's state.
              holder.rlArrow.setVisibility(View.VISIBLE);
              holder.mAppointmentData.setVisibility(View.VISIBLE);
              holder.mEmpty.setVisibility(View.GONE);
              holder.loadMore.setVisibility(View.VISIBLE);


          }

        return view;
    }

    /**
     * Stays null until setOnItemRecyclerClickListener is called.
     */
    private RecyclerViewItemClickListener mRecyclerViewItemClickListener;

    public void setOnItemRecyclerClickListener(RecyclerViewItemClickListener listener) {
        this.mRecyclerViewItemClickListener = listener;
    }

    /**
     * Receives the doctor's row position and the tapped schedule source.
     */
    public abstract static class RecyclerViewItemClickListener {
        public abstract void onRecyclerViewItemClick(int position, DepartmentScheduleSourceBean bean);
    }


    class ViewHolder {
        @BindView(R.id.iv_doctor_logo)
        ImageView mDoctorLogo;
        @BindView(R.id.tv_doctor_name)
        TextView mDoctorName;
        @BindView(R.id.doc_title)
        TextView mDoctorTitle;
        @BindView(R.id.tv_doctor_des)
        TextView mDoctorDes;
        @BindView(R.id.item_scroll_title)
        CHScrollView mAppointmentData;
        @BindView(R.id.gv_select_data)
        GridView gvSelectData;
        @BindView(R.id.load_more)
        RelativeLayout loadMore;
        @BindView(R.id.img_load)
        TextView imgLoad;
        @BindView(R.id.rl_arrow)
        RelativeLayout rlArrow;
        @BindView(R.id.appointment_data_empty)
        TextView mEmpty;
        @BindView(R.id.iv_arrow_des)
        ImageView mShowMoreArrow;
        @BindView(R.id.tv_department)
        TextView mDepartment;


        /**
         * Fills every annotated field from the row view, which createView calls once per inflated
         * row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

}
