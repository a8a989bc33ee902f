/*
 * Shows the account settings screen: it asks for the user's info on every resume, reacts to
 * MineStore change events by their type, and sends row taps to other screens or to logout.
 * Requests go out through mActions, pass through the Dispatcher into the MineStore, and come back
 * as events to onStoreChange.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.MineActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.UserInfoBean;
import com.torrivio.yzuser.stores.MineStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class SettingsActivity extends BaseActivity<MineActionsCreator, MineStore> {

    /**
     * Filled with the phone number from the user info once a get_user_info event arrives.
     */
    @BindView(R.id.txt_phone)
    TextView mMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once in onCreate, so a phone number changed on another screen
        // shows when the user comes back here.
        mActions.getUserInfo();
    }

    @Override
    protected MineStore createStore(Dispatcher dispatcher) {
        return new MineStore(dispatcher);
    }

    @Override
    protected MineActionsCreator createAction(Dispatcher dispatcher) {
        return new MineActionsCreator(dispatcher);
    }

    /**
     * Receives store events; the event type string picks the reaction, and unknown types are
     * ignored.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // The failure payload is cast to String, so the store must send a message string
                // with this type.
                showToast((String)changeEvent.getEventData());
                break;
            case "action_logout":
                showToast("退出成功");
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                // Finishing this screen and then the tracked activity list leaves LoginActivity as
                // the only screen after logout.
                finish();
                finishListActivitys();
                break;
            case "get_user_info":
                UserInfoBean userInfo = mStore.getUserInfo();
                // A null user info leaves the phone text as it was.
                if(null == userInfo){
                    return;
                }

                mMobile.setText(userInfo.phone);
                break;
        }
    }

    /**
     * Each listed row opens its own screen; the logout text fires the logout action instead and
     * waits for the action_logout event.
     */
    @OnClick({R.id.rl_change_phone, R.id.rl_change_pwd, R.id.rl_about_us, R.id.rl_service, R.id.rl_suggestion, R.id.txt_loginout})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()){
            case R.id.rl_change_phone:
                intent = new Intent(this, ChangeMobileActivity.class);
                break;
            case R.id.rl_change_pwd:
                intent = new Intent(this, ModifyPwdActivity.class);
                break;
            case R.id.rl_about_us:
                intent = new Intent(this, AboutUsActivity.class);
                break;
            case R.id.rl_service:
                intent = new Intent(this, AgreementActivity.class);
                break;
            case R.id.rl_suggestion:
                intent = new Intent(this, SuggestActivity.class);
                break;
            case R.id.txt_loginout:
                mActions.logout();
                // Returns early so startActivity is never called with a null intent.
                return;
            default:
                return;
        }
        startActivity(intent);
    }
}
