/*
 * Each method issues one ApiWrapper request through the inherited addSubscription and turns the
 * MyCallBack outcome into a Dispatcher action. Success goes out under a per-method action type
 * with the payload under "success_data"; failure usually goes out as "common_fail" with the
 * message under "error_msg". Most methods dispatch "request_start" before subscribing and
 * "request_end" from onFinish, so the two pair up. getDefaultPatient sends neither, and the
 * amount-checking createPrepayOrder sends neither when it rejects input before any request. A few
 * methods add local logic: picking a default patient from a list, validating an amount, and
 * treating an empty day-expense list as a failure.
 */
package com.torrivio.yzuser.actions.creator;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.CommonUtils;

import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.ECardBalanceBean;
import com.torrivio.yzuser.model.HospitalInfoBean;
import com.torrivio.yzuser.model.HospitalizationDayExpense;
import com.torrivio.yzuser.model.HospitalizationPayBean;
import com.torrivio.yzuser.model.OrderInfoBean;
import com.torrivio.yzuser.model.OutpatientPayClinicnolistBean;
import com.torrivio.yzuser.model.OutpatientPayItemBean;
import com.torrivio.yzuser.model.OutpatientPayItemFeeDetailBean;
import com.torrivio.yzuser.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.yzuser.model.PatientExpenseBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.PatientOutInfoBean;

import java.util.List;

/**
 * Holds no state of its own; all callbacks write through the inherited mDispatcher given to the
 * constructor.
 */
public class PayActionsCreator extends BaseRxAction {

    public PayActionsCreator(Dispatcher mDispatcher) {
        super(mDispatcher);
    }

    /**
     * Fetches the patient's paid orders and publishes only the response's list field as
     * "get_payed".
     */
    public void doSelectPayed(String patient_id) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPaidOrder(patient_id), new MyCallBack<CommonListResponse<OrderInfoBean>>() {

            @Override
            public void onSuccess(CommonListResponse<OrderInfoBean> expense) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("get_payed", "success_data", expense.list);

            }

            @Override
            public void onFailure(int errorEvent, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Looks up one order by id and publishes the whole OutpatientPayItemFeeDetailBean under
     * "action_get_payed_detail", unlike doSelectPayedDetail, which publishes a list under a
     * different action.
     */
    public void queryPaidDetial(String orderId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPaidDetial(orderId), new MyCallBack<OutpatientPayItemFeeDetailBean>() {

            @Override
            public void onSuccess(OutpatientPayItemFeeDetailBean expense) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("action_get_payed_detail", "success_data", expense);

            }

            @Override
            public void onFailure(int errorEvent, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Needs the patient, order number and hospital together; the item rows come back as a list
     * under "get_payed_detail".
     */
    public void doSelectPayedDetail(String patient_id, String order_no, String hospitalId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPaidOrderDetail(patient_id, order_no, hospitalId), new MyCallBack<CommonListResponse<OutpatientPayRecordDetailItemBean>>() {
            @Override
            public void onSuccess(CommonListResponse<OutpatientPayRecordDetailItemBean> expense) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("get_payed_detail", "success_data", expense.list);

            }

            @Override
            public void onFailure(int errorEvent, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Inpatient paid records arrive in the inHospitalRecodeHisList field of the response, not in
     * list, and that field alone is published as "get_hos_payed".
     */
    public void queryInhospitalPaidOrder(String hisType, String hisGuid, String patientId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryInhospitalPaidOrder(hisType, hisGuid, patientId), new MyCallBack<CommonListResponse<PatientExpenseBean>>() {
            @Override
            public void onSuccess(CommonListResponse<PatientExpenseBean> expense) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("get_hos_payed", "success_data", expense.inHospitalRecodeHisList);

            }

            @Override
            public void onFailure(int errorEvent, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Requests the day-by-day prepaid expense between startDate and endDate; the dates are passed
     * on as strings without any check here.
     */
    public void queryPrepaidDayExpense(String hisType, String hisGuid, String patientId, String startDate, String endDate) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPrepaidDayExpense(hisType, hisGuid, patientId, startDate, endDate), new MyCallBack<HospitalizationDayExpense>() {

            @Override
            public void onSuccess(HospitalizationDayExpense expense) {
                // An empty result is reported as a failure rather than as data: a null bean, a
                // null list or a list of size 0 each dispatch "common_fail" with an empty message.
                // Receivers of "get_hos_prepaiddayexpense" therefore always get at least one row;
                // for example, a bean whose list has 0 entries takes this branch and nothing is
                // published as success.
                if (expense == null || expense.list == null || expense.list.size() <= 0) {
                    mDispatcher.dispatch("common_fail", "error_msg", "");
                    return;
                }
                mDispatcher.dispatch("get_hos_prepaiddayexpense", "success_data", expense);

            }

            @Override
            public void onFailure(int errorEvent, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Fetches unpaid outpatient records keyed by HIS type and guid and publishes the list field as
     * "get_unpayed".
     */
    public void doSelectUnPayRecord(String his_type, String his_guid) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryOutpatientPayRecord(his_type, his_guid), new MyCallBack<CommonListResponse<OutpatientPayItemBean>>() {

            @Override
            public void onSuccess(CommonListResponse<OutpatientPayItemBean> expense) {
                mDispatcher.dispatch("get_unpayed", "success_data", expense.list);
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Publishes the clinic-number list for one patient under "get_clinicnolist", taking the list
     * field of the response.
     */
    public void queryClinicnolist(String patientId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryClinicnolist(patientId), new MyCallBack<CommonListResponse<OutpatientPayClinicnolistBean>>() {

            @Override
            public void onSuccess(CommonListResponse<OutpatientPayClinicnolistBean> expense) {
                mDispatcher.dispatch("get_clinicnolist", "success_data", expense.list);

            }

            @Override
            public void onFailure(int errorEvent, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Unlike the outpatient query, the unpaid inpatient record is a single HospitalizationPayBean
     * published whole under "get_unpayed_hos".
     */
    public void doSelectUnPayHos(String his_type, String his_guid, String his_patient_id, String his_subno) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPrepaidRecord(his_type, his_guid, his_patient_id, his_subno), new MyCallBack<HospitalizationPayBean>() {

            @Override
            public void onSuccess(HospitalizationPayBean expense) {
                mDispatcher.dispatch("get_unpayed_hos", "success_data", expense);

            }

            @Override
            public void onFailure(int errorEvent, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Fee rows for one clinic visit, published as "get_unpayed_infos"; it reuses the
     * OutpatientPayRecordDetailItemBean type that doSelectPayedDetail returns, but under a
     * different action.
     */
    public void queryOutpatientFeeDetail(String his_patient_id, String his_clinic_id) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryOutpatientFeeDetail(his_patient_id, his_clinic_id), new MyCallBack<CommonListResponse<OutpatientPayRecordDetailItemBean>>() {

            @Override
            public void onSuccess(CommonListResponse<OutpatientPayRecordDetailItemBean> expense) {
                mDispatcher.dispatch("get_unpayed_infos", "success_data", expense.list);

            }

            @Override
            public void onFailure(int errorEvent, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 从病人列表中获取默认病人，用于设置默认选择的病人
     * 1. 传入病人id时，选择列表中该id对应的病人
     * 2. 未传入病人id时，选择默认就诊病人
     * 3. 无病人或未找到对应病人，分发无病人事件
     *
     * @param patient_id 要选择的病人id，可为空
     */
    public void getDefaultPatient(final String patient_id) {

        // No "request_start" is dispatched here and onFinish below is empty, so this lookup runs
        // without the start/end pair the other methods send.
        addSubscription(
                ApiWrapper.getInstance().queryPatientList(),
                new MyCallBack<CommonListResponse<PatientInfoBean>>() {

                    @Override
                    public void onSuccess(CommonListResponse<PatientInfoBean> expense) {
                        List<PatientInfoBean> patientList = expense.list;

                        // A null or empty list ends the lookup at once with "common_no_patient",
                        // before either search runs.
                        if (patientList == null || patientList.size() == 0) {
                            mDispatcher.dispatch("common_no_patient");
                            return;
                        }

                        // When an id is given, only an exact id match counts, and the is_default
                        // flag is never consulted on this path. For example, with patients A
                        // (default) and B and a patient_id naming neither, the result is
                        // "common_no_patient", not A.
                        if (!TextUtils.isEmpty(patient_id))
                        {
                            for (PatientInfoBean item : patientList) {
                                if (patient_id.equals(item.patient_id)) {
                                    mDispatcher.dispatch("get_default_patient", "success_data", item);
                                    return;
                                }
                            }
                            mDispatcher.dispatch("common_no_patient");
                            return;
                        }

                        // Without an id, the first patient flagged is_default wins, so if several
                        // carry the flag the earliest in the returned order is chosen.
                        for (PatientInfoBean item : patientList) {  //从默认里面寻找
                            if (item.is_default) {
                                mDispatcher.dispatch("get_default_patient", "success_data", item);
                                return;
                            }
                        }
                        mDispatcher.dispatch("common_no_patient");  //未寻找到默认病人
                        return;
                    }

                    @Override
                    public void onFailure(int errorEvent, String message) {
                        mDispatcher.dispatch("common_fail", "error_msg", message);
                    }

                    // Left empty, so no "request_end" is sent, matching the absent "request_start"
                    // above.
                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * The amount is checked before any request, and a rejected amount dispatches "common_fail"
     * without "request_start", so no "request_end" follows. Amount comes first here but second in
     * the createOrder call and in the five-argument overload.
     */
    public void createPrepayOrder(String amount, String patient_id, String hosType, String payType, String hosId, String extraInfo) {

        if (!CommonUtils.isTotleAmt(amount)) {
            mDispatcher.dispatch("common_fail", "error_msg", "您的输入不正确，请重新输入");
            return;
        }

        // Catches zero written in any form that passes isTotleAmt, such as "0" or "0.00", since
        // both parse to 0.0; it runs only for input that already passed that check.
        if (Float.parseFloat(amount) == 0) {
            mDispatcher.dispatch("common_fail", "error_msg", "金额不能为零，请重新输入");
            return;
        }

        mDispatcher.dispatch("request_start");

        // The last two createOrder arguments are empty strings on this path, where the other
        // overload sends orderInfo and "app".
        addSubscription(ApiWrapper.getInstance().createOrder(patient_id, amount, hosType, payType, hosId, extraInfo, "", ""), new MyCallBack<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean expense) {
                mDispatcher.dispatch("prepay_order", "success_data", expense);
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Five-argument overload with patient_id first and no amount check. It fixes the third
     * createOrder argument to "prepaySrc", leaves the pay type empty and passes "app" last. It
     * publishes the same "prepay_order" action, so receivers cannot tell which overload produced
     * it.
     */
    public void createPrepayOrder(String patient_id, String amount, String hosId, String extraInfo, String orderInfo) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().createOrder(patient_id, amount, "prepaySrc", "", hosId, extraInfo, orderInfo, "app"), new MyCallBack<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean expense) {
                mDispatcher.dispatch("prepay_order", "success_data", expense);
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }


    /**
     * All five query parameters, including encrypt, go to ApiWrapper unchanged; the balance bean
     * is published whole as "query_ecardbalance".
     */
    public void qryECardBalance(String qryType, String patientId, String qrStr, String hosType, String encrypt) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().qryECardBalance(qryType, patientId, qrStr, hosType, encrypt), new MyCallBack<ECardBalanceBean>() {

            @Override
            public void onSuccess(ECardBalanceBean expense) {
                mDispatcher.dispatch("query_ecardbalance", "success_data", expense);
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * Fetches outpatient info for a patient at one hospital and publishes the whole
     * PatientOutInfoBean as "action_get_qryoutpatientinfo".
     */
    public void qryOutPatientInfo(String patientId, String hospitalId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().qryOutPatientInfo(patientId, hospitalId), new MyCallBack<PatientOutInfoBean>() {

            @Override
            public void onSuccess(PatientOutInfoBean expense) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("action_get_qryoutpatientinfo", "success_data", expense);

            }

            @Override
            public void onFailure(int errorEvent, String message) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void resendEmpiCodeYd(String patientId, String hospitalId, String userName, String idCard) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().resendEmpiCodeYd(patientId, hospitalId, userName, idCard), new MyCallBack<PatientInfoBean>() {

            @Override
            public void onSuccess(PatientInfoBean patientInfoBean) {
                // Only the phone field of the returned patient is published, so receivers get just
                // that string rather than the full bean.
                mDispatcher.dispatch("action_resend_empicodeyd", "success_data", patientInfoBean.phone);
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                // The server's message is discarded: any failure becomes "unique_fail" with a
                // fixed text saying the user is not yet verified and must verify before querying,
                // instead of the usual "common_fail".
                mDispatcher.dispatch("unique_fail", "error_msg", "你还未认证，请认证完成后查询");
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void confirmPatientVerify(String patientId, String hospitalId, String patientName, String idCard, String verifyCode) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().confirmPatientVerify(patientId, hospitalId, patientName, idCard, verifyCode), new MyCallBack<Object>() {

            @Override
            public void onSuccess(Object obj) {
                // Success carries no payload, only the action type, since the Object reply is
                // ignored.
                mDispatcher.dispatch("action_confirm_patient_verify");
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                // Failure uses a dedicated "action_confirm_patient_verify_fail" action instead of
                // "common_fail", so receivers can tell a rejected verification apart from other
                // failures.
                mDispatcher.dispatch("action_confirm_patient_verify_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void qryHospitalArea() {
        mDispatcher.dispatch("request_start");
        // Takes no arguments, and the callback type is a plain List rather than
        // CommonListResponse, so the whole list is published as "query_hospitalareabyhospitalid".
        addSubscription(ApiWrapper.getInstance().qryHospitalAreaByHospitalId(), new MyCallBack<List<HospitalInfoBean>>() {

            @Override
            public void onSuccess(List<HospitalInfoBean> expense) {
                mDispatcher.dispatch("query_hospitalareabyhospitalid", "success_data", expense);
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                mDispatcher.dispatch("common_fail", "error_msg", message);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
