/*
 * Menu screen with four entries, each opening another screen from onClick. The login state and a
 * stored setting are read from shared preferences in onResume, and two entries branch on them: the
 * first goes to one of two screens when logged in and to the login screen otherwise, and the
 * service entry goes to the payment screen or the login screen. The map and warn entries open
 * their screens with no check. Store events here only drive the loading indicator and failure
 * toasts.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.HospitalStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class MoreFunctionsActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {



    /**
     * Both flags are read in onResume. They follow the stored values each time the screen comes
     * to the front, the first time included.
     */
    boolean isSet = false;
    Boolean isLogin = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_fuctions);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("更多功能");
        headerBar.setDefaultBackIcon();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so after returning from the login screen the new login state is
        // seen without recreating this activity; both default to false when the keys are absent.
        isLogin = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("islogin",false);
        isSet = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("key_is_set",false);
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            case "get_hospital_info":

                break;

        }
    }

    @OnClick({R.id.ll_mam, R.id.ll_map, R.id.ll_service, R.id.ll_warn})
    public void onClick(View view) {
        // One Intent is filled per tap; the case below picks its target class.
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.ll_mam:
                if (isLogin) {
                    if (isSet) {
                        intent.setClass(MoreFunctionsActivity.this, PregmentActivity.class);
                    } else {
                        intent.setClass(MoreFunctionsActivity.this, PregnantMumActivity.class);
                    }
                } else {
                    // The "class" extra is a string naming this screen, passed along to the login
                    // screen.
                    intent.setClass(MoreFunctionsActivity.this, LoginActivity.class);
                    intent.putExtra("class","MoreFunctionsActivity.class");

                }
                startActivity(intent);
                break;
            case R.id.ll_map:
                intent.setClass(this, HospitalNavigationActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_service:
                // Both extras are added whether or not the user is logged in, so the login screen
                // and the payment screen receive the same extras; here "class" names the payment
                // screen rather than this one.
                intent.setClass(this,isLogin?HospitalizationPaymentActivity.class:LoginActivity.class);
                intent.putExtra("class","HospitalizationPaymentActivity.class");
                intent.putExtra("TitleName","住院预交金");

                startActivity(intent);
                break;
            case R.id.ll_warn:
                startActivity(intent.setClass(this, PharmacyActivity.class));
                break;
        }

    }
}
