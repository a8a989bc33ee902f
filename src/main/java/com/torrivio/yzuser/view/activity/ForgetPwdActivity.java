/*
 * Lets a user reset a password in three inputs: mobile number, verification code and new password.
 * Edits to any of the three rerun one watcher, which makes the next button clickable only while
 * all three are non-empty. Clicks go to the action creator through mActions, and results come back
 * as store events to onStoreChange. That handler shows loading and toasts, starts a 60-second
 * resend countdown once a code is sent, and opens a dialog that closes the screen after the
 * password change succeeds. The countdown reuses one Runnable on mHandler, and onDestroy drops any
 * pending posts.
 */
package com.torrivio.yzuser.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.LoginActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.LoginStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.CommonDialog;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class ForgetPwdActivity extends BaseActivity<LoginActionsCreator, LoginStore> {
    @BindView(R.id.mobile)                EditText edtMobile;
    @BindView(R.id.send_verify_code)      Button btnCode;
    @BindView(R.id.verify_code)           EditText edtCode;
    @BindView(R.id.password)              EditText txtPwd;
    @BindView(R.id.img_eye)               ImageView imgEye;
    @BindView(R.id.btn_next)              Button btnNext;

    /**
     * Seconds left on the resend button. It is reset by countDown2GetVerifyCode and decremented
     * once per tick by the countdown Runnable.
     */
    private int mTimeCounter;
    /**
     * The field initializer runs while the activity is built on the main thread, so posted ticks
     * run there and may touch views.
     */
    private Handler mHandler = new Handler();
    /**
     * Built on the first countdown and then reused, so later countdowns only reset mTimeCounter
     * and post the same object again.
     */
    private Runnable mCountDownRunnable;

    String inputType;
    String flag;
    boolean hasChecked = true;
    /**
     * True while the password is masked; each eye-icon click flips it.
     */
    private boolean isHideFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Drops queued countdown ticks so the Runnable cannot update btnCode after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();

        flag = getIntent().getStringExtra("flag");
        headerBar.setTitle("忘记密码");
        inputType = "2";
        // Must run after ButterKnife.bind, because the binding's setOnClickListener makes the
        // button clickable again; the watcher then decides clickability.
        btnNext.setClickable(false);

        // The same watcher goes on all three fields, so an edit to any one of them rechecks every
        // field.
        edtMobile.addTextChangedListener(textWatcher);
        edtCode.addTextChangedListener(textWatcher);
        txtPwd.addTextChangedListener(textWatcher);

    }

    @OnClick({R.id.send_verify_code, R.id.btn_next, R.id.img_eye})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_eye:
                if (isHideFirst){
                    imgEye.setBackgroundResource(R.drawable.icon_show);
                    HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                    txtPwd.setTransformationMethod(hideReturnsTransformationMethod);
                    isHideFirst = false;
                }else{
                    imgEye.setBackgroundResource(R.drawable.icon_hide);
                    PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
                    txtPwd.setTransformationMethod(passwordTransformationMethod);
                    isHideFirst = true;
                }
                // Moves the cursor to the end of the text after the mask changes, e.g. selection 6
                // for a 6-character password.
                int index = txtPwd.getText().toString().length();
                txtPwd.setSelection(index);

                break;
            case R.id.send_verify_code:
                    // The mobile number is sent as typed, with no local check. A send_code_succeed
                    // or common_fail event reports the outcome.
                    mActions.sendVerifyCode(edtMobile.getText().toString(), inputType);
                break;
            case R.id.btn_next:
                // The argument order is mobile, new password, then code.
                mActions.updatePwd(edtMobile.getText().toString(), txtPwd.getText().toString(), edtCode.getText().toString());
                break;
            default:
                break;
        }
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
                showToast((String) changeEvent.getEventData());
                break;
            case "send_code_succeed":
                showToast("发送成功");
                // A 60-second countdown before another code can be requested.
                countDown2GetVerifyCode(60);
                break;
            case "forget_password":
                new CommonDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("修改密码成功\n下次登录请使用新密码登录")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The activity closes only when the user taps the dialog's
                                // positive button.
                                finish();
                            }
                        })
                        .create().show();
                break;
            default:
                break;
        }
    }

    /**
     * Disables and greys the button, then posts the tick at once. Each tick shows mTimeCounter,
     * then decrements and reposts after 1000 ms. With 60 the button shows 60s, 59s, down to 0s.
     * The zero tick restores the label, colour and enabled state in the same run, so about 60
     * seconds pass.
     */
    public void countDown2GetVerifyCode(int timeCounter) {
        btnCode.setEnabled(false);
        btnCode.setTextColor(ContextCompat.getColor(this,R.color.tx_color_999999));
        mTimeCounter = timeCounter;
        if (mCountDownRunnable == null) {
            mCountDownRunnable = new Runnable() {
                @Override
                public void run() {
                    btnCode.setText(mTimeCounter + "s");
                    if (mTimeCounter <= 0) {
                        btnCode.setText(R.string.action_send_verify_code);
                        btnCode.setEnabled(true);
                        btnCode.setTextColor(ContextCompat.getColor(ForgetPwdActivity.this,R.color.tx_color_32b06b));
                    } else {
                        mTimeCounter--;
                        mHandler.postDelayed(mCountDownRunnable, 1000);
                    }
                }
            };
        }
        mHandler.post(mCountDownRunnable);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads all three fields instead of s, so the result reflects the whole form whichever
            // field changed.
            if (TextUtils.isEmpty(edtMobile.getText().toString())
                    || TextUtils.isEmpty(edtCode.getText().toString())
                    || TextUtils.isEmpty(txtPwd.getText().toString())) {
                btnNext.setBackgroundResource(R.drawable.selector_gray_btn);
                btnNext.setClickable(false);
            } else {
                btnNext.setBackgroundResource(R.drawable.selector_green_btn);
                btnNext.setClickable(true);
            }
        }
    };
}
