/*
 * Lets the user replace the stored login mobile number. It shows the current number read from
 * shared preferences, sends a verification code to the new number, and submits the number together
 * with the code. Both requests go through mActions. Their outcome comes back from LoginStore as
 * StoreChangeEvents, which onStoreChange handles. Sending is throttled by canSendVerify and by a
 * 60-second countdown that starts only after a send succeeds. A successful change opens a dialog
 * whose button finishes the activity.
 */
package com.torrivio.yzuser.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.LoginActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.LoginStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.CommonDialog;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class ChangeMobileActivity extends BaseActivity<LoginActionsCreator, LoginStore> {
    @BindView(R.id.mobile)
    EditText mMobileEt;

    @BindView(R.id.verify_code)
    EditText mVerifyCode;

    @BindView(R.id.btn_complete)
    Button mCompleteBtn;

    @BindView(R.id.send_verify_code)
    Button mSendCodeBtn;

    @BindView(R.id.current_mobile)
    TextView mCurrentMobile;

    /**
     * Gate for the send button: false from a successful send until the countdown finishes, so taps
     * in between are ignored.
     */
    boolean canSendVerify = true;

    /**
     * Held so onDestroy can cancel a running countdown; null until the first successful send.
     */
    private CountDownTimer mTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        // Must follow setContentView, since binding finds the @BindView ids in the layout just
        // set.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.change_mobile);

        // Falls back to an empty string when no login name is saved, so the label then shows the
        // template with an empty number.
        String mobile = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name","");
        mCurrentMobile.setText(getString(R.string.ch_mobile,mobile));

        // Both watchers run the same check on both fields, so the button style follows the pair
        // whichever field changes; only color and background change, not whether the button is
        // enabled.
        mMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: a number typed with the code still empty keeps the gray style, and
                // typing the first code character turns the button green.
                if (TextUtils.isEmpty(mMobileEt.getText().toString()) || TextUtils.isEmpty(mVerifyCode.getText().toString())){
                    mCompleteBtn.setTextColor(getResources().getColor(R.color.tx_color_666666));
                    mCompleteBtn.setBackgroundResource(R.drawable.selector_gray_btn);
                }else{
                    mCompleteBtn.setTextColor(getResources().getColor(R.color.white));
                    mCompleteBtn.setBackgroundResource(R.drawable.selector_green_btn);
                }
            }
        });

        mVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(mMobileEt.getText().toString()) || TextUtils.isEmpty(mVerifyCode.getText().toString())){
                    mCompleteBtn.setTextColor(getResources().getColor(R.color.tx_color_666666));
                    mCompleteBtn.setBackgroundResource(R.drawable.selector_gray_btn);
                }else{
                    mCompleteBtn.setTextColor(getResources().getColor(R.color.white));
                    mCompleteBtn.setBackgroundResource(R.drawable.selector_green_btn);
                }
            }
        });
    }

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
                // Expects the store to post the error message as a String payload for this type.
                String errorText = (String) changeEvent.getEventData();
                showToast(errorText);
                break;
            case "send_code_succeed":
                showToast("验证码已发送");
                // The countdown starts only on confirmed success, so a failed send leaves the
                // button usable at once.
                startTimeCount();
                mCompleteBtn.setEnabled(true);
                break;
            case "modify_phone":
                // The screen closes only from the dialog button, so it stays open until the user
                // confirms.
                new CommonDialog.Builder(ChangeMobileActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("更换手机号成功\n下次登录请使用新手机号登录。")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        })
                        .create().show();
                break;
        }
    }

    @OnClick({R.id.send_verify_code,R.id.btn_complete})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.send_verify_code:
                // While a countdown runs, taps are dropped silently with no feedback.
                if (canSendVerify) {
                    // The argument "3" is passed to sendVerifyCode as is; this screen sends no
                    // other value.
                    mActions.sendVerifyCode(mMobileEt.getText().toString(), "3");
                }
                break;
            case R.id.btn_complete:
                // Both values are sent as typed with no local check; any validation is left to the
                // action creator and the request.
                mActions.updateMobile(mMobileEt.getText().toString(),mVerifyCode.getText().toString());
                break;
        }

    }

    public void startTimeCount() {
        canSendVerify = false;
        // Counts 60000 ms in 1000 ms ticks and shows whole seconds left; for example, a tick at
        // 59400 ms shows "59s".
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                mSendCodeBtn.setText(l/1000 + "s");
            }

            @Override
            public void onFinish() {
                // Re-opens sending and restores the button's original text.
                canSendVerify = true;
                mSendCodeBtn.setText(R.string.action_send_verify_code);
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        // Cancels a pending countdown so its callbacks do not update the views of a destroyed
        // activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
