/*
 * Keeps the current user's profile and the two photo URIs for camera capture and cropping. Results
 * for user info, logout, subscriptions and suggestions are relayed as store changes named after
 * each action type. Both get_user_info and update_user_info replace mUserInfo with success_data
 * before they emit. init_photo only records the URIs and emits nothing, so it has to run before
 * the URI getters are used.
 */
package com.torrivio.yzuser.stores;

import android.net.Uri;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.UserInfoBean;

public class MineStore extends Store {
    Uri mCameraPhotoSaveUri;
    Uri mCropSaveUri;
    UserInfoBean mUserInfo;
    public MineStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        String actionType = action.getType();

        switch (actionType) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "get_user_info":
                mUserInfo = (UserInfoBean)action.getData().get("success_data");
                emitStoreChange("get_user_info");
                break;
            case "update_user_info":
                mUserInfo = (UserInfoBean)action.getData().get("success_data");
                emitStoreChange("update_user_info");
                break;
            case "action_logout":
                emitStoreChange("action_logout");
                break;
            case "action_mysubscriptions":
                // Subscription and suggestion results are not stored. Their success_data travels
                // only as the change payload and cannot be fetched from the store afterwards.
                emitStoreChange("action_mysubscriptions",action.getData().get("success_data"));
                break;
            case "init_photo":
                mCameraPhotoSaveUri = (Uri) action.getData().get("camera_uri");
                mCropSaveUri = (Uri)action.getData().get("crop_uri");
                break;
            case "action_addsuggest":
                emitStoreChange("action_addsuggest",action.getData().get("success_data"));
                break;
            default:
                break;
        }
    }

    public UserInfoBean getUserInfo() {
        return mUserInfo;
    }

    public Uri getCameraPhotoSaveUri() {
        return mCameraPhotoSaveUri;
    }

    public Uri getCropSaveUri()
    {
        return mCropSaveUri;
    }

    /**
     * init_photo must first have supplied a crop_uri. While mCropSaveUri is null, getPath() throws
     * a NullPointerException.
     */
    public String getCropPhotoSavePath() {
        return mCropSaveUri.getPath();
    }
}
