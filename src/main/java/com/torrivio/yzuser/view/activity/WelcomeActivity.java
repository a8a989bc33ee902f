/*
 * Runs the launch screen. With a saved login name and password it logs in at once and hides the
 * countdown; otherwise it counts down and then opens LoginActivity. Login success goes to
 * MainActivity, and login failure falls back to the countdown. The isStop flag is shared by the
 * countdown runnable, the tap handler and the store event handler, and it stops the countdown from
 * navigating once another path has left the screen.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.LoginActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.LoginStore;
import com.torrivio.yzuser.stores.Store;

public class WelcomeActivity extends BaseActivity<LoginActionsCreator, LoginStore> {

    @BindView(R.id.txt_second)
    TextView txtSecond;
    @BindView(R.id.count_down_view)
    LinearLayout mCountDownView;
    /**
     * Seconds left to show; it is never reset, so a restarted countdown carries on from its
     * current value.
     */
    private int mTimeCounter = 3;
    private Handler mHandler = new Handler();
    /**
     * Created on the first countdown and reused after that, since it reposts itself.
     */
    private Runnable mCountDownRunnable;

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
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
                // A failed automatic login falls back to the countdown toward the login screen.
                startCountDown();
                break;
            case "login_success":
                Intent intent = new Intent(this, MainActivity.class);
                isStop = true;
                startActivity(intent);
                finish();
                break;
        }
    }
    /**
     * Set before each navigation and in onDestroy so that a pending tick does nothing.
     */
    boolean isStop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        String strLoginName = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", "");
        String strPwd = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("password", "");
        // Both values must be non-empty for an automatic login to be tried.
        if (!strLoginName.equals("") && !strPwd.equals("")) {
            mActions.login(strLoginName, strPwd);
            mCountDownView.setVisibility(View.INVISIBLE);
        } else {
            startCountDown();
        }
        // Tapping the countdown skips the wait and opens the login screen.
        mCountDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                isStop = true;
                startActivity(intent);
                finish();
            }
        });
        // When the launch brings an existing task to the front, this screen closes at once and the
        // task's current screen stays in view.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    private void startCountDown() {
        mCountDownView.setVisibility(View.VISIBLE);
        if (mCountDownRunnable == null) {
            mCountDownRunnable = new Runnable() {
                @Override
                public void run() {
                    // With the counter at 3, the ticks show 3s, 2s, 1s and 0s one second apart,
                    // and the 0s tick opens LoginActivity, about three seconds after the first
                    // post.
                    if (!isStop) {
                        txtSecond.setText(mTimeCounter + "s");
                        if (mTimeCounter <= 0) {
                            Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                            isStop = true;
                            startActivity(intent);
                            finish();
                            return;
                        }
                        mTimeCounter--;
                        mHandler.postDelayed(mCountDownRunnable, 1000);
                    }
                }
            };
        }
        // The first tick runs at once; later ticks are posted with a one-second delay from inside
        // the runnable.
        mHandler.post(mCountDownRunnable);
    }

    @Override
    protected void onDestroy() {
        isStop = true;
        // Removes every pending tick so none runs against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
