/*
 * Fetches report lists and report details for a patient and passes each result to the dispatcher
 * under its own event name. Each request sends request_start first and request_end last, with
 * common_fail on error. Results are lists of ReportBean, PhysicalResultBean or PhysicalDetailBean,
 * or a single ReportDetailBean. The methods share no state and can be called in any order.
 */
package com.torrivio.yzuser.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PhysicalDetailBean;
import com.torrivio.yzuser.model.PhysicalResultBean;
import com.torrivio.yzuser.model.ReportBean;
import com.torrivio.yzuser.model.ReportDetailBean;

public class ReportActionsCreator extends BaseRxAction {

    public ReportActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Sends a fixed app id string with the patient id, and dispatches the ReportBean list as
     * get_report.
     */
    public void getReportInfo(String patient_id) {
        String app_id ="your_his_app_id";
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryReportList(app_id,patient_id), new MyCallBack<CommonListResponse<ReportBean>>() {
            @Override
            public void onSuccess(CommonListResponse<ReportBean> list) {
                System.out.println("onSuccess:");

                mDispatcher.dispatch("get_report", "success_data", list.list);
            }

            @Override
            public void onFailure(int respCode, String errorMsg) {
                System.out.println("LoginActionsCreator: login onFailure");
                // All five methods report failure through the shared common_fail event with the
                // server's message.
                mDispatcher.dispatch("common_fail", "error_msg",errorMsg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                // request_end is sent from onFinish in every method here, so it follows success
                // and failure alike.
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * This overload adds mh_his_app_id to the query. The result type becomes PhysicalResultBean
     * and the event becomes get_report_main, so the caller picks the result kind by choosing the
     * overload.
     */
    public void getReportInfo(String patient_id, String mh_his_app_id) {
        String app_id ="your_his_app_id";
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryReportList(app_id,patient_id,mh_his_app_id), new MyCallBack<CommonListResponse<PhysicalResultBean>>() {
            @Override
            public void onSuccess(CommonListResponse<PhysicalResultBean> list) {
                System.out.println("onSuccess:");

                mDispatcher.dispatch("get_report_main", "success_data", list.list);
            }

            @Override
            public void onFailure(int respCode, String errorMsg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg",errorMsg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Takes the app id from the caller rather than the fixed string the other list queries use. It
     * dispatches a ReportBean list as get_report_phlist.
     */
    public void getReportList(String his_app_id, String patient_id, String report_serial_no) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryReportPhList(his_app_id,patient_id,report_serial_no), new MyCallBack<CommonListResponse<ReportBean>>() {
            @Override
            public void onSuccess(CommonListResponse<ReportBean> list) {
                System.out.println("onSuccess:");

                mDispatcher.dispatch("get_report_phlist", "success_data", list.list);
            }

            @Override
            public void onFailure(int respCode, String errorMsg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg",errorMsg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }
    /**
     * Passes the whole ReportBean to the API and dispatches a single ReportDetailBean as
     * get_report_detai. Listeners must match that exact name, which differs by one letter from
     * get_report_detail sent by getReportPhDetail.
     */
    public void getReportDetail(ReportBean reportBean) {

        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryReportDetail(reportBean), new MyCallBack<ReportDetailBean>() {
            @Override
            public void onSuccess(ReportDetailBean bean) {
                System.out.println("onSuccess:");

                mDispatcher.dispatch("get_report_detai", "success_data", bean);
            }

            @Override
            public void onFailure(int respCode, String errorMsg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg",errorMsg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

public void getReportPhDetail(String his_app_id,String patient_id,String report_serial_no) {
    // Sends both the fixed app id and the caller's his_app_id, along with the patient id and the
    // report serial number. The PhysicalDetailBean list is dispatched as get_report_detail.
    String app_id ="your_his_app_id";
    mDispatcher.dispatch("request_start");
    addSubscription(ApiWrapper.getInstance().queryReportPhDetail(app_id,his_app_id,patient_id,report_serial_no), new MyCallBack<CommonListResponse<PhysicalDetailBean>>() {
        @Override
        public void onSuccess(CommonListResponse<PhysicalDetailBean> list) {
            System.out.println("onSuccess:");

            mDispatcher.dispatch("get_report_detail", "success_data", list.list);
        }

        @Override
        public void onFailure(int respCode, String errorMsg) {
            System.out.println("LoginActionsCreator: login onFailure");
            mDispatcher.dispatch("common_fail", "error_msg",errorMsg);
        }

        @Override
        public void onFinish() {
            System.out.println("LoginActionsCreator: login onFinish");
            mDispatcher.dispatch("request_end");
        }
    });
}
}
