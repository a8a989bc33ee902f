/*
 * Shows search results in one list made of three blocks, in this order: department rows, clinic
 * rows and doctor schedule rows. Department and clinic rows both come from mDepartmentList, so
 * each department appears twice, and doctor rows follow from mDoctorScheduleList. For n
 * departments and m doctors, positions 0..n-1 are departments, n..2n-1 are clinics and 2n..2n+m-1
 * are doctors. getItemViewType, onBindViewHolder and the click handler all use this layout. Doctor
 * rows hold a horizontal list of schedule sources, and every click is passed to an
 * OnSearchContentClickListener.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.CommonUtils;
import appframe.utils.DisplayHelperUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.DepartmentDetailInfo;
import com.torrivio.yzuser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentScheduleSourceBean;
import com.torrivio.yzuser.view.listener.OnSearchContentClickListener;
import com.torrivio.yzuser.view.widget.RecyclerViewDecoration;

import java.util.List;

public class SearchContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<DepartmentDetailInfo> mDepartmentList;
    List<DepartmentDoctorScheduleInfoBean> mDoctorScheduleList;
    Context mContext;
    /**
     * Screen width minus the px29 and px24 margins; this is the width passed in when the doctor
     * specialty text is shortened.
     */
    float mTextViewWidth;
    OnSearchContentClickListener mSearchContentClickListener;

    public SearchContentAdapter(Context context) {
        mContext = context;
        mTextViewWidth = DisplayHelperUtils.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.px29_margin)
                - mContext.getResources().getDimensionPixelSize(R.dimen.px24_margin);
    }

    /**
     * Both lists are cleared first and only the doctor list is refilled, so after this call the
     * list holds doctor rows alone. A null bean leaves it empty.
     */
    public void setData(DepartmentScheduleInfoBean departmentScheduleInfoBean) {
        mDoctorScheduleList = null;
        mDepartmentList = null;
        if(departmentScheduleInfoBean != null){
            mDoctorScheduleList = departmentScheduleInfoBean.doctorList;
        }

        notifyDataSetChanged();
    }

    public void setOnSearchItemClickListener(OnSearchContentClickListener listener){
        mSearchContentClickListener = listener;
    }

    public List<DepartmentDetailInfo> getDepartmentList() {
        return mDepartmentList;
    }

    public List<DepartmentDoctorScheduleInfoBean> getDoctorScheduleList(){
        return mDoctorScheduleList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Doctor rows use an inflated layout; department and clinic rows share a single-line
        // TextView built in code.
        if(viewType == SearchContentType.SEARCH_CONTENT_DOCTOR.ordinal()){
            return new SearchDoctorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctors_schedule, parent, false));
        }else{
            TextView textView = new TextView(parent.getContext());

            textView.setBackgroundResource(R.color.white);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.tx_color_333333));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,parent.getContext().getResources().getDimensionPixelSize(R.dimen.px29_tx_size));
            // The height is fixed from a dimension resource, and the left padding set next indents
            // the text.
            int heightPx = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.px88_margin);
            textView.setPadding(parent.getContext().getResources().getDimensionPixelOffset(R.dimen.px28_margin),0,0,0);
            System.out.println("heightPx:" + heightPx);
            textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, heightPx));
            return new SearchDepartmentHolder(textView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Maps a position back to a list index. Example with 3 departments: position 7 is a doctor
        // row and reads doctor 7 - 6 = 1; position 4 is a clinic row and reads department 4 - 3 =
        // 1; position 2 reads department 2.
        int departCount = mDepartmentList == null?0:mDepartmentList.size();
        if(holder instanceof SearchDoctorHolder){
            ((SearchDoctorHolder)holder).setData(mDoctorScheduleList.get(position - departCount*2));
        }else{
            DepartmentDetailInfo departmentDetailInfoBean = position<departCount?mDepartmentList.get(position):mDepartmentList.get(position - departCount);
            ((SearchDepartmentHolder)holder).setData(departmentDetailInfoBean);
        }
    }

    @Override
    public int getItemCount() {
        // Count is 2n + m, since each department fills one department row and one clinic row.
        // Example: 2 departments and 3 doctors give 7 rows.
        int itemCount = 0;
        if(mDepartmentList != null){
            itemCount += 2*mDepartmentList.size();
        }
        if(mDoctorScheduleList != null){
            itemCount += mDoctorScheduleList.size();
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions below n are departments, those below 2n are clinics and the rest are doctors.
        // Enum ordinals serve as the view type numbers, and onCreateViewHolder compares against
        // the same ordinals.
        int departCount = mDepartmentList == null?0:mDepartmentList.size();
        int itemViewType;
        if(position < departCount){
            itemViewType = SearchContentType.SEARCH_CONTENT_DEPART.ordinal();
        }else if(position < departCount*2){
            itemViewType = SearchContentType.SEARCH_CONTENT_CLINIC.ordinal();
        }else{
            itemViewType = SearchContentType.SEARCH_CONTENT_DOCTOR.ordinal();
        }

        return itemViewType;
    }

    /**
     * Inner class so it can use the adapter's context, text width and click listener.
     */
    class SearchDoctorHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_doctor_logo)
        ImageView mDoctorLogo;

        @BindView(R.id.tv_doctor_name)
        TextView mDoctorName;

        @BindView(R.id.doc_title)
        TextView mDoctorTitle;

        @BindView(R.id.tv_doctor_des)
        TextView mDoctorDes;

        @BindView(R.id.rv_appointment_data)
        RecyclerView mAppointmentData;

        @BindView(R.id.appointment_data_empty)
        TextView mEmpty;

        @BindView(R.id.iv_arrow_des)
        ImageView mShowMoreArrow;

        public SearchDoctorHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            // The layout manager and divider decoration are set once per holder; only the adapter
            // is replaced on each bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mAppointmentData.setLayoutManager(layoutManager);
            RecyclerViewDecoration decoration = new RecyclerViewDecoration(mContext);
            mAppointmentData.addItemDecoration(decoration);
        }

        /**
         * Fills a doctor row. The expand/collapse state of the specialty text is stored on the
         * bean, so it outlives holder recycling.
         */
        public void setData(final DepartmentDoctorScheduleInfoBean doctorsBean){

            //特长
            String doc_skill = doctorsBean.doctor_specialty;
            // The prefix 擅长： is three characters long, which matches the 0..3 highlight range
            // applied below; an empty specialty is shown as 暂无.
            doc_skill = "擅长："+ (TextUtils.isEmpty(doc_skill)?"暂无":doc_skill);

            //特长显示更多
            //判断是否需要显示展开箭头
            if(doctorsBean.shouldEllipsisSpecialty){

                doc_skill = CommonUtils.getShowMoreSubString(mDoctorDes, doc_skill,
                        mTextViewWidth, 2, DisplayHelperUtils.getScreenWidth()/3);
                mShowMoreArrow.setImageResource(R.drawable.icon_arrow_down);
            }else{
                mShowMoreArrow.setImageResource(R.drawable.icon_arrow_up);
            }
            //设置点击显示更多
            View.OnClickListener specialtyClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Flips the bean's flag and rebinds every row, so the next setData call draws
                    // the other state.
                    doctorsBean.shouldEllipsisSpecialty = !doctorsBean.shouldEllipsisSpecialty;
                    SearchContentAdapter.this.notifyDataSetChanged();
                }
            };
            mShowMoreArrow.setOnClickListener(specialtyClickListener);
            mDoctorDes.setOnClickListener(specialtyClickListener);

            //特长
            mDoctorDes.setText(CommonUtils.getHighLightText(doc_skill, ContextCompat.getColor(mContext, R.color.tx_color_32b06b), 0, 3));

            mDoctorName.setText(doctorsBean.doctor_name);//姓名
            // INVISIBLE keeps the title's space in the layout, so the name does not shift when
            // there is no title.
            if (TextUtils.isEmpty(doctorsBean.cli_job_title)) {
                mDoctorTitle.setVisibility(View.INVISIBLE);
            } else {
                mDoctorTitle.setVisibility(View.VISIBLE);
                mDoctorTitle.setText(doctorsBean.cli_job_title);        //职位
            }

            //图像
            Glide.with(mContext).load(TextUtils.isEmpty(doctorsBean.photo)?"":doctorsBean.photo).dontAnimate().placeholder(R.drawable.pic_default_doctor).into(mDoctorLogo);

            //有号源时显示号源数据，否则显示空提示
            if(doctorsBean.hasNum()){
                List<DepartmentScheduleSourceBean> scheduleDetailBeanList = doctorsBean.scheduleSourceList;
                // A new adapter is created on every bind, so the nested list always reflects the
                // current bean.
                HospitalDepartmentDataPagerAdapter mDataPagerAdapter = new HospitalDepartmentDataPagerAdapter(mContext, scheduleDetailBeanList);
                mAppointmentData.setAdapter(mDataPagerAdapter);
                mAppointmentData.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);

                ((HospitalDepartmentDataPagerAdapter)mAppointmentData.getAdapter()).setOnItemClickListener(new HospitalDepartmentDataPagerAdapter.setOnRecyclerViewItemClickListener() {
                    @Override
                    public void onRecyclerViewItemClick(DepartmentScheduleSourceBean mIteamData) {
                        if(mSearchContentClickListener != null){
                            mSearchContentClickListener.onDoctorScheduleClick(mIteamData, doctorsBean);
                        }
                    }
                });
            }else{
                mAppointmentData.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Serves both department and clinic rows; the view type of its position decides which callback
     * a click fires.
     */
    class SearchDepartmentHolder extends RecyclerView.ViewHolder{
        TextView mTextView;

        public SearchDepartmentHolder(View view){
            super(view);
            mTextView = (TextView)view;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // NO_POSITION means the holder is not bound to an item at the moment, so the
                    // click is dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if(mSearchContentClickListener != null){
                       // Department rows index the list directly; clinic rows subtract n. Example
                       // with 3 departments: a click at position 4 reports department 1 through
                       // onClinicItemClick.
                       if(SearchContentAdapter.this.getItemViewType(position) == SearchContentType.SEARCH_CONTENT_DEPART.ordinal()){

                           mSearchContentClickListener.onDepartmentItemClick(position, mDepartmentList.get(position));
                       }else{
                           int departCount = mDepartmentList.size();
                           mSearchContentClickListener.onClinicItemClick(position, mDepartmentList.get(position - departCount));
                       }
                    }
                }
            });
        }

        /**
         * Both row kinds display only the department name.
         */
        public void setData(DepartmentDetailInfo data){
            mTextView.setText(data.department_name);
        }
    }

    /**
     * Declaration order sets the order of the blocks in the list, and the ordinals are the view
     * type numbers.
     */
    public enum SearchContentType{
        SEARCH_CONTENT_DEPART,
        SEARCH_CONTENT_CLINIC,
        SEARCH_CONTENT_DOCTOR
    }
}
