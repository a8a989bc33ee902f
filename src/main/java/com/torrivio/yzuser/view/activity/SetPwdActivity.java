/*
 * Lets the user enter and confirm a password, then either registers a new account or updates the
 * password, depending on the flag extra. initViews sets the title and button text from the flag.
 * It also wires two TextWatchers that enable the submit button once both fields hold text, and
 * installs the submit handler. The eye icons switch each field between hidden and plain text.
 * Server outcomes arrive in onStoreChange, where either success event returns to LoginActivity and
 * closes this screen.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.torrivio.yzuser.actions.creator.RegistActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.LoginStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class SetPwdActivity extends BaseActivity<RegistActionsCreator,LoginStore> {


    @BindView(R.id.password)
    EditText txtPwd;
    @BindView(R.id.confirm_password)
    EditText txtRePwd;
    @BindView(R.id.complete)
    Button btnRegist;

    /**
     * Holds the last text of the password field, written by its watcher.
     */
    String edtPwd;
    @BindView(R.id.img_eye2)
    ImageView imgEye2;
    @BindView(R.id.img_eye)
    ImageView imgEye;

    /**
     * True while the matching field masks its text; each tap on that field's eye icon flips it.
     */
    private boolean isHideFirst = true;
    private boolean isHideSecond = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        ButterKnife.bind(this);

        initViews();
    }

    /**
     * Both eye icons reach this handler through the view binding; each branch toggles only its own
     * field, icon and flag.
     */
    @OnClick({R.id.img_eye2, R.id.img_eye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_eye:
                if (isHideFirst) {
                    imgEye.setBackgroundResource(R.drawable.icon_show);
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    txtPwd.setTransformationMethod(method1);
                    isHideFirst = false;
                } else {
                    imgEye.setBackgroundResource(R.drawable.icon_hide);
                    PasswordTransformationMethod method2 = PasswordTransformationMethod.getInstance();
                    txtPwd.setTransformationMethod(method2);
                    isHideFirst = true;
                }
                // Places the cursor after the last character once the display mode has changed, so
                // typing continues at the end.
                txtPwd.setSelection(txtPwd.getText().toString().length());
                break;
            case R.id.img_eye2:
                if (isHideSecond) {
                    imgEye2.setBackgroundResource(R.drawable.icon_show);
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    txtRePwd.setTransformationMethod(method1);
                    isHideSecond = false;
                } else {
                    imgEye2.setBackgroundResource(R.drawable.icon_hide);
                    PasswordTransformationMethod method2 = PasswordTransformationMethod.getInstance();
                    txtRePwd.setTransformationMethod(method2);
                    isHideSecond = true;
                }
                txtRePwd.setSelection(txtRePwd.getText().toString().length());
                break;
        }

    }


    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        // flag selects the mode: forget and newuser each have their own title and label, and any
        // other value falls through to the reset texts. flag must be non-null, because equals is
        // called on it.
        final String flag = getIntent().getStringExtra("flag");
        final String mobile = getIntent().getStringExtra("Mobile");
        final String code = getIntent().getStringExtra("Code");
        if (flag.equals("forget")) {
            headerBar.setTitle("忘记密码");
            btnRegist.setText("完成");
        } else if (flag.equals("newuser")) {
            headerBar.setTitle("注册");
            btnRegist.setText("立即注册");
        } else {
            headerBar.setTitle("重置密码");
            btnRegist.setText("提交");
        }
        // The button starts with gray text; the watchers switch the text to white once both fields
        // are filled.
        btnRegist.setTextColor(getResources().getColor(R.color.tx_color_999999));

        //监听输入的文字变化
        txtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first field's text is cached here, and the confirm field compares against
                // this cached value. The button state is recomputed here as well.
                edtPwd = s.toString();
                // Example: typing "a" into the first field while the confirm field holds "b" makes
                // ready true, so the button turns green and clickable; clearing the first field
                // makes ready false again and turns it gray.
                boolean ready = !TextUtils.isEmpty(edtPwd) && !TextUtils.isEmpty(txtRePwd.getText());
                btnRegist.setBackgroundResource(ready ? R.drawable.selector_green_btn : R.drawable.selector_gray_btn);
                if (ready) btnRegist.setTextColor(getResources().getColor(R.color.white));
                btnRegist.setClickable(ready);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnRegist.setClickable(false);
        txtRePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String edtTxt2 = s.toString();
                // If either field is empty, the button is grayed and disabled; its text colour is
                // left as it was.
                if (TextUtils.isEmpty(edtPwd) || TextUtils.isEmpty(edtTxt2)) {
                    btnRegist.setBackgroundResource(R.drawable.selector_gray_btn);
                    btnRegist.setClickable(false);
                }else {
                    btnRegist.setBackgroundResource(R.color.tx_color_32b06b);
                    btnRegist.setTextColor(getResources().getColor(R.color.white));

                    // Both fields get icon_password_s as their left drawable at its minimum size;
                    // setBounds is required because setCompoundDrawables draws with the bounds
                    // already set on the drawable.
                    Drawable img = getResources().getDrawable(R.drawable.icon_password_s);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    txtPwd.setCompoundDrawables(img, null, null, null);
                    txtRePwd.setCompoundDrawables(img, null, null, null);
                    btnRegist.setBackgroundResource(R.drawable.selector_green_btn);
                    btnRegist.setClickable(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only newuser calls regist, passing both fields and the code. The forget and reset modes
        // both call updatePwd with the first field alone, so the confirm field is not sent.
        btnRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag.equals("newuser")){
                    mActions.regist(mobile,txtPwd.getText().toString(),txtRePwd.getText().toString(),code);
                }else {
                    mActions.updatePwd(mobile,txtPwd.getText().toString(),code);
                }

            }
        });
        // setOnClickListener makes a view clickable again, so the button is disabled once more
        // after the listener is attached. Without this, the button would accept taps before either
        // field has text.
        btnRegist.setClickable(false);

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Any type not listed here is ignored, and set_password and forget_password are handled
        // identically.
        switch (event.getEventType()) {
            case "request_start": {
                showLoading();
                break;
            }
            case "request_end": {
                hideLoading();
                break;
            }
            case "common_fail": {
                showToast((String)(event.getEventData()));
                break;
            }
            case "set_password":{
                showToast("设置成功");
                // Finishing removes this screen from the back stack, so pressing back on the login
                // screen does not return to the form.
                startActivity(new Intent(SetPwdActivity.this,LoginActivity.class));
                finish();
                break;
            }
            case "forget_password":{
                showToast("设置成功");
                startActivity(new Intent(SetPwdActivity.this,LoginActivity.class));
                finish();
                break;
            }
        }
    }

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected RegistActionsCreator createAction(Dispatcher dispatcher) {
        return new RegistActionsCreator(dispatcher);
    }
}
