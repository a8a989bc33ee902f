/*
 * Validates input for login, registration, verification codes and phone or password changes, then
 * sends the matching ApiWrapper request and reports every outcome as a Dispatcher action instead
 * of a return value. Each method follows one order. A failed check dispatches common_fail with an
 * error_msg and returns before any network work. Otherwise request_start is dispatched, the
 * request and a MyCallBack go to addSubscription, and the callback dispatches a method-specific
 * success action, common_fail with the server error, and request_end from onFinish. login,
 * updateMobile and updatePassword share state through the SharedPreferences keys login_name,
 * password and islogin.
 */
package com.torrivio.yzuser.actions.creator;

import android.text.TextUtils;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.CommonUtils;
import appframe.utils.SharedPreferencesUtils;

import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.IsExistsBean;
import com.torrivio.yzuser.model.LoginInfoBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Declares no fields; mDispatcher and addSubscription are inherited from BaseRxAction, and every
 * method reports through them.
 */
public class LoginActionsCreator extends BaseRxAction {
    public LoginActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * The checks run in order: empty, then phone format, then password format, so only the first
     * failing rule's message is dispatched. For example, name "13812345678" with pwd "abc12"
     * passes the phone check but fails the password length rule.
     */
    public void login(final String name, final String pwd) {
        // The name is printed before any check, so a null name is printed as "null" instead of
        // throwing.
        System.out.println("login:" + name);
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            mDispatcher.dispatch("common_fail", "error_msg", "手机号/密码不能为空");
            return;
        }

        // Accepts exactly 11 digits whose first digit is 1 and second is 3, 4, 5, 7 or 8.
        // "13812345678" passes, while "12812345678" and the 10-digit "1381234567" fail.
        if (!name.matches("^[1][34578][0-9]{9}$")) {
            mDispatcher.dispatch("common_fail", "error_msg", "手机号码格式不正确");
            return;
        }

        // The password must be 6 to 16 ASCII letters or digits. "abc123" passes, while "abc12"
        // (five characters) and "abc_123" (underscore) fail.
        if (TextUtils.isEmpty(pwd) || !pwd.matches("^[0-9a-zA-Z]{6,16}$")) {
            mDispatcher.dispatch("common_fail", "error_msg", "您输入的密码不正确");
            return;
        }

        // Dispatched only after all checks pass, so rejected input never produces request_start
        // and never needs a matching request_end.
        mDispatcher.dispatch("request_start");
        // Passed as the third login argument and always empty here.
        String other = "";

        addSubscription(ApiWrapper.getInstance().login(name, pwd, other), new MyCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean bean) {
                System.out.println("LoginActionsCreator: login onSuccess");
                // Name, password and the login flag are stored before login_success is dispatched,
                // so listeners reacting to it already see login_name, which updatePassword later
                // reads.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("login_name", name);
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("password", pwd);
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("islogin", true);
                mDispatcher.dispatch("login_success", "success_data", bean);
            }

            @Override
            public void onFailure(int code, String error) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", error);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                // Pairs with the request_start dispatched before the call, whatever the result.
                mDispatcher.dispatch("request_end");
            }
        });
    }
    /***
     * 获取手机验证码
     * @param phone_no
     * @param validCodeType
     */
    public void sendValidCode(String phone_no, String validCodeType) {
        // Uses the same empty-then-format phone checks as login. validCodeType is passed on
        // unchecked, and the reply is typed as LoginInfoBean and forwarded under
        // login_sendvalidcode.
        if(TextUtils.isEmpty(phone_no)){
            mDispatcher.dispatch("common_fail", "error_msg", "手机号不能为空");
            return;
        }
        if (!phone_no.matches("^[1][34578][0-9]{9}$")) {
            mDispatcher.dispatch("common_fail", "error_msg", "手机号码格式不正确");
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().sendValidCode(phone_no,validCodeType), new MyCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean bean) {
                System.out.println("LoginActionsCreator: login onSuccess");
                mDispatcher.dispatch("login_sendvalidcode", "success_data", bean);
            }

            @Override
            public void onFailure(int code, String error) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail", "error_msg", error);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }


    /***
     * 获取手机验证码
     * @param phone_no
     * @param validCodeType
     */
    public void sendVerifyCode(String phone_no, String validCodeType) {
        // Differs from sendValidCode only in the ApiWrapper call (getValidCode), the untyped
        // Object result and the send_code_succeed action type. Its phone checks and messages are
        // the same.
        if(TextUtils.isEmpty(phone_no)){
            mDispatcher.dispatch("common_fail", "error_msg", "手机号不能为空");
            return;
        }
        if (!phone_no.matches("^[1][34578][0-9]{9}$")) {
            mDispatcher.dispatch("common_fail", "error_msg", "手机号码格式不正确");
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getValidCode(phone_no,validCodeType), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                mDispatcher.dispatch("send_code_succeed", "success_data", data);
            }

            @Override
            public void onFailure(int code, String error) {
                System.out.println("onFailure:"+error);
                mDispatcher.dispatch("common_fail", "error_msg", error);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }


    /**
     * Checks the phone and then that a code was entered. The code's format is left to the server,
     * and type is forwarded unchanged.
     */
    public void validateCode(String phone_no,String validCode,String type){
        if(TextUtils.isEmpty(phone_no)){
            mDispatcher.dispatch("common_fail", "error_msg", "手机号不能为空");
            return;
        }
        if (!phone_no.matches("^[1][34578][0-9]{9}$")) {
            mDispatcher.dispatch("common_fail", "error_msg", "手机号码格式不正确");
            return;
        }
        if(TextUtils.isEmpty(validCode)){
            mDispatcher.dispatch("common_fail", "error_msg", "请输入验证码");
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().validCode(phone_no,validCode,type), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                mDispatcher.dispatch("validate_code_succeed", "success_data", data);
            }

            @Override
            public void onFailure(int code, String error) {
                System.out.println("onFailure:"+error);
                mDispatcher.dispatch("common_fail", "error_msg", error);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * 修改手机号
     *
     * @param mobile
     * @param validateCode
     */
    public void updateMobile(final String mobile, String validateCode) {
        if (TextUtils.isEmpty(mobile)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入手机号");
            return;
        }
        // Phone format here is judged by CommonUtils.isMobileNum, not by the inline pattern used
        // by login and the code methods.
        if (!CommonUtils.isMobileNum(mobile)) {
            mDispatcher.dispatch("common_fail", "error_msg", "手机号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(validateCode)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入验证码");
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().updateMobile(mobile, validateCode), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                // On success the new number replaces login_name, so later updatePassword calls and
                // photo crop paths use it. The modify_phone action itself carries no payload.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("login_name", mobile);
                mDispatcher.dispatch("modify_phone");
            }

            @Override
            public void onFailure(int code, String error) {
                mDispatcher.dispatch("common_fail", "error_msg", error);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /***
     * 修改密码
     * @param oldPassword
     * @param newPassword
     */
    public void updatePassword(final String oldPassword, final String newPassword) {
        // Both passwords must meet login's 6 to 16 letters-and-digits rule. The old password is
        // checked first, so a malformed old password is rejected before the new one is looked at
        // and before any request.
        if (TextUtils.isEmpty(oldPassword) || !oldPassword.matches("^[0-9a-zA-Z]{6,16}$")) {
            mDispatcher.dispatch("common_fail", "error_msg", "原始密码错误，请重新输入");
            return;
        }

        if (TextUtils.isEmpty(newPassword) || !newPassword.matches("^[0-9a-zA-Z]{6,16}$")) {
            mDispatcher.dispatch("common_fail", "error_msg", "请设置6~16位数字或字母组合的密码");
            return;
        }
        // The phone number comes from the login_name stored by login or updateMobile. If neither
        // has run, "" is sent.
        String mobile = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", "");
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().updateSettingPassword(mobile, oldPassword, newPassword), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The stored password is replaced only after the server accepts the change.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("password", newPassword);
                mDispatcher.dispatch("modify_password");
            }

            @Override
            public void onFailure(int code, String error) {
                mDispatcher.dispatch("common_fail", "error_msg", error);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /**
     * validateCode only gates the call by being non-empty. The request itself carries mobile and
     * patientName, and patientName is not checked.
     */
    public void qryPatientsByUName(String mobile, String patientName,String validateCode) {
        if (TextUtils.isEmpty(mobile)) {
            mDispatcher.dispatch("common_fail", "error_msg", "请输入手机号");
            return;
        }
        if (!CommonUtils.isMobileNum(mobile)) {
            mDispatcher.dispatch("common_fail", "error_msg", "手机号码格式不正确");
            return;
        }
        if(TextUtils.isEmpty(validateCode)){
            mDispatcher.dispatch("common_fail", "error_msg", "请输入验证码");
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().qryPatientsByUName(mobile, patientName), new MyCallBack<IsExistsBean>() {
            @Override
            public void onSuccess(IsExistsBean isExistsBean) {
                mDispatcher.dispatch("query_patients_name", "success_data", isExistsBean);
            }

            @Override
            public void onFailure(int code, String error) {
                System.out.println("onFailure:"+error);
                mDispatcher.dispatch("common_fail", "error_msg", error);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }


    /***
     * 用户注册
     *
     * @param mobile
     * @param password
     */
    public void regist(String mobile, String password, String validateCode) {
        // No separate empty-phone check is made; isMobileNum alone decides whether the phone is
        // accepted.
        if (!CommonUtils.isMobileNum(mobile)) {
            mDispatcher.dispatch("common_fail", "error_msg", "手机号码格式不正确");
            return;
        }
        // The pattern has no anchors, but Matcher.matches() requires the whole password to fit it,
        // so it behaves like login's anchored rule. "abc123" passes and "abc123!" fails.
        Pattern pattern = Pattern.compile("[a-zA-Z0-9]{6,16}");
        Matcher matcher = pattern.matcher(password);
        if(!matcher.matches()){
            mDispatcher.dispatch("common_fail", "error_msg", "密码需要6~16位数字或字母组合的密码");
            return;
        }
        if (TextUtils.isEmpty(password) ) {
            mDispatcher.dispatch("common_fail", "error_msg", "请重新设置6~16位密码");
            return;
        }
        mDispatcher.dispatch("request_start");
        // validateCode is sent unchecked. On success, set_password carries whatever data the
        // server returned.
        addSubscription(ApiWrapper.getInstance().register(mobile, password, validateCode), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("set_password", "success_data", data);
            }

            @Override
            public void onFailure(int code, String error) {
                System.out.println("onFailure:"+error);
                mDispatcher.dispatch("common_fail", "error_msg", error);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    /***
     * 忘记密码，修改密码
     *
     * @param mobile
     * @param password
     */
    public void updatePwd(String mobile, String password,String validateCode) {
        // Unlike regist, mobile is not validated here. Only the password format is checked before
        // the request.
        Pattern pattern = Pattern.compile("[a-zA-Z0-9]{6,16}");
        Matcher matcher = pattern.matcher(password);
        if(!matcher.matches()){
            mDispatcher.dispatch("common_fail", "error_msg", "密码需要6-16位数字或字母组合的密码");
            return;
        }
        if (TextUtils.isEmpty(password) ) {
            mDispatcher.dispatch("common_fail", "error_msg", "请重新设置6-16位密码");
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().updatePwd(mobile, password, validateCode), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("forget_password", "success_data", data);
            }

            @Override
            public void onFailure(int code, String error) {
                System.out.println("onFailure:"+error);
                mDispatcher.dispatch("common_fail", "error_msg", error);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }
}
