/*
 * Checks password input on the client and, if it passes, sends either a registration or a password
 * reset request. Validation errors and server errors are both reported as common_fail with a
 * message. Both methods require the whole password to be 6 to 16 ASCII letters or digits.
 */
package com.torrivio.yzuser.actions.creator;

import android.text.TextUtils;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistActionsCreator extends BaseRxAction {

    public RegistActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }


    public void regist(String account, String password, String password2, String valKey) {
        // matches() tests the whole string, so "abc12" (five characters) and "abc12!" both fail,
        // while "abc123" passes. This check runs first, before the empty and confirmation checks.
        Pattern patter3 = Pattern.compile("[a-zA-Z0-9]{6,16}");
        Matcher mat3 = patter3.matcher(password);
        if (!mat3.matches()) {
            mDispatcher.dispatch("common_fail", "error_msg", "密码需要6-16位数字或字母组合的密码");
        } else if(TextUtils.isEmpty(password)){
            mDispatcher.dispatch("common_fail", "error_msg", "请重新设置6-16位密码");
        }else if(TextUtils.isEmpty(password2)){
            mDispatcher.dispatch("common_fail", "error_msg", "请再次输入密码以确认");
        }else if(!password2.equals(password)){
            mDispatcher.dispatch("common_fail", "error_msg", "密码不一致，请重新输入");
        }else{
            mDispatcher.dispatch("request_start");
            addSubscription(ApiWrapper.getInstance().register(account, password, valKey), new MyCallBack<Object>() {
                @Override
                public void onSuccess(Object response) {
                    System.out.println("onSuccess:");
                    // Success is dispatched as set_password with the raw response.
                    mDispatcher.dispatch("set_password", "success_data", response);
                }

                @Override
                public void onFailure(int respCode, String errorMsg) {
                    System.out.println("onFailure:" + errorMsg);
                    mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
                }

                @Override
                public void onFinish() {
                    mDispatcher.dispatch("request_end");
                }
            });
        }
    }

    /**
     * There is no confirmation field here. After the pattern check, the reset is sent with
     * authCode, and success is dispatched as forget_password with the raw response.
     */
    public void updatePwd(String account, String password, String authCode) {
        Pattern patter3 = Pattern.compile("[a-zA-Z0-9]{6,16}");
        Matcher mat3 = patter3.matcher(password);
        if (!mat3.matches()) {
            mDispatcher.dispatch("common_fail", "error_msg", "密码需要6-16位数字或字母组合的密码");
        }  else if(!TextUtils.isEmpty(password)){
            mDispatcher.dispatch("request_start");
            addSubscription(ApiWrapper.getInstance().updatePwd(account, password, authCode), new MyCallBack<Object>() {
                @Override
                public void onSuccess(Object response) {
                    System.out.println("onSuccess:");
                    mDispatcher.dispatch("forget_password", "success_data", response);
                }

                @Override
                public void onFailure(int respCode, String errorMsg) {
                    System.out.println("onFailure:" + errorMsg);
                    mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
                }

                @Override
                public void onFinish() {
                    mDispatcher.dispatch("request_end");
                }
            });
        } else{
            mDispatcher.dispatch("common_fail", "error_msg", "请重新设置6-16位密码");
        }
    }


}
