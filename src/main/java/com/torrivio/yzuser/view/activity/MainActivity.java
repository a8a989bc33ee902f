/*
 * Hosts the app's four bottom tabs, swaps one fragment into the content area for each, and handles
 * back-to-exit and the update check. onCreate binds the views, asks the action creator for
 * hospital info, and starts a permission request. The tab listener is installed only when the
 * store reports "get_hospital_info", so until then selecting a tab shows no fragment. Without a
 * login token, the two login-gated tabs open LoginActivity, and onResume moves the selection back
 * to home. The permission handlers for request code 3 either start the update check or show an
 * explanatory dialog.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioGroup;

import appframe.network.NetPathConstants;
import appframe.network.update.UpdateAgent;
import appframe.network.update.UpdateConfig;
import appframe.permission.PermissionDenied;
import appframe.permission.PermissionDialog;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.MainActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.base.BaseFragment;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.WebsiteHospitalInfoBean;
import com.torrivio.yzuser.stores.EmptyStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.fragment.DiscoverFragment;
import com.torrivio.yzuser.view.fragment.InHospitalFragment;
import com.torrivio.yzuser.view.fragment.MineFragment;
import com.torrivio.yzuser.view.fragment.OutPatientFragment;

public class MainActivity extends BaseActivity<MainActionsCreator, EmptyStore> {

    @BindView(R.id.bottom_group)
    RadioGroup mBottomGroup;
    //首页
    private OutPatientFragment homeFragment;
    //发现
    private DiscoverFragment payFragment;
    //我的
    private MineFragment mineFragment;
    //住院Fragment
    private InHospitalFragment doctorFragment;
    //权限对话框
    PermissionDialog mPermissionDialog;

    /**
     * Starts as an empty bean, so getWebsiteHospitalInfoBean returns this placeholder until the
     * store event replaces it with whatever mStore.getHospitalInfo returns.
     */
    WebsiteHospitalInfoBean bean = new WebsiteHospitalInfoBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The reply comes back as a "get_hospital_info" store event in onStoreChange; the tabs are
        // set up only at that point.
        mActions.getHospitalInfo();
        PermissionManager.requestExternalPermission(this);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        // Event types not listed here fall through the switch and are ignored.
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // The failure event's data is cast to String, so this case relies on the sender
                // putting a message string there.
                showToast((String) changeEvent.getEventData());
                break;
            case "get_hospital_info":
                bean = mStore.getHospitalInfo();
                // If the event arrives again while another tab is selected, initView re-installs
                // the listener and resets the selection to home.
                initView();
                break;
        }
    }

    public WebsiteHospitalInfoBean getWebsiteHospitalInfoBean() {
        return bean;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If there is no token while the mine or notice tab is checked, for example after the user
        // backs out of the login screen, the selection moves back to home.
        if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
            switch (mBottomGroup.getCheckedRadioButtonId()) {
                case R.id.rb_mine:
                case R.id.rb_notice:
                    switchFrag(R.id.rb_home);
                    break;
            }
        }
        addList(this);
    }

    /**
     * 初始化View
     */
    private void initView() {
        mBottomGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                BaseFragment fragment = null;
                switch (checkedId) {
                    case R.id.rb_discover:
                        // Each tab fragment is created on first selection and the same instance is
                        // reused on later selections.
                        if (payFragment == null)
                            payFragment = DiscoverFragment.newInstance();
                        fragment = payFragment;
                        break;
                    case R.id.rb_home:
                        if (homeFragment == null)
                            homeFragment = OutPatientFragment.newInstance();
                        fragment = homeFragment;
                        break;
                    case R.id.rb_mine:
                        // The login screen opens on top, but the fragment below is still swapped
                        // in, so it is already in place when login returns; the "canBack" extra is
                        // passed to LoginActivity.
                        if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            intent.putExtra("canBack", true);
                            startActivity(intent);
                        }
                        if (mineFragment == null)
                            mineFragment = MineFragment.newInstance();
                        fragment = mineFragment;
                        break;
                    case R.id.rb_notice:
                        if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            intent.putExtra("canBack", true);
                            startActivity(intent);
                        }
                        if (doctorFragment == null)
                            doctorFragment = InHospitalFragment.newInstance();
                        fragment = doctorFragment;
                        break;
                    default:
                        break;
                }
                setFrag(fragment);
            }
        });

        // The listener is installed before this check, so selecting home runs it and places the
        // first fragment; reversing the two steps would leave the content empty.
        mBottomGroup.check(R.id.rb_home);//初始化默认显示页面
    }

    /**
     * 替换主页面Fragment
     *
     * @param fragment
     */
    private void setFrag(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment currently occupies id_content before adding the new
        // one.
        ft.replace(R.id.id_content, fragment);
        ft.commit();
    }

    /**
     * 跳转到对应Fragment
     *
     * @param id
     */
    public void switchFrag(int id) {
        // Clicking the radio button checks it, which runs the same tab listener as a user tap;
        // before initView, only the checked state changes.
        findViewById(id).performClick();
    }

    @Override
    protected EmptyStore createStore(Dispatcher dispatcher) {
        return new EmptyStore(dispatcher);
    }

    @Override
    protected MainActionsCreator createAction(Dispatcher dispatcher) {
        return new MainActionsCreator(dispatcher);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both helpers receive every result; each is given the request code and acts on its own
        // requests.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        UpdateAgent.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UpdateAgent receives only the request code, so resultCode and data are not used for the
        // update flow.
        UpdateAgent.onActivityResult(this, requestCode);
    }

    @PermissionGranted(requestCode = 3)
    public void externalPermissionGranted() {
        System.out.println("externalPermissionGranted");
        //设置检查更新url
        UpdateConfig.setUpdateUrl(NetPathConstants.URL_APP_UPDATE);
        UpdateAgent.update(this);
    }

    @PermissionDenied(requestCode = 3)
    public void externalPermissionDenied() {
        System.out.println("externalPermissionDenied");
        // A new dialog is built on each denial.
        mPermissionDialog = new PermissionDialog(this, getString(R.string.alert_dialog_msg_external));
        mPermissionDialog.show();
    }

    /**
     * Holds a millisecond timestamp; it starts at 0, so the first back press always shows the
     * toast.
     */
    double exitTime;

    public void onBackPressed() {
        // Example: a press at time T records T, a second press at T+1500 finishes the activity,
        // and a press at T+2500 shows the toast again and records the new time.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
