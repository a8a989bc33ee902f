/*
 * Lets a user change their password. The old and new password fields share one watcher that
 * enables the complete button only while both hold text, and tapping it sends both strings to
 * updatePassword on the login actions. An eye icon toggles whether the new-password field is
 * masked, with isHideFirst tracking the state. Results come back as store change events keyed by a
 * type string: request start and end drive the loading indicator, a failure shows its message as a
 * toast, and a successful change shows a dialog whose button closes the screen.
 */
package com.torrivio.yzuser.view.activity;

import android.content.DialogInterface;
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
import com.torrivio.yzuser.actions.creator.LoginActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.LoginStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.CommonDialog;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class ModifyPwdActivity extends BaseActivity<LoginActionsCreator, LoginStore> {

    @BindView(R.id.old_password)
    EditText mOldPwd;
    @BindView(R.id.password)
    EditText mNewPwd;
    @BindView(R.id.complete)
    Button mCompleteBtn;
    @BindView(R.id.img_eye)
    ImageView imgEye;

    /**
     * True while the new-password field is masked; each eye tap flips it and swaps the icon, so
     * the icon and the masking stay in step.
     */
    private boolean isHideFirst = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);

        // Binding has to follow setContentView, because the bound views are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.repwd);
        // One watcher serves both fields, so whichever field changes, the button state is
        // recomputed from both of them.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //eiditext有输入,判断必须项是有输入
                if (!TextUtils.isEmpty(s.toString())){
                    // s is the field that just changed; if it is empty the button is disabled at
                    // once, otherwise both fields are read. Example: old "abc" and new empty,
                    // typing in the old field leaves the button disabled until the new field gets
                    // a character.
                    String phone = mOldPwd.getText().toString();
                    String pwd = mNewPwd.getText().toString();
                    if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)){
                        mCompleteBtn.setEnabled(true);
                    }else {
                        mCompleteBtn.setEnabled(false);
                    }
                }else {
                    //所有都没输入的时候无法点击
                    mCompleteBtn.setEnabled(false);
                }
            }
        };
        // Until the first edit in either field, the button keeps whatever enabled state the layout
        // gives it.
        mOldPwd.addTextChangedListener(watcher);
        mNewPwd.addTextChangedListener(watcher);
    }

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
    }

    @OnClick({R.id.complete,R.id.img_eye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.complete:
                // 完成提交
                String oldPwd = mOldPwd.getText().toString();
                String newPwd = mNewPwd.getText().toString();
                // The outcome does not come back from this call; it arrives later as a store
                // change event handled in onStoreChange.
                mActions.updatePassword(oldPwd, newPwd);
                break;
            case R.id.img_eye:
                //点击隐藏显示图片
                if(isHideFirst){
                    // Only mNewPwd is toggled; the old-password field keeps the input type set by
                    // the layout.
                    imgEye.setBackgroundResource(R.drawable.icon_show);
                    //设置EditText文本为可见的
                    HideReturnsTransformationMethod hideReturnsTransformationObj= HideReturnsTransformationMethod.getInstance();
                    mNewPwd.setTransformationMethod(hideReturnsTransformationObj);
                    isHideFirst=false;
                }else{
                    imgEye.setBackgroundResource(R.drawable.icon_hide);
                    //设置EditText文本为隐藏的
                    PasswordTransformationMethod passwordTransformationObj=PasswordTransformationMethod.getInstance();  //得到一个隐藏EditText内容的TransformationMethod对象,这个对象的setTransformationMethod方法即可实现设置隐藏内容
                    mNewPwd.setTransformationMethod(passwordTransformationObj);
                    isHideFirst=true;
                }
                // Changing the transformation method can move the cursor, so it is put back after
                // the last character; for "abc123" the index is 6.
                int index = mNewPwd.getText().toString().length();
                mNewPwd.setSelection(index);

                break;
        }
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
                // The payload is cast to String, so the store must send a message string with this
                // event type or the cast throws.
                showToast((String) changeEvent.getEventData());
                break;
            case "modify_password":
                // The positive button finishes the activity, so after a successful change the user
                // goes back to the previous screen.
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setTitle("温馨提示")
                        .setMessage("修改密码成功\n下次登录请使用新密码登录")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .create()
                        .show();

                break;
        }
    }
}
