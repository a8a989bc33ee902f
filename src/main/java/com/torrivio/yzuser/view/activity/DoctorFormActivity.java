/*
 * Lists doctors' schedules for a seven-day window, from today through six days ahead, with one
 * header column per day. onCreate binds views and builds the list and header. It also asks
 * DoctorActionsCreator for the schedule; loading, failure and data events come back through
 * DoctorStore into onStoreChange. A doctor tap opens doctor selection for that row's department,
 * unless the doctor's clinic date is today.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.DoctorActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.TablesByDeptBean;
import com.torrivio.yzuser.model.TablesDoctorBean;
import com.torrivio.yzuser.stores.DoctorStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.DoctorScheduleAdapter;
import com.torrivio.yzuser.view.listener.OnItemClickListener;
import com.torrivio.yzuser.view.widget.ColorHeightDecoration;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.globalscroll.MyHScrollView;

import java.util.Date;

public class DoctorFormActivity extends BaseActivity<DoctorActionsCreator, DoctorStore> {
    @BindView(R.id.roa_title)
    RelativeLayout roaTitle;
    @BindView(R.id.lst_table)
    RecyclerView mScheduleList;
    @BindView(R.id.horizontalScrollView1)
    MyHScrollView mHeadScrollView;
    @BindView(R.id.ll_date)
    LinearLayout mHeadScrollContent;
    @BindView(R.id.schedule_time)
    TextView mScheduleTime;

    /**
     * Created in initViews and refilled on each "get_doctor_table" event.
     */
    DoctorScheduleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_form);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected DoctorStore createStore(Dispatcher dispatcher) {
        return new DoctorStore(dispatcher);
    }

    @Override
    protected DoctorActionsCreator createAction(Dispatcher dispatcher) {
        return new DoctorActionsCreator(dispatcher);
    }

    private void initViews() {
        HeaderBar header=new HeaderBar(this);
        header.setTitle(R.string.hospital_name);
        header.setDefaultBackIcon();

        mScheduleList.setLayoutManager(new LinearLayoutManager(this));
        mScheduleList.addItemDecoration(new ColorHeightDecoration(this, R.color.dark_1394A9, getResources().getDimensionPixelSize(R.dimen.px2_divider)));
        // The adapter is given the header's horizontal scroll view along with the context.
        mAdapter = new DoctorScheduleAdapter(this, mHeadScrollView);
        mAdapter.setOnDoctorClickListener(new OnItemClickListener<TablesDoctorBean>() {
            @Override
            public void onItemClick(int position, TablesDoctorBean item) {
                String today = TimeUtils.getCurrentDate();
                System.out.println("clinic_date:"+item.clinic_date);
                System.out.println("today:"+today);

                // A doctor whose clinic_date equals today's date string is not opened; an empty
                // date passes this check and proceeds.
                if (!TextUtils.isEmpty(item.clinic_date) && item.clinic_date.equals(today)) {
                    return;
                }

                // The row position is used as an index into the store's department list, so the
                // adapter's positions must match that list's order.
                TablesByDeptBean bean = mStore.getTablesByDeptList().get(position);
                Intent intent = new Intent();
                intent.setClass(DoctorFormActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("department_id", bean.department_id);
                intent.putExtra("department_name", bean.department_name);
                intent.putExtra("doctorId", item.doctor_id);
                startActivity(intent);
            }
        });
        mScheduleList.setAdapter(mAdapter);
        // The request is sent once the adapter is attached; rows appear only when
        // "get_doctor_table" arrives.
        mActions.getDoctorForm();


        // Offsets 0 and 6 give a seven-day span including today, which matches the seven header
        // columns added below.
        Date start = TimeUtils.addDay(0);
        Date end = TimeUtils.addDay(6);
        String startDay = TimeUtils.dateToChineseStrAll(start);
        String endDay = TimeUtils.dateToChineseStrAll(end);
        // For example, the two Chinese dates joined by 至 give a label like "(startDay至endDay)".
        String chineseBegin2End = startDay + "至" + endDay;
        mScheduleTime.setText("(" + chineseBegin2End + ")");

        for (int i = 0; i < 7; i++) {
            mHeadScrollContent.addView(createTitleDayView(i));
        }

    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                String msg = (String) event.getEventData();
                showToast(msg);
                break;
            case "get_doctor_table":
                mAdapter.setData(mStore.getTablesByDeptList());
                break;
            default:
                break;
        }
    }

    /**
     * 上方时间
     */
    private View createTitleDayView(int i) {
        // Day i counts from today, matching the range label, so i runs 0 to 6.
        Date date = TimeUtils.addDay(i);
        String week = TimeUtils.dateToStr(date);
        // The weekday is worked out from the date's string form rather than from the Date itself.
        String weekday = TimeUtils.getWeekDay(week);
        String dateStr = TimeUtils.dateToChineseStr(date);
        String showDate = dateStr + "(" + weekday + ")";
        // Inflated without a parent; the view is added to the header row by the caller.
        View view = LayoutInflater.from(this).inflate(R.layout.item_roa_title_weekday, null);
        TextView tv = (TextView) view.findViewById(R.id.date);
        tv.setText(showDate);
        return view;
    }
}
