/*
 * Receives report actions from the dispatcher, keeps each result in its own field, then emits a
 * change event with the same type name. The field is set before the event, so a getter already
 * holds the new data when the screen handles that event. request_start, request_end and
 * common_fail are relayed, with the error message as event data on failure. Other types are
 * ignored.
 */
package com.torrivio.yzuser.stores;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PhysicalDetailBean;
import com.torrivio.yzuser.model.PhysicalResultBean;
import com.torrivio.yzuser.model.ReportBean;
import com.torrivio.yzuser.model.ReportDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the latest result of each report query of ReportActionsCreator. The report list is empty
 * rather than null; the physical result is the first one the server sent (null when none).
 */
public class ReportStore extends Store {
    List<ReportBean> mReportList;
    List<ReportBean> mReportPhList;
    ReportDetailBean mReportDetail;
    List<PhysicalDetailBean> mPhysicalDetailList;
    PhysicalResultBean mPhysicalResultBean;

    public ReportStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;
            case "get_report":
                mReportList = (List<ReportBean>) action.getData().get("success_data");
                // For example, a success_data of null leaves getReportList() returning a list of
                // size 0, so screens can size or iterate it without a null check.
                if (mReportList == null) {
                    mReportList = new ArrayList<>();
                }
                emitStoreChange("get_report");
                break;
            case "get_report_phlist":
                // Unlike get_report, this list is stored as sent and may be null.
                mReportPhList = (List<ReportBean>) action.getData().get("success_data");
                emitStoreChange("get_report_phlist");
                break;
            // get_report_detai and get_report_detail are two distinct types. The first carries one
            // ReportDetailBean and the second a list of PhysicalDetailBean, so each string must
            // match its sender exactly.
            case "get_report_detai":
                mReportDetail = (ReportDetailBean) action.getData().get("success_data");
                emitStoreChange("get_report_detai");
                break;
            case "get_report_detail":
                mPhysicalDetailList = (List<PhysicalDetailBean>) action.getData().get("success_data");
                emitStoreChange("get_report_detail");
                break;
            case "get_report_main":
                List<PhysicalResultBean> results = (List<PhysicalResultBean>) action.getData().get("success_data");
                // For example, a list of three results keeps index 0 and drops the other two,
                // while null or empty leaves the field null.
                mPhysicalResultBean = results == null || results.isEmpty() ? null : results.get(0);
                emitStoreChange("get_report_main");
                break;
            default:
                break;
        }
    }

    public List<ReportBean> getReportList() {
        return mReportList;
    }

    public List<ReportBean> getReportPhList() {
        return mReportPhList;
    }

    public ReportDetailBean getReportDetail() {
        return mReportDetail;
    }

    public List<PhysicalDetailBean> getPhysicalDetailList() {
        return mPhysicalDetailList;
    }

    public PhysicalResultBean getPhysicalResultBean() {
        return mPhysicalResultBean;
    }
}
