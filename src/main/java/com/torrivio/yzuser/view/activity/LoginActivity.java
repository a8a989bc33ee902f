/*
 * Runs a combined login and registration screen in one layout, switching between the two modes by
 * showing or hiding the verification-code row, the forgot-password link and the registration
 * extras. Which mode is active is read back from the main button's label, "登录" for login and "确定"
 * for registration. Button presses call the actions creator; the results come back as store events
 * in onStoreChange, which shows loading, shows toasts, starts the resend countdown, returns to
 * login mode after registering, or opens MainActivity after a successful login. The resend
 * countdown is a Handler runnable that reposts itself every second until onDestroy removes it.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class LoginActivity extends BaseActivity<LoginActionsCreator, LoginStore> {

    /**
     * Seconds left on the resend button; set by countDown2GetVerifyCode and decremented once per
     * tick by the runnable.
     */
    private int mTimeCounter;
    /**
     * Built once and reused, so removeCallbacks can always cancel a pending tick of the same
     * instance.
     */
    private Runnable mCountDownRunnable;
    /**
     * Created during field initialisation on the main thread, so every posted tick runs on the UI
     * thread and may touch views.
     */
    private Handler mHandler = new Handler();
    /**
     * True while the password is masked; each tap on img_eye flips it together with the
     * transformation method.
     */
    private boolean isHideFirst = true;
    /**
     * Mirrors the check box through its listener; only the registration branch of sign_in_button
     * reads it.
     */
    boolean hasChecked = true;//是否勾选
    @BindView(R.id.img_clear)
    ImageView img_clear;
    @BindView(R.id.mobile)
    EditText mMobileView;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.txt_regist)
    TextView txtRegist;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.forget_password)
    TextView forgetPwd;
    @BindView(R.id.password)
    EditText mPasswordView;
    @BindView(R.id.sign_in_button)
    Button btnLogin;
    @BindView(R.id.rl_send_code)
    RelativeLayout rl_send_code;
    @BindView(R.id.ll_regist)
    LinearLayout llRegist;
    @BindView(R.id.verify_code)
    EditText verify_code;
    @BindView(R.id.send_verify_code)
    Button send_verify_code;
    @BindView(R.id.view_line1)
    View view_line1;
    @BindView(R.id.check_btn)
    CheckBox checkBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is inflated without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the annotated ids are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        SharedPreferencesUtils share = SharedPreferencesUtils.getInstance(MyApplication.getInstance());
        // The saved login name, or an empty default, prefills the mobile field; setDeleteImg then
        // shows the clear icon only when that text is non-empty.
        String loginname = share.getString("login_name", "");
        mMobileView.setText(loginname);
        setDeleteImg();
        // The button starts grey; only the password watcher below turns it green.
        btnLogin.setBackgroundResource(R.drawable.selector_gray_btn);
        mMobileView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only non-empty text re-runs setDeleteImg, so deleting the last character by hand
                // leaves the clear icon as it was.
                if (!charSequence.toString().equals("")) {
                    setDeleteImg();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The colour changes only after a password edit, and it is cosmetic: the
                // sign_in_button click handler runs whatever the background is.
                if (!mMobileView.getText().toString().equals("") && !mPasswordView.getText().toString().equals("")) {
                    btnLogin.setBackgroundResource(R.drawable.selector_green_btn);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.selector_gray_btn);
                }
            }
        });
        // Puts the screen in login mode with the same steps as tapping the txt_login tab.
        setBg(txtLogin);
        mPasswordView.setHint("密码");
        forgetPwd.setVisibility(View.VISIBLE);
        llRegist.setVisibility(View.GONE);
        view_line1.setVisibility(View.GONE);
        rl_send_code.setVisibility(View.GONE);
        btnLogin.setText("登录");

        checkBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasChecked = isChecked;
            }
        });
    }

    private void setDeleteImg() {
        // When there is text, the icon is shown and its listener is installed again; that listener
        // clears the mobile, password and code fields and hides the icon.
        if (!mMobileView.getText().toString().equals("")) {
            img_clear.setVisibility(View.VISIBLE);
            img_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMobileView.setText("");
                    mPasswordView.setText("");
                    verify_code.setText("");
                    img_clear.setVisibility(View.GONE);
                }
            });
        } else {
            img_clear.setVisibility(View.GONE);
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
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Event types are matched as strings, and any type not listed here is ignored.
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            case "login_sendvalidcode":
                showToast("验证码发送成功");
                // Starts a 60-second lock on the resend button once the code has been sent.
                countDown2GetVerifyCode(60);
                break;
            // After a successful registration the screen returns to login mode and clears only the
            // code, so the mobile number and password stay filled for logging in.
            case "set_password":
                showToast("注册成功");
                setBg(txtLogin);
                mPasswordView.setHint("密码");
                verify_code.setText("");
                forgetPwd.setVisibility(View.VISIBLE);
                llRegist.setVisibility(View.GONE);
                view_line1.setVisibility(View.GONE);
                rl_send_code.setVisibility(View.GONE);
                btnLogin.setText("登录");
                break;
            case "login_success":
                showToast("登录成功");
                // Opens MainActivity, reports RESULT_OK to any caller and closes this screen.
                startActivity(new Intent().setClass(this, MainActivity.class));
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * 读秒获取验证码
     *
     * @param maxTime
     */
    public void countDown2GetVerifyCode(int maxTime) {
        // The button stays disabled for the whole countdown. With maxTime 60, the first tick shows
        // "60s" and counts down to "1s"; the tick that finds 0 briefly shows "0s", then restores
        // the label and colour and re-enables the button.
        send_verify_code.setEnabled(false);
        send_verify_code.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        mTimeCounter = maxTime;
        if (mCountDownRunnable == null) {
            mCountDownRunnable = new Runnable() {
                public void run() {
                    send_verify_code.setText(mTimeCounter + "s");

                    if (mTimeCounter <= 0) {
                        send_verify_code.setText(R.string.action_send_verify_code);
                        send_verify_code.setEnabled(true);
                        send_verify_code.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.tx_color_32b06b));
                    } else {
                        mTimeCounter--;
                        mHandler.postDelayed(mCountDownRunnable, 1000);
                    }
                }
            };
        }
        // Removing before posting means a second send restarts the count instead of running two
        // tick chains that each decrement mTimeCounter.
        mHandler.removeCallbacks(mCountDownRunnable);
        mHandler.post(mCountDownRunnable);
    }

    @Override
    protected void onDestroy() {
        // Passing null drops every pending callback on this handler, so no countdown tick touches
        // views after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.txt_login, R.id.txt_regist, R.id.forget_password, R.id.img_eye, R.id.sign_in_button,
            R.id.agreement, R.id.send_verify_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_login:
                setBg(txtLogin);
                forgetPwd.setVisibility(View.VISIBLE);
                llRegist.setVisibility(View.GONE);
                view_line1.setVisibility(View.GONE);
                rl_send_code.setVisibility(View.GONE);
                btnLogin.setText("登录");
                mPasswordView.setHint("密码");
                verify_code.setText("");
                break;
            // Register mode clears mobile and password but not the code field; the login tab
            // clears the code instead.
            case R.id.txt_regist:
                setBg(txtRegist);
                mMobileView.setText("");
                mPasswordView.setText("");
                forgetPwd.setVisibility(View.GONE);
                llRegist.setVisibility(View.VISIBLE);
                view_line1.setVisibility(View.VISIBLE);
                rl_send_code.setVisibility(View.VISIBLE);
                btnLogin.setText("确定");
                mPasswordView.setHint("请设置6~16位数的密码");
                break;
            case R.id.forget_password:
                // Opens ForgetPwdActivity.
                startActs("forget");
                break;
            case R.id.img_eye:
                // Shows the password in plain text when it is masked and masks it again otherwise,
                // swapping the eye icon to match.
                if (isHideFirst) {
                    imgEye.setBackgroundResource(R.drawable.icon_show);
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    mPasswordView.setTransformationMethod(method);
                    isHideFirst = false;
                } else {
                    imgEye.setBackgroundResource(R.drawable.icon_hide);
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    mPasswordView.setTransformationMethod(method);
                    isHideFirst = true;
                }
                //setSelection():切换后，将光标设置到最后
                int index = mPasswordView.getText().toString().length();
                mPasswordView.setSelection(index);
                break;
            case R.id.send_verify_code://获取验证码
                // Sends the code for the number currently typed, passing "1" as the second
                // argument.
                mActions.sendValidCode(mMobileView.getText().toString(), "1");
                break;
            case R.id.sign_in_button:
                // The mode is taken from the button label, so these strings must match the labels
                // set by the tab handlers, the set_password event and onCreate.
                if (btnLogin.getText().toString().equals("登录")) {
                    mActions.login(mMobileView.getText().toString(), mPasswordView.getText()
                            .toString());
                } else {//点击注册
                    // Registration is blocked with a toast while the box is unchecked; login never
                    // checks it.
                    if (hasChecked) {
                        mActions.regist(mMobileView.getText().toString(), mPasswordView.getText()
                                .toString(), verify_code.getText()
                                .toString());
                    }else {
                        showToast("请勾选");
                    }
                }
                break;
            case R.id.agreement:
                startActivity(new Intent(this,AgreementActivity.class));
                break;

        }
    }

    private void setBg(TextView tv) {
        // Both tabs are first reset to 16sp grey with no drawable, then the chosen tab is raised
        // to 20sp in the darker colour.
        txtLogin.setTextSize(16);
        txtLogin.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        txtRegist.setTextSize(16);
        txtRegist.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        tv.setTextSize(20);
        tv.setTextColor(ContextCompat.getColor(this, R.color.tx_color_333333));
        Drawable drawable = getResources().getDrawable(R.drawable.menu);
        // setCompoundDrawables does not size the drawable, so its bounds must be set first or the
        // indicator under the chosen tab would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtLogin.setCompoundDrawables(null, null, null, null);
        txtRegist.setCompoundDrawables(null, null, null, null);
        tv.setCompoundDrawables(null, null, null, drawable);
    }

    private void startActs(String type) {
        // Always opens ForgetPwdActivity with no extras.
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        startActivity(intent);
    }
}
