/*
 * Shows one patient's reports of a single type, grouped by month and then by day, limited to a
 * chosen span of days. onCreate reads the report type and the patient from the intent and selects
 * the seven-day tab. Each tab tap goes through doChangeBg, which stores the span in mDays and
 * requests the patient's full report list. When the store signals get_report, onStoreChange
 * filters that list by type and mDays. It then gives the expandable list's adapter the month
 * labels, a day list per month and one ReportModel per report.
 */
package com.torrivio.yzuser.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.ReportActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.ReportBean;
import com.torrivio.yzuser.model.ReportModel;
import com.torrivio.yzuser.stores.ReportStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.ReportInfoExAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:检查报告列表页面
 */

public class ReportInfoActivity extends BaseActivity<ReportActionsCreator, ReportStore> {


    @BindView(R.id.lst_info)
    ExpandableListView lstInfo;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_card)
    TextView txtCard;

    @BindView(R.id.txt_week)
    TextView txt_week;
    @BindView(R.id.txt_month)
    TextView txt_month;
    @BindView(R.id.txt_months)
    TextView txt_months;
    @BindView(R.id.txt_year)
    TextView txt_year;
    @BindView(R.id.txt_years)
    TextView txt_years;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    ReportInfoExAdapter mAdapter;

    PatientInfoBean mPatient;

    /**
     * Report type passed by the caller; "1" picks the first title and any other value the second,
     * and a report is kept only when its report_type equals this exactly.
     */
    String query_type;
    /**
     * Length of the chosen span in days; doChangeBg writes it and the get_report filter reads it
     * only when the response arrives, so it must be set before each request.
     */
    int mDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_info);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        // The intent must carry query_type and mPatient; if either is absent, the equals call or
        // the field reads below throw NullPointerException.
        query_type =getIntent().getStringExtra("query_type");
        headerBar.setTitle(query_type.equals("1") ? "检验报告列表" : "检查报告列表");
        headerBar.setDefaultBackIcon();
        mPatient = (PatientInfoBean) getIntent().getSerializableExtra("mPatient");
        txtName.setText(mPatient.real_name);
        txtCard.setText("卡号：" + mPatient.patient_card);

        // Starts on the seven-day tab, which also triggers the first load.
        doChangeBg(txt_week,"7",img1);

    }


    @OnClick({R.id.txt_week, R.id.txt_month, R.id.txt_months, R.id.txt_year, R.id.txt_years})
    public void onClick(View view) {
        // Each tab passes its span as a string together with its own indicator image; 1095 is
        // three times 365.
        switch (view.getId()) {
            case R.id.txt_week://1周
                doChangeBg(txt_week,"7",img1);
                break;
            case R.id.txt_month://30天
                doChangeBg(txt_month,"30",img2);
                break;
            case R.id.txt_months://90天
                doChangeBg(txt_months,"90",img3);
                break;
            case R.id.txt_year://一年
                doChangeBg(txt_year,"365",img4);
                break;
            case R.id.txt_years://3年
                doChangeBg(txt_years,"1095",img5);
                break;
        }
    }

    /**
     * Sets the span first, then requests the list, then repaints: all five tabs get the light
     * color with hidden indicators, and only the given tab turns white with its image shown. The
     * request fetches every report of the patient and the span is applied locally in
     * onStoreChange, so each tab change costs a new request.
     */
    private void doChangeBg(TextView view, String type, ImageView imageView) {
        mDays = Integer.parseInt(type);
        mActions.getReportInfo(mPatient.patient_id);
        txt_week.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_month.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_months.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_year.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_years.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        img1.setVisibility(View.INVISIBLE);
        img2.setVisibility(View.INVISIBLE);
        img3.setVisibility(View.INVISIBLE);
        img4.setVisibility(View.INVISIBLE);
        img5.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.VISIBLE);
        view.setTextColor(getResources().getColor(R.color.white));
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
                showToast((String) event.getEventData());
                break;
            case "get_report":
                // Only the reports of the list's type within the chosen span of days.
                List<ReportBean> reportBeanList = new ArrayList<>();
                for (ReportBean bean : mStore.getReportList()) {
                    // The cutoff is the day mDays days back, as formatted by TimeUtils.dateToStr;
                    // this string comparison orders dates only while report_date and that string
                    // share the same zero-padded, year-first layout, and a report is kept only
                    // when it compares strictly greater.
                    if (query_type.equals(bean.report_type) && bean.report_date.compareTo(TimeUtils.dateToStr(TimeUtils.addDay(-mDays))) > 0) {
                        reportBeanList.add(bean);
                    }
                }
                // With nothing left after filtering, the empty view replaces the list.
                if(reportBeanList.size()<=0){
                    rl_empty.setVisibility(View.VISIBLE);
                    lstInfo.setVisibility(View.GONE);
                }else {
                    rl_empty.setVisibility(View.GONE);
                    lstInfo.setVisibility(View.VISIBLE);
                    String month = "";
                    String day = "";
                    List<String> monthList = new ArrayList<String>();
                    List<List<String>> dayList = new ArrayList();
                    List<ReportModel> reportModels = new ArrayList<>();
                    // One pass builds a ReportModel for every report and opens a new month group
                    // whenever the month label differs from the previous report's. Months and days
                    // are merged only when equal entries are adjacent, so the store list is
                    // expected in date order; otherwise one month can appear as two groups.
                    for (int i = 0; i < reportBeanList.size(); i++) {
                        Log.i("size",""+reportBeanList.size()+i+reportBeanList.get(i).report_name);
                        String ringroomDate = getDate(reportBeanList.get(i).report_date);
                        day = reportBeanList.get(i).report_date;
                        ReportModel reportModel = new ReportModel();
                        reportModel.day = getDay(reportBeanList.get(i).report_date);
                        reportModel.year = getDate(reportBeanList.get(i).report_date);
                        reportModel.name = reportBeanList.get(i).report_name;
                        reportModel.real_name = reportBeanList.get(i).real_name;
                        reportModel.report_type = reportBeanList.get(i).report_type;
                        reportModel.report_id = reportBeanList.get(i).report_id;
                        reportModel.patient_id = mPatient.patient_id;
                        reportModels.add(reportModel);
                        if (!ringroomDate.equals(month)) {
                            monthList.add(ringroomDate);
                            List<String> dayArr = new ArrayList();
                            Log.i("month", month);
                            day = "";
                            // For a new month, scans the whole list again and collects that
                            // month's days, skipping a day equal to the one just added, so a day
                            // with several reports appears once.
                            for (int j = 0; j < reportBeanList.size(); j++) {
                                String dDay = getDay(reportBeanList.get(j).report_date);
                                String dDate = getDate(reportBeanList.get(j).report_date);
                                if (!day.equals(dDay) && dDate.equals(ringroomDate)) {
                                    dayArr.add(dDay);
                                    day = dDay;
                                }
                            }
                            dayList.add(dayArr);
                            month = ringroomDate;
                        }
                    }
                    ReportInfoExAdapter recordHuanActivity = new ReportInfoExAdapter(this, monthList, dayList, reportModels);
                    lstInfo.setAdapter(recordHuanActivity);
                    lstInfo.setGroupIndicator(null);
                    // Read right after setAdapter, while every group is still collapsed, so the
                    // count equals the number of month groups and each of them gets expanded.
                    int count = lstInfo.getCount();
                    for (int i = 0; i < count; i++) {
                        lstInfo.expandGroup(i);
                    }
                }
                break;
        }
    }

    /**
     * Takes characters 8 and 9 of report_date as the day; a string shorter than ten characters
     * throws StringIndexOutOfBoundsException.
     */
    private String getDay(String original) {
        String day = original.substring(8, 10);
        return day;
    }

    /**
     * Builds the month label from characters 0 to 3 as the year and 5 to 6 as the month, each
     * followed by its suffix; the input must be at least seven characters long.
     */
    private String getDate(String original) {
        String date = original.substring(0, 4) + "年" + original.substring(5, 7) + "月";
        return date;
    }

    /**
     * The store and the action creator are built on the same dispatcher handed in here.
     */
    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        return new ReportActionsCreator(dispatcher);
    }
}
