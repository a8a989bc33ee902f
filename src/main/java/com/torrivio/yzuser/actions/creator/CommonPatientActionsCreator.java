/*
 * Manages the user's saved patients: it validates form input locally, calls ApiWrapper and reports
 * results to the Dispatcher as named actions. A failed validation dispatches common_fail with a
 * fixed message and makes no request. Most calls bracket the request with request_start and a
 * request_end from onFinish. setDefaultPatient instead chains into getCommonPatientList so the
 * refreshed list follows the change, and queryPatientCard dispatches neither and ignores failure.
 * Both verification confirmations report failure under their own action names rather than
 * common_fail.
 */
package com.torrivio.yzuser.actions.creator;

import android.text.TextUtils;

import appframe.network.request.CommonUserActionParams;
import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.CommonUtils;

import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.HospitalInfoBean;
import com.torrivio.yzuser.model.PatientCardInfoBean;
import com.torrivio.yzuser.model.PatientInfoBean;

import java.util.List;

public class CommonPatientActionsCreator extends BaseRxAction {
    public CommonPatientActionsCreator(Dispatcher mDispatcher) {
        super(mDispatcher);
    }

    /**
     * Takes no argument; the list of areas is dispatched unchanged as success_data.
     */
    public void qryHospitalArea() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().qryHospitalAreaByHospitalId(), new MyCallBack<List<HospitalInfoBean>>() {
            @Override
            public void onSuccess(List<HospitalInfoBean> data) {
                mDispatcher.dispatch("query_hospitalareabyhospitalid", "success_data", data);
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

    public void getCommonPatientList() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack<CommonListResponse<PatientInfoBean>>() {
            @Override
            public void onSuccess(CommonListResponse<PatientInfoBean> data) {
                // Whatever data.list holds is dispatched as is, including an empty list; there is
                // no filtering or early return as in the appointment creator's queryPatient.
                List<PatientInfoBean> infoList = data.list;
                mDispatcher.dispatch("get_patient_list", "success_data", infoList);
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

    public void queryPatientCard(String selectHospitalBean,String idCard) {
        // Silent lookup: an empty card number, or one shorter than 18 characters, returns without
        // a request; for example, a 15-character number is ignored.
        if (TextUtils.isEmpty(idCard)) {
            return;
        }
        if (idCard.length() < 18) {
            return;
        }
        // No request_start or request_end is dispatched for this call, and onFailure does nothing,
        // so only a found card produces an action.
        addSubscription(ApiWrapper.getInstance().queryPatientCard(selectHospitalBean,idCard), new MyCallBack<PatientCardInfoBean>() {
            @Override
            public void onSuccess(PatientCardInfoBean data) {
                mDispatcher.dispatch("get_patient_card", "success_data", data);

            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    public void addPatient(final String patient_id, String relationship, String real_name, String verification_code, String id_card,
                           String phone, String card_type, final boolean is_default,final String flag,String his_no) {
        // Checks run in order and only the first failing one is reported; for example, a missing
        // relationship hides a bad phone number. The phone must be non-empty and also pass
        // CommonUtils.isMobileNum.
        if (TextUtils.isEmpty(relationship)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请选择关系");
        } else if (TextUtils.isEmpty(real_name)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的姓名");
        } else if (TextUtils.isEmpty(id_card)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请填写身份证号");
        } else if (TextUtils.isEmpty(verification_code)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请填写验证码");
        } else if (TextUtils.isEmpty(phone) || !CommonUtils.isMobileNum(phone)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的手机号");
        } else {
            CommonUserActionParams params = new CommonUserActionParams();
            params.phone = phone;
            params.verification_code = verification_code;
            params.relationship = relationship;
            params.real_name = real_name;
            params.is_default = is_default;
            params.card_type = card_type;
            params.id_card = id_card;
            // Both card fields are sent empty and source_type is fixed to "app", whatever the
            // caller holds.
            params.patient_card = "";
            params.patient_privatecard = "";
            params.patient_id = patient_id;
            params.his_no = his_no;
            params.flag = flag;
            params.source_type = "app";

            mDispatcher.dispatch("request_start");
            addSubscription(ApiWrapper.getInstance().updatePatientInfo(params), new MyCallBack<PatientInfoBean>() {
                @Override
                public void onSuccess(PatientInfoBean data) {
                    // A flag equal to "0" reports add_patient with the returned bean; any other
                    // value reports action_add_patient_success_finish.
                    if (flag.equals("0")){
                        mDispatcher.dispatch("add_patient", "success_data", data);
                    }else{//患者验证
                        mDispatcher.dispatch("action_add_patient_success_finish","success_data",data);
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
    }


    public void setDefaultPatient(String patientId) {
        mDispatcher.dispatch("request_start");
        // The default flag is always requested as true, so this call can only set a default, never
        // clear one.
        addSubscription(ApiWrapper.getInstance().updateDefaultPatient(patientId, true), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                // On success the patient list is reloaded; that call dispatches its own
                // request_start and request_end.
                getCommonPatientList();
            }

            @Override
            public void onFailure(int code, String msg) {
                mDispatcher.dispatch("common_fail", "error_msg", msg);
                // onFinish is empty, so the failure path must end the loading state here.
                mDispatcher.dispatch("request_end");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void savePatient(String patient_id, String relationship, String real_name, String id_card, String phone, String card_type, String verificationCodes, boolean is_default) {
        // Looser than addPatient: id_card and the verification code are not required, and his_no,
        // flag and source_type are never set. The phone check is the positive branch, so an empty
        // or invalid phone falls through to the final else.
        if (TextUtils.isEmpty(relationship)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请选择关系");
        } else if (TextUtils.isEmpty(real_name)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的姓名");
        } else if (!TextUtils.isEmpty(phone) && CommonUtils.isMobileNum(phone)) {
            CommonUserActionParams params = new CommonUserActionParams();
            params.patient_id = patient_id;
            params.phone = phone;
            params.verification_code = verificationCodes;
            params.relationship = relationship;
            params.real_name = real_name;
            params.is_default = is_default;
            params.card_type = card_type;
            params.id_card = id_card;
            params.patient_card = "";
            params.patient_privatecard = "";


            mDispatcher.dispatch("request_start");
            addSubscription(ApiWrapper.getInstance().updatePatientInfo(params), new MyCallBack<PatientInfoBean>() {
                @Override
                public void onSuccess(PatientInfoBean data) {
                    // Success dispatches modify_patient_info without any payload, so the returned
                    // bean is not passed on.
                    mDispatcher.dispatch("modify_patient_info");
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
        } else {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的手机号");
        }
    }

    //删除就诊人
    public void delPatient(String patientId) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().deletePatient(patientId), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Deletion success also carries no payload; listeners get only the action name.
                mDispatcher.dispatch("delete_patient");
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

    public void patientSendcode(String phone, String patientSendcodeType) {
        // Uses the same phone rule as addPatient, and patientSendcodeType is forwarded unchanged.
        if (TextUtils.isEmpty(phone) || !CommonUtils.isMobileNum(phone)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入正确的手机号");
        } else {
            mDispatcher.dispatch("request_start");
            addSubscription(ApiWrapper.getInstance().patientSendcode(phone, patientSendcodeType), new MyCallBack<Object>() {
                @Override
                public void onSuccess(Object data) {
                    mDispatcher.dispatch("action_patient_sendcode");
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
    }

    //重新发送empicodeyd
    public void resendEmpiCodeYd(String patientId,String hospitalId, String pid,String phoneNumber) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().resendEmpiCodeYd(patientId,hospitalId,pid,phoneNumber), new MyCallBack<PatientInfoBean>() {
            @Override
            public void onSuccess(PatientInfoBean data) {
                // Only the phone field of the returned bean is dispatched.
                mDispatcher.dispatch("action_resend_empicodeyd","success_data",data.phone);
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
    //确认就诊人验证
    public void confirmPatientVerify(String patient_id,String hisNo,String phone,String verification_code,String idCard) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().confirmPatientVerify(patient_id,hisNo,phone,verification_code,idCard), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                mDispatcher.dispatch("action_confirm_patient_verify");
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure uses a dedicated action instead of common_fail, so the listener can
                // handle a failed verification apart from generic errors.
                mDispatcher.dispatch("action_confirm_patient_verify_fail","error_msg",msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void confirmPatientVerifyYd(String patient_id, String hisNo,String phone,String verification_code,String idCard) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().confirmPatientVerifyYd(patient_id,hisNo,phone,verification_code,idCard), new MyCallBack<PatientInfoBean>() {
            @Override
            public void onSuccess(PatientInfoBean data) {
                // Only his_no of the returned bean is forwarded, and failure again goes out under
                // its own action name.
                mDispatcher.dispatch("action_confirm_patient_verifyyd","success_data",data.his_no);
            }

            @Override
            public void onFailure(int code, String msg) {
                mDispatcher.dispatch("action_confirm_patient_verifyyd_fail","error_msg",msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }


}
