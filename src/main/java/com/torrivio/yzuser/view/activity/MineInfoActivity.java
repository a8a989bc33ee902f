/*
 * Shows a user's profile from the UserInfoBean passed in the launching intent and lets the user
 * edit it. Each change is sent through mActions, and the screen reacts to MineStore change events.
 * Text fields are edited in MineInfoChangeActivity and come back through onActivityResult, and sex
 * is picked in a popup. A new head photo goes through a permission request, then the camera or
 * gallery, then a crop activity, and finally an upload. preparePhotoFile is called before any
 * intent reads the store's camera or crop locations, and mUserInfo is the single copy that every
 * edit changes before it is sent.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import appframe.permission.PermissionDenied;
import appframe.permission.PermissionDialog;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.MineActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.Constants;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.UserInfoBean;
import com.torrivio.yzuser.stores.MineStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.CircleImage;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.PopWindowGenerator;

public class MineInfoActivity extends BaseActivity<MineActionsCreator, MineStore> {

    /**
     * Request codes for startActivityForResult. Their values are distinct so onActivityResult can
     * route each result. Which of the two gallery codes is used depends on Constants.sIsKitKatO.
     */
    private static final int REQUEST_CODE_USER_ADDRESS = 1;
    private static final int REQUEST_CODE_USER_NAME = 2;
    private static final int REQUEST_CODE_USER_WORK = 3;
    private static final int REQUEST_CODE_LOCAL_IMAGE_AFTER_KIKAT = 4;
    private static final int REQUEST_CODE_CAMERA = 9;
    private static final int REQUEST_CODE_LOCAL_IMAGE = 10;
    private static final int REQUEST_CODE_CROP = 11;

    private static final int REQUEST_CAMERA_PERMISSION_CODE = 1;
    private static final int REQUEST_EXTERNAL_PERMISSION_CODE = 3;

    @BindView(R.id.user_head)
    CircleImage mUserPhoto;

    @BindView(R.id.user_name)
    TextView mUserName;

    @BindView(R.id.user_sex)
    TextView mUserSex;

    @BindView(R.id.user_phone)
    TextView mUserPhone;

    @BindView(R.id.user_address)
    TextView mUserAddress;

    @BindView(R.id.user_office)
    TextView mUserOffice;
    /**
     * The profile currently shown. It is replaced when a get_user_info event arrives, and every
     * edit changes it in place and then sends the whole bean to updateUserInfo.
     */
    UserInfoBean mUserInfo;
    /**
     * The popup last opened. Its own click listeners use it to dismiss themselves, and onPause
     * uses it too.
     */
    PopupWindow mPop;
    String head_pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // layout just set.
        ButterKnife.bind(this);

        HeaderBar header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle(R.string.personal_info);

        // The caller passes the profile serialized under "user_info". If it is absent,
        // showUserInfo returns early and the views keep their layout defaults.
        mUserInfo = (UserInfoBean)getIntent().getSerializableExtra("user_info");

        showUserInfo(mUserInfo);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes an open sex or photo popup when the screen leaves the foreground, so its window
        // is not left attached to a paused activity.
        if(mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
    }

    /**
     * The store and the action creator are both built on the dispatcher that is passed in.
     */
    @Override
    protected MineStore createStore(Dispatcher dispatcher) {
        return new MineStore(dispatcher);
    }

    @Override
    protected MineActionsCreator createAction(Dispatcher dispatcher) {
        return new MineActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "get_user_info":
                UserInfoBean bean = mStore.getUserInfo();
                // A null profile from the store is ignored, and the previous data stays on screen.
                if (bean == null) {
                    return;
                }
                mUserInfo = bean;
                showUserInfo(bean);
                break;
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // The failure event's data is cast to String and shown as the message.
                showToast((String) event.getEventData());
                break;
            case "update_user_info":
                showToast("修改成功");
                mActions.getUserInfo();
                break;

        }
    }

    @OnClick({R.id.rl_sex, R.id.rl_user_head, R.id.rl_name, R.id.rl_work_office, R.id.rl_addr})
    public void onClick(View v){
        // Holds the request code picked for the tapped row. It stays -1 for the two popup rows,
        // which start no activity.
        int result = -1;
        Intent intent;
        switch (v.getId()){
            case R.id.rl_sex:
                // The popup is preselected from the sex text shown on screen, which may be the
                // placeholder text. Any choice other than the two sex views only dismisses the
                // popup.
                mPop = PopWindowGenerator.createSelectSexPop(this, mUserSex.getText().toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()){
                            case R.id.tv_sex_man:
                                mUserInfo.sex = "男";
                                mActions.updateUserInfo(mUserInfo);
                                break;
                            case R.id.tv_sex_woman:
                                mUserInfo.sex = "女";
                                mActions.updateUserInfo(mUserInfo);
                                break;
                        }
                        mPop.dismiss();
                    }
                });
                mPop.showAtLocation(mUserPhoto, Gravity.CENTER, 0, 0);
                break;
            case R.id.rl_name:
                // Each text row sends a title and the current value. In MineInfoChangeActivity the
                // title becomes the header and hint, and the name title also brings a 10-character
                // limit.
                intent = new Intent(this, MineInfoChangeActivity.class);
                intent.putExtra("change_info_title", "姓名");
                intent.putExtra("change_info_origin", mUserInfo.user_nick);
                result = REQUEST_CODE_USER_NAME;
                startActivityForResult(intent, result);
                break;
            case R.id.rl_work_office:
                intent = new Intent(this, MineInfoChangeActivity.class);
                intent.putExtra("change_info_title", "单位");
                intent.putExtra("change_info_origin", mUserInfo.work_unit);
                result =  REQUEST_CODE_USER_WORK;
                startActivityForResult(intent, result);
                break;
            case R.id.rl_addr:
                intent = new Intent(this, MineInfoChangeActivity.class);
                intent.putExtra("change_info_title", "地址");
                intent.putExtra("change_info_origin", mUserInfo.addr);
                result =  REQUEST_CODE_USER_ADDRESS;
                startActivityForResult(intent, result);
                break;
            case R.id.rl_user_head:
                // Neither photo choice opens the camera or gallery here. Each one only asks for a
                // permission, and the work continues in cameraPermissionGranted or
                // externalPermissionGranted once PermissionManager reports a grant.
                mPop = PopWindowGenerator.createSelectPhotoPop(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()){
                            case R.id.photograph:
                                PermissionManager.requestCameraPermission(MineInfoActivity.this);
                                break;
                            case R.id.albums:
                                PermissionManager.requestExternalPermission(MineInfoActivity.this);
                                break;
                        }

                        mPop.dismiss();
                    }
                });
                mPop.showAtLocation(mUserPhoto, Gravity.CENTER, 0, 0);
                break;

        }


    }

    private void showUserInfo(UserInfoBean bean) {
        if (bean == null) {
            return;
        }

        // The memory cache is cleared and both caches are skipped for this load. This way a
        // head_pic address that stays the same after an upload still shows the new image instead
        // of a cached one.
        Glide.get(this).clearMemory();
        Glide.with(this)
                .load(bean.head_pic)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .placeholder(R.drawable.default_user_head_photo)
                .into(mUserPhoto);

        // An empty phone falls back to user_name. The other fields fall back to placeholder text
        // when empty.
        mUserPhone.setText(TextUtils.isEmpty(bean.phone) ? bean.user_name : bean.phone);
        mUserName.setText(TextUtils.isEmpty(bean.user_nick) ? "暂未填写" : bean.user_nick);
        mUserSex.setText(TextUtils.isEmpty(bean.sex) ? "暂未填写" : bean.sex);
        mUserAddress.setText(TextUtils.isEmpty(bean.addr) ? "暂未填写" : bean.addr);
        mUserOffice.setText(TextUtils.isEmpty(bean.work_unit) ? "暂未填写" : bean.work_unit);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionManager, which routes it to the annotated granted or
        // denied method for that request code.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results are ignored. For example, leaving MineInfoChangeActivity without saving
        // sets no result, so nothing is sent.
        if (resultCode != RESULT_OK) {
            return;
        }

        Uri cameraUri = null;
        Uri localUri = null;
        String path = "";

        switch (requestCode) {
            case REQUEST_CODE_USER_NAME:
                // The edited text comes back as "change_info_new". It is written into the bean,
                // and the whole bean is sent again.
                mUserInfo.user_nick = data.getStringExtra("change_info_new");
                mActions.updateUserInfo(mUserInfo);
                break;
            case REQUEST_CODE_USER_WORK:
                mUserInfo.work_unit = data.getStringExtra("change_info_new");
                mActions.updateUserInfo(mUserInfo);
                break;
            case REQUEST_CODE_USER_ADDRESS:
                mUserInfo.addr = data.getStringExtra("change_info_new");
                mActions.updateUserInfo(mUserInfo);
                break;
            case REQUEST_CODE_CAMERA:
                System.out.println("REQUEST_CODE_CAMERA getCameraPhotoSaveUri:" + mStore.getCameraPhotoSaveUri().toString());
                // The camera wrote the photo to the store's URI passed as EXTRA_OUTPUT, so the
                // result intent is not read here. That same URI goes straight to cropping.
                cameraUri = mStore.getCameraPhotoSaveUri();

                startCrop(cameraUri);
                break;
            case REQUEST_CODE_LOCAL_IMAGE:
                localUri = data.getData();
                System.out.println("REQUEST_CODE_LOCAL_IMAGE uri:" + localUri.toString());

                String[] proj = {MediaStore.Images.Media.DATA};
                // Looks up the picked image's DATA column to get its file path. If the cursor has
                // no first row, path stays empty.
                Cursor cursor = this.getContentResolver().query(localUri, proj, null, null, null);
                if (cursor.moveToFirst()) {
                    int column_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    path = cursor.getString(column_index);

                    System.out.println("REQUEST_CODE_LOCAL_IMAGE path:" + path);
                }
                cursor.close();
                break;
            case REQUEST_CODE_LOCAL_IMAGE_AFTER_KIKAT:
                System.out.println("REQUEST_CODE_LOCAL_IMAGE_AFTER_KIKAT uri:" + data.getData().toString());

                // On this branch the picked content URI is cropped directly.
                localUri = data.getData();

                startCrop(localUri);
                break;
            case REQUEST_CODE_CROP:
                System.out.println("REQUEST_CODE_CROP getCropPhotoSavePath:" + mStore.getCropPhotoSavePath());
                // The crop wrote to getCropSaveUri, and the matching file path becomes head_pic
                // and is uploaded.
                mUserInfo.head_pic = mStore.getCropPhotoSavePath();
                mActions.uploadNewHeader(mUserInfo.head_pic);
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startCrop(Uri uri) {
        // Asks the system crop action for a square crop of the given image, with results returned
        // under REQUEST_CODE_CROP.
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");
        // The read and write grants let the crop activity read the source URI and write to the
        // output URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mStore.getCropSaveUri());
        System.out.println("startCrop getCropSaveUri:" + mStore.getCropSaveUri());

        intent.putExtra("crop", "true");
        // A 1:1 aspect ratio with 100x100 output means, for example, a 1200x800 photo is cropped
        // to a square region and then scaled to 100x100. scaleUpIfNeeded lets a smaller region be
        // enlarged to that size.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);

        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    @PermissionGranted(requestCode = REQUEST_CAMERA_PERMISSION_CODE)
    public void cameraPermissionGranted(){
        System.out.println("cameraPermissionGranted");
        // prepare photo save path
        mActions.preparePhotoFile(this);

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mStore.getCameraPhotoSaveUri());
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @PermissionDenied(requestCode = REQUEST_CAMERA_PERMISSION_CODE)
    public void cameraPermissionDenied(){
        // On denial only a dialog pointing to the app settings is shown, and no photo flow starts.
        new PermissionDialog(this, "相机权限未开启，请到设置-示例应用-权限管理中开启相机权限").show();
    }

    @PermissionGranted(requestCode = REQUEST_EXTERNAL_PERMISSION_CODE)
    public void externalPermissionGranted(){
        System.out.println("externalPermissionGranted");
        // prepare photo save path
        mActions.preparePhotoFile(this);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, Constants.sIsKitKatO ? REQUEST_CODE_LOCAL_IMAGE_AFTER_KIKAT : REQUEST_CODE_LOCAL_IMAGE);
    }

    @PermissionDenied(requestCode = REQUEST_EXTERNAL_PERMISSION_CODE)
    public void externalPermissionDenied(){
        new PermissionDialog(this, "存储空间权限未开启，请到设置-示例应用-权限管理中开启存储空间权限").show();
    }
}
