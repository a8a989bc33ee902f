/*
 * Turns appointment-detail requests into ApiWrapper calls and reports each outcome to the
 * Dispatcher as a named action. Most methods follow one pattern: dispatch request_start, subscribe
 * through addSubscription, then dispatch a success action with the result, common_fail with the
 * message on failure, and request_end from onFinish. createSpecialPayOrder and addRegister leave
 * onFinish empty and dispatch request_end themselves on the paths that need it.
 * createSpecialPayOrder also chains a pay-channel request after order creation and, on success,
 * reloads the detail through queryRegSubDetail. Listeners tell outcomes apart only by action name,
 * so cancelSubscription and cancelRegister look the same to them, and so do both createPrepayOrder
 * overloads.
 */
package com.torrivio.yzuser.actions.creator;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.response.ErrorBean;
import appframe.network.response.MResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.OrderChannelInfoBean;
import com.torrivio.yzuser.model.OrderInfoBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 预约详情
 */

public class AppointmentDetailActionsCreator extends BaseRxAction {

    public AppointmentDetailActionsCreator(Dispatcher mDispatcher) {
        super(mDispatcher);
    }


    //刷新患者his号
    public void qryPatientRealTime(final String patientId){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().qryPatientRealTime(patientId), new MyCallBack<PatientInfoBean>() {
            @Override
            public void onSuccess(PatientInfoBean data) {
                // Only his_no is forwarded, not the whole bean, so listeners of
                // action_get_patient_status receive a String.
                mDispatcher.dispatch("action_get_patient_status","success_data",data.his_no);
            }

            @Override
            public void onFailure(int code, String msg) {
                mDispatcher.dispatch("common_fail","error_msg",msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");

            }
        });
    }


    //补全患者信息
    public void queryPatient(final String selectedPatientId, final String patientName) {

        // With neither an id nor a name there is nothing to match, so the method returns before
        // any request is made or request_start is dispatched.
        if (TextUtils.isEmpty(selectedPatientId)&&TextUtils.isEmpty(patientName)){
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack<CommonListResponse<PatientInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<PatientInfoBean> data) {
                List<PatientInfoBean> infoList = data.list;
                // An empty or missing list ends quietly: no get_patient action is dispatched, only
                // request_end from onFinish.
                if (infoList == null || infoList.size() == 0) {
                    return;
                }

                // The id takes precedence and the name is compared only when the id is empty; e.g.
                // id "" and name "A" selects the first entry whose real_name equals "A". Only the
                // first match is dispatched, and if nothing matches no get_patient action is sent.
                if (!TextUtils.isEmpty(selectedPatientId)) {
                    for (PatientInfoBean patientInfoBean : infoList) {
                        if (selectedPatientId.equals(patientInfoBean.patient_id)) {
                            mDispatcher.dispatch("get_patient", "success_data", patientInfoBean);
                            break;
                        }
                    }
                }else{
                    for (PatientInfoBean patientInfoBean : infoList) {
                        if (patientName.equals(patientInfoBean.real_name)) {
                            mDispatcher.dispatch("get_patient", "success_data", patientInfoBean);
                            break;
                        }
                    }
                }


            }

            @Override
            public void onFailure(int code, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * type and id are forwarded unchanged; createSpecialPayOrder calls this with type "2" and its
     * register id once payment setup succeeds.
     */
    public void queryRegSubDetail(String type,String id) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryRegSubDetail(type,id), new MyCallBack<SubscriptionRegisterInfoBean>() {
            @Override
            public void onSuccess(SubscriptionRegisterInfoBean data) {
                mDispatcher.dispatch("query_sub_detail", "success_data", data);
            }

            @Override
            public void onFailure(int code, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void cancelSubscription(String subscriptionId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().cancelSubscription(subscriptionId), new MyCallBack<SubscriptionRegisterInfoBean>() {
            @Override
            public void onSuccess(SubscriptionRegisterInfoBean data) {
                mDispatcher.dispatch("cancel_subscription", "success_data", data);
            }

            @Override
            public void onFailure(int code, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
    public void cancelRegister(String registerId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().cancelRegister(registerId), new MyCallBack<SubscriptionRegisterInfoBean>() {
            @Override
            public void onSuccess(SubscriptionRegisterInfoBean data) {
                // Reuses the cancel_subscription action that cancelSubscription sends, so one
                // listener handles both cancellations and cannot tell them apart.
                mDispatcher.dispatch("cancel_subscription", "success_data", data);
            }

            @Override
            public void onFailure(int code, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * createOrder takes positional arguments. Here the fifth slot is null and the last one is
     * empty.
     */
    public void createPrepayOrder(String amount,String patientId, String subject, String registerId, String hospitalAreaId,String idCard) {
        mDispatcher.dispatch("request_start");
        // The first two arguments are swapped relative to this method's parameters: patientId goes
        // first and amount second, and hospitalAreaId is placed after idCard.
        addSubscription(ApiWrapper.getInstance().createOrder(patientId,amount,subject,registerId,null,idCard,hospitalAreaId,""), new MyCallBack<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean data) {
                mDispatcher.dispatch("prepay_order", "success_data", data);
            }

            @Override
            public void onFailure(int code, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
    /**
     * Variant keyed by HIS number: subject is fixed to "prepaySrc", the registerId slot is empty,
     * trade_type, remark and openid fill slots five to seven, and "app" goes last. It dispatches
     * the same prepay_order action as the other overload.
     */
    public void createPrepayOrder(String hisNo,String amount,String trade_type, String remark,String openid) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().createOrder(hisNo,amount,"prepaySrc","",trade_type,remark,openid,"app"), new MyCallBack<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean data) {
                mDispatcher.dispatch("prepay_order", "success_data", data);
            }

            @Override
            public void onFailure(int code, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void createSpecialPayOrder(String amount, String patientId, String subject, final String registerId) {
        // Second step of the chain. It takes the created order's id and trade_no from responseData
        // and requests a pay channel with the fixed arguments "0" and "wechatApp". Its result type
        // is what the callback below receives.
        Function<MResponse<OrderInfoBean>, Observable<MResponse<OrderChannelInfoBean>>> function = new Function<MResponse<OrderInfoBean>, Observable<MResponse<OrderChannelInfoBean>>>() {
            @Override
            public Observable<MResponse<OrderChannelInfoBean>> apply(MResponse<OrderInfoBean> response) throws Exception {
                OrderInfoBean orderInfoBean = response.responseData;
                return ApiWrapper.getInstance().selectPayChannel(orderInfoBean.id, orderInfoBean.trade_no, "0", "wechatApp");
            }
        };

        // Unlike createPrepayOrder, both the fifth and sixth slots are null and the last two are
        // empty strings.
        addSubscriptionChain(ApiWrapper.getInstance().createOrder(patientId,amount,subject,registerId,null,null,"",""), function,
                new MyCallBack<OrderChannelInfoBean>() {

                    @Override
                    public void onSuccess(OrderChannelInfoBean data) {
                        // Success does not dispatch the channel info. It refreshes the detail
                        // instead, and that call's own callbacks dispatch request_start and
                        // request_end.
                        queryRegSubDetail("2",registerId);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                        // onFinish is empty in this callback, so the failure path has to end the
                        // loading state itself.
                        mDispatcher.dispatch("request_end");
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    public void addRegister(String hospitalid, String deptId, String doctorId, String regDate, String timeinterval,
                            String amSixFlag, String cardnol, String cardType, String name, String phone, String cardno, String sex, String birthdate,
                            String address, String hospitalResManageCode, String sourceType) {
        mDispatcher.dispatch("request_start");

        int index;

        /*1上午 2中午 3下午 4夜班*/
        String amflag = "";
        // The period label is mapped to an index first and the index then to the server code. For
        // example, "下午" gives index 2 and amflag "3". Any other label gives index -1, which
        // matches no case in the second switch, so amflag stays "".
        switch (amSixFlag) {
            case "上午":
                index = 0;
                break;
            case "中午":
                index = 1;
                break;
            case "下午":
                index = 2;

                break;
            case "夜班":
                index = 3;

                break;
            default:
                index = -1;
        }
        switch (index) {
            case 0:
                amflag = "1";
                break;
            case 1:
                amflag = "2";
                break;
            case 2:
                amflag = "3";
                break;
            case 3:
                amflag = "4";
                break;
        }
        addSubscription(ApiWrapper.getInstance().addRegister(hospitalid, deptId, doctorId, regDate, timeinterval, amflag,
                cardnol, cardType, name, phone, cardno, sex, birthdate, address, hospitalResManageCode, sourceType),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(SubscriptionRegisterInfoBean data) {
                        mDispatcher.dispatch("action_add_regist_success", "success_data", data);
                        // request_end is sent here and in onFailure because onFinish does nothing
                        // for this request.
                        mDispatcher.dispatch("request_end");

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A nonzero code goes out as unique_fail with an ErrorBean holding both
                        // code and message, so the listener can react per code. Code 0 gets the
                        // fixed message under common_fail instead.
                        if (code != 0){
                            ErrorBean errorBean = new ErrorBean(code, msg);
                            mDispatcher.dispatch("unique_fail", "error_msg", errorBean);
                        }else{
                            mDispatcher.dispatch("common_fail", "error_msg", "错误，请联系管理员处理");
                        }
                        mDispatcher.dispatch("request_end");

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
