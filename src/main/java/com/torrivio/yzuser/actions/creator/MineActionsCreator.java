/*
 * Handles profile-screen work: preparing camera and crop file URIs, loading and saving user info,
 * uploading a new avatar image, sending feedback, logging out and listing medical-exam records.
 * Each network method dispatches request_start, passes an ApiWrapper call and a MyCallBack to
 * addSubscription, then dispatches a result action, common_fail with error_msg, and request_end.
 * Shared state lives in SharedPreferences: login_name names the crop output, and logout clears the
 * login_name, password and islogin values that login writes.
 */
package com.torrivio.yzuser.actions.creator;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.FileUtils;
import appframe.utils.PhotoManager;
import appframe.utils.SharedPreferencesUtils;

import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.MedicalExamBean;
import com.torrivio.yzuser.model.UserInfoBean;

public class MineActionsCreator extends BaseRxAction {
    public MineActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Runs synchronously with no request, and both URIs go out in a single init_photo action under
     * camera_uri and crop_uri. The crop output is named from login_name, so "" is passed when
     * nothing is stored.
     */
    public void preparePhotoFile(Context context){
        Uri uri = PhotoManager.createSaveCameraPhotoUriAboveN(context);
        Uri cropUri = PhotoManager.createCropOutputUri(
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name","")
        );
        mDispatcher.dispatch("init_photo", "camera_uri", uri, "crop_uri", cropUri);
    }

    public void getUserInfo(){
        // Returns without dispatching anything when there is no token, so listeners see neither
        // request_start nor common_fail.
        if(TextUtils.isEmpty(MyApplication.getInstance().getToken())){
            return;
        }
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryUserInfo(), new MyCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean user) {
                mDispatcher.dispatch("get_user_info", "success_data", user);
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

    public void updateUserInfo(final UserInfoBean userInfoBean){
        mDispatcher.dispatch("request_start");

        addSubscription(ApiWrapper.getInstance().modifyUserInfo(userInfoBean), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Success echoes the caller's own userInfoBean, not server data; the response
                // Object is ignored.
                mDispatcher.dispatch("update_user_info", "success_data", userInfoBean);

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

    public void uploadNewHeader(String filePath){
        mDispatcher.dispatch("request_start");
        // The whole file is read into memory and Base64-encoded with DEFAULT flags, which wrap
        // lines every 76 characters. The type sent is always "png", whatever the file contains.
        byte[] bis = FileUtils.read(filePath);
        String base64 = Base64.encodeToString(bis, Base64.DEFAULT);
        String type = "png";

        addSubscription(ApiWrapper.getInstance().changeHeadPic(base64,type), new MyCallBack<Object>() {

            @Override
            public void onSuccess(Object data) {
                // Reuses the update_user_info type but with no success_data, unlike
                // updateUserInfo, which sends the bean.
                mDispatcher.dispatch("update_user_info");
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
     * 提交反馈意见
     * @param suggest
     */
    public void addSuggest(String suggest) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().addSuggest(suggest), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The success payload is a fixed local message, and the server data is dropped.
                mDispatcher.dispatch("action_addsuggest", "success_data", "您的建议已提交！");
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
     * 退出登录
     *
     */
    public void logout() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().logout(), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Stored credentials are cleared only after the server confirms. On failure,
                // login_name, password and islogin keep their previous values.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("login_name", "");
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("password", "");
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("islogin", false);
                mDispatcher.dispatch("action_logout", "success_data", data);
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
     * 查询我的预约列表
     *
     */
    public void mySubscriptionsList() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().mySubscriptionsList(), new MyCallBack<CommonListResponse<MedicalExamBean>>() {
            @Override
            public void onSuccess(CommonListResponse<MedicalExamBean> response) {
                // A null response, null list or empty list all lead to common_fail with no
                // error_msg value. An account with no records therefore takes the failure path
                // rather than receiving an empty list.
                if(null !=response && null != response.list && response.list.size()>0){
                    mDispatcher.dispatch("action_mysubscriptions", "success_data", response.list);
                }else{
                    mDispatcher.dispatch("common_fail", "error_msg");
                }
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
}
