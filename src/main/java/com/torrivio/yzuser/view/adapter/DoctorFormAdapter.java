/*
 * Builds the rows of a department clinic timetable for a ListView. Each row shows a department
 * name and, in a horizontal scroller, seven day columns starting tomorrow, each split into a
 * morning and an afternoon panel of doctor names. getView inflates or reuses a row, then the
 * ViewHolder filters that department's doctor list by date and half day and fills the panels. The
 * header scroller passed to the constructor and every row scroller share one
 * GlobalScrollViewObserver, so they scroll together. Tapping a cell with a name reports the row
 * position and its department to the listener set by setOnDoctorClickListener.
 */
package com.torrivio.yzuser.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.model.TablesByDeptBean;
import com.torrivio.yzuser.model.TablesDoctorBean;
import com.torrivio.yzuser.view.listener.OnItemClickListener;
import com.torrivio.yzuser.view.widget.globalscroll.GlobalScrollViewObserver;
import com.torrivio.yzuser.view.widget.globalscroll.MyHScrollView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 专家门诊时间表adapter
 */
@Deprecated
public class DoctorFormAdapter extends BaseAdapter{

    /**
     * Number of day columns per row. The ViewHolder inflates this many day views once, and
     * setUpDayDoctorView refills the same count with offsets 0 to 6, dated TimeUtils.addDay(1)
     * through addDay(7).
     */
    public static final int mShowDays = 7;//显示7天的排班

    private Context context;

    /**
     * Backing list of department schedules. It may be null, and getCount then reports zero rows.
     * setData replaces it as a whole.
     */
    private List<TablesByDeptBean> mDepartmentScheduleList;

    Date mScheduleStartDate;//排班表的第一天，默认为明天

    //表头的 hscrollview, 与各 item 同步滑动
    MyHScrollView mHeadScrollView;

    //所有 item 的 hscrollview, 监听滑动，使同步滑动操作
    GlobalScrollViewObserver mScrollObserver;

    //医生点击监听
    OnItemClickListener<TablesByDeptBean> mListener;

    /**
     * headSv must be non-null. The constructor registers it with the shared observer before any
     * row exists, and each row scroller created later in getView joins the same observer.
     */
    public DoctorFormAdapter(Context context, List<TablesByDeptBean> departmentScheduleList, MyHScrollView headSv) {
        this.context = context;
        this.mDepartmentScheduleList = departmentScheduleList;
        this.mHeadScrollView = headSv;
        mScheduleStartDate = TimeUtils.addDay(1);//排班开始时间，默认为明天
        mScrollObserver = new GlobalScrollViewObserver();
        mHeadScrollView.setGlobalScrollObserver(mScrollObserver);
    }

    public void setOnDoctorClickListener(OnItemClickListener<TablesByDeptBean> listener){
        this.mListener = listener;
    }

    /**
     * Stores the given list reference rather than a copy, then redraws. Passing null leaves the
     * list view empty.
     */
    public void setData(List<TablesByDeptBean> list){
        this.mDepartmentScheduleList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if(mDepartmentScheduleList == null){
            return 0;
        }
        return mDepartmentScheduleList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDepartmentScheduleList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so ids follow positions rather than departments.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A new row gets its own ViewHolder, which pre-inflates the seven day views. A recycled
        // row reuses the holder kept in its tag, so the day views are inflated only once per row
        // view.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_roa_horizontal_scroll, null);
            vh = new ViewHolder(convertView);
            //设置监听，使切换滑动同步
            vh.doctorNameHorizontalScroll.setGlobalScrollObserver(mScrollObserver);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }

        // The department's doctors for all dates come as one list; each day column below filters
        // it by clinic_date.
        List<TablesDoctorBean> tablesDoctorBeanList = mDepartmentScheduleList.get(position).list;
        vh.departmentNameTv.setText(mDepartmentScheduleList.get(position).department_name);

        //根据日期显示排班
        vh.setUpDayDoctorView(position, tablesDoctorBeanList);
        return convertView;
    }

    /**
     * Builds one day column in a newly inflated view. dayAfterTomorrow 0 gives
     * TimeUtils.addDay(1), which dateToStr formats and each doctor's clinic_date is compared
     * against, so both strings must use the same format.
     */
    private View createDayDoctorNameView(final int position, int dayAfterTomorrow,  List<TablesDoctorBean> doctorList){
        Date date = TimeUtils.addDay(dayAfterTomorrow + 1);//默认从明天开始
        String dateStr = TimeUtils.dateToStr(date);

        View itemDoctorNameDayView = LayoutInflater.from(context).inflate(R.layout.item_roa_day_content, null);
        LinearLayout amLlt = (LinearLayout) itemDoctorNameDayView.findViewById(R.id.name_am);
        LinearLayout pmLlt = (LinearLayout) itemDoctorNameDayView.findViewById(R.id.name_pm);

        //数据分部，上午排、下午排
        List<TablesDoctorBean> amScheduleList = new ArrayList<>();
        List<TablesDoctorBean> pmScheduleList = new ArrayList<>();
        for (int i = 0; i<doctorList.size(); i++){
            TablesDoctorBean tablesDoctorBean = doctorList.get(i);
            // clinic_time "上午" goes to the morning panel, "下午" to the afternoon panel and "全天" to
            // both. Any other value places the doctor in neither panel.
            if(!TextUtils.isEmpty(tablesDoctorBean.clinic_date) && tablesDoctorBean.clinic_date.equals(dateStr)){
                switch (tablesDoctorBean.clinic_time){
                    case "上午":
                        amScheduleList.add(tablesDoctorBean);
                        break;
                    case "下午":
                        pmScheduleList.add(tablesDoctorBean);
                        break;
                    case "全天":
                        amScheduleList.add(tablesDoctorBean);
                        pmScheduleList.add(tablesDoctorBean);
                        break;
                }
            }
        }

        //加载数据，分上下午
        addHalfDayDoctorView(position, amLlt, amScheduleList);
        addHalfDayDoctorView(position, pmLlt, pmScheduleList);
        return itemDoctorNameDayView;
    }

    /**
     * Adds one name cell per doctor to the half-day panel. An empty list gets a single blank
     * TablesDoctorBean, so the panel still shows one cell. The caller passes a freshly inflated
     * day view, so nothing is removed first.
     */
    private void addHalfDayDoctorView(final int itemPosition, LinearLayout amLlt, List<TablesDoctorBean> amScheduleList) {
        if(amScheduleList == null || amScheduleList.size() == 0){
            TablesDoctorBean doctorNull =new TablesDoctorBean();
            amScheduleList.add(doctorNull);//为空时，添加空的对象
        }

        //根据时间进行数据分割，添加
        for (int i = 0; i < amScheduleList.size(); i++){
            final TablesDoctorBean tablesDoctorBean = amScheduleList.get(i);
            View doctorNameItem = View.inflate(context, R.layout.item_roa_doctor_name, null);
            TextView doctorNameTextView = (TextView)doctorNameItem.findViewById(R.id.doctor_name);
            View bottomLineView = (View)doctorNameItem.findViewById(R.id.bottom_line);
            doctorNameTextView.setText(tablesDoctorBean.doctor_name);

            //设置医生职称颜色
            int color;
            // Colour by title: a title containing "副" gets blue_36ACFE, any other non-empty title
            // gets tx_color_red_fe7f7f, and a missing title gets tx_color_333333.
            if(!TextUtils.isEmpty(tablesDoctorBean.cli_job_title)){
                if(tablesDoctorBean.cli_job_title.contains("副")){
                    color = R.color.blue_36ACFE;
                }else{
                    color = R.color.tx_color_red_fe7f7f;
                }
            }else{
                color = R.color.tx_color_333333;
            }
            doctorNameTextView.setTextColor(ContextCompat.getColor(context, color));

            //设置监听
            doctorNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The blank placeholder has no doctor_name, so tapping it does nothing. The
                    // callback passes the department at itemPosition, not the individual doctor.
                    if(mListener != null && !TextUtils.isEmpty(tablesDoctorBean.doctor_name)){
                        mListener.onItemClick(itemPosition, mDepartmentScheduleList.get(itemPosition));
                    }
                }
            });

            // The last cell hides its bottom divider, so lines show only between names. For
            // example, with three names cells 0 and 1 keep a line and cell 2 does not.
            if(i == amScheduleList.size() - 1){
                bottomLineView.setVisibility(View.GONE);
            }else{
                bottomLineView.setVisibility(View.VISIBLE);
            }

            // Weight 1 on every cell shares the panel's spare space equally among the names.
            LinearLayout.LayoutParams lineParaments = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            amLlt.addView(doctorNameItem, lineParaments);
        }
    }

    /**
     * Holds one row's bound views plus mShowDays day views that are reused on every rebind instead
     * of being inflated again.
     */
    class ViewHolder{

        @BindView(R.id.department_name)
        TextView departmentNameTv;

        @BindView(R.id.ll_name)
        LinearLayout doctorNameLinearContainer;

        @BindView(R.id.horizontalScrollView1)
        MyHScrollView doctorNameHorizontalScroll;

        /**
         * Day columns indexed by day offset, where index 0 is tomorrow's column. They are created
         * once in the constructor and refilled on every bind.
         */
        List<View> mDayViews;

        public ViewHolder(View view){
            // Binding must come first, because it fills the three @BindView fields that
            // setUpDayDoctorView relies on later.
            ButterKnife.bind(this, view);

            mDayViews = new ArrayList<>();
            for (int i=0; i<mShowDays; i++){
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_roa_day_content, null);
                mDayViews.add(itemView);
            }
        }

        /**
         * removeAllViews is needed because the cached day views are still children from the
         * previous bind, and adding a view that already has a parent throws. After this call the
         * container's children are exactly mDayViews, in day order.
         */
        public void setUpDayDoctorView( int position, List<TablesDoctorBean> tablesDoctorBeanList){
            doctorNameLinearContainer.removeAllViews();
            for (int i=0; i<mShowDays; i++){//排班7天查询
                //根据日期，显示哪时段有哪些医生再排班
                View dayView = createDayDoctorNameView(position, i, tablesDoctorBeanList);
                doctorNameLinearContainer.addView(dayView);
            }
        }

        /**
         * Uses the same date and half-day filtering as the adapter-level version, but fills the
         * cached view mDayViews.get(day) instead of inflating a new one, so day must be below
         * mShowDays.
         */
        private View createDayDoctorNameView(final int position, int day,  List<TablesDoctorBean> doctorList){
            Date date = TimeUtils.addDay(day + 1);//默认从明天开始
            String dateStr = TimeUtils.dateToStr(date);
            View itemDoctorNameDayView = mDayViews.get(day);

            LinearLayout amLlt = (LinearLayout) itemDoctorNameDayView.findViewById(R.id.name_am);
            LinearLayout pmLlt = (LinearLayout) itemDoctorNameDayView.findViewById(R.id.name_pm);

            //数据分部，上午排、下午排
            List<TablesDoctorBean> amScheduleList = new ArrayList<>();
            List<TablesDoctorBean> pmScheduleList = new ArrayList<>();
            for (int i = 0; i<doctorList.size(); i++){
                TablesDoctorBean tablesDoctorBean = doctorList.get(i);
                if(!TextUtils.isEmpty(tablesDoctorBean.clinic_date) && tablesDoctorBean.clinic_date.equals(dateStr)){
                    switch (tablesDoctorBean.clinic_time){
                        case "上午":
                            amScheduleList.add(tablesDoctorBean);
                            break;
                        case "下午":
                            pmScheduleList.add(tablesDoctorBean);
                            break;
                        case "全天":
                            amScheduleList.add(tablesDoctorBean);
                            pmScheduleList.add(tablesDoctorBean);
                            break;
                    }
                }
            }

            //加载数据，分上下午
            addHalfDayDoctorView(position, amLlt, amScheduleList);
            addHalfDayDoctorView(position, pmLlt, pmScheduleList);
            return itemDoctorNameDayView;
        }

        /**
         *
         * @param itemPosition  item position
         * @param amLlt         半天面板容器
         * @param amScheduleList 半天的对应的排班
         */
        private void addHalfDayDoctorView(final int itemPosition, LinearLayout amLlt, List<TablesDoctorBean> amScheduleList) {
            //清除当前的子View再添加，因为ViewHolder中的视图会被复用
            amLlt.removeAllViews();
            // An empty half day gets one blank TablesDoctorBean, so the panel shows a single cell
            // with no name.
            if(amScheduleList == null || amScheduleList.size() == 0){
                TablesDoctorBean doctorNull =new TablesDoctorBean();
                amScheduleList.add(doctorNull);//为空时，添加空的对象
            }

            //根据时间进行数据分割，添加
            for (int i = 0; i < amScheduleList.size(); i++){
                final TablesDoctorBean tablesDoctorBean = amScheduleList.get(i);
                View doctorNameItem = View.inflate(context, R.layout.item_roa_doctor_name, null);
                TextView doctorNameTextView = (TextView)doctorNameItem.findViewById(R.id.doctor_name);
                View bottomLineView = (View)doctorNameItem.findViewById(R.id.bottom_line);
                doctorNameTextView.setText(tablesDoctorBean.doctor_name);

                //设置医生职称颜色
                int color;
                if(!TextUtils.isEmpty(tablesDoctorBean.cli_job_title)){
                    if(tablesDoctorBean.cli_job_title.contains("副")){
                        color = R.color.blue_36ACFE;
                    }else{
                        color = R.color.tx_color_red_fe7f7f;
                    }
                }else{
                    color = R.color.tx_color_333333;
                }
                doctorNameTextView.setTextColor(ContextCompat.getColor(context, color));

                // Returning false leaves the touch unconsumed, so the click listener below still
                // fires.
                doctorNameTextView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        System.out.println("docName onTouch++++++++" + motionEvent.getAction());


                        return false;
                    }
                });
                //设置监听
                doctorNameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // As in the adapter-level version, a blank placeholder cell ignores taps,
                        // and the listener receives the whole department at itemPosition.
                        if(mListener != null && !TextUtils.isEmpty(tablesDoctorBean.doctor_name)){
                            mListener.onItemClick(itemPosition, mDepartmentScheduleList.get(itemPosition));
                        }
                    }
                });

                if(i == amScheduleList.size() - 1){
                    bottomLineView.setVisibility(View.GONE);
                }else{
                    bottomLineView.setVisibility(View.VISIBLE);
                }

                LinearLayout.LayoutParams lineParaments = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                amLlt.addView(doctorNameItem, lineParaments);
            }
        }
    }
}
