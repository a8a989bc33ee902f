/*
 * Screen for adding a new patient or editing an existing one, with the mode taken from the
 * "where_from" extra read in onCreate. In add mode the submit button turns on as fields get text.
 * In edit mode the fields are filled from the passed PatientInfoBean, and each card-number edit
 * triggers a query. Clicks in onClick call methods on mActions, and results come back as store
 * events handled by the string switch in onStoreChange. An add reply whose code is not "0" opens a
 * code-entry dialog, and a confirmed code re-submits addPatient with the store's number. Two
 * Handler countdowns throttle code sends, and onDestroy clears both queues.
 */
package com.torrivio.yzuser.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.CommonPatientActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.stores.CommonPatientStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.CommonDialog;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.InputPasswordView;
import com.torrivio.yzuser.view.widget.PopWindowGenerator;

public class CommonPatientEditActivity extends BaseActivity<CommonPatientActionsCreator, CommonPatientStore> {

    @BindView(R.id.et_patient_name)
    EditText mPatientName;
    @BindView(R.id.ct_card_type)
    TextView ctCardType;
    @BindView(R.id.et_patient_card)
    EditText mPatientIdCard;
    @BindView(R.id.et_patient_phone)
    EditText mPatientPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.send_verify_code)
    Button send_verify_code;

    @BindView(R.id.ll_add_patient)
    LinearLayout mAddPatientContent;
    @BindView(R.id.ll_edit_patient)
    LinearLayout mEditPatientLl;
    @BindView(R.id.ct_relationship)
    CheckedTextView mRelationshipSelector;
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.btn_add_patient)
    Button mSubmitBtn;
    @BindView(R.id.default_switch)
    Switch mDefaultSwitch;
    @BindView(R.id.tv_set_default)
    TextView mDefaultHint;

    /**
     * Patient passed in by the caller and set only from the intent, so it can be null in add mode;
     * the resend and confirm handlers check for that, while the edit-mode paths dereference it
     * directly.
     */
    PatientInfoBean mPatientInfo;
    PopupWindow mRelationshipPop;
    InputPasswordView mInputPasswordView;
    /**
     * Initial state of the default switch in add mode; edit mode uses the patient's own is_default
     * flag instead.
     */
    boolean isDefault;
    /**
     * Card type sent with every add, resend and confirm call; nothing in this class assigns it
     * again.
     */
    private String cardType = "4";

    /**
     * Mode read from the "where_from" extra; it is 0 when absent, which matches neither branch in
     * onCreate, so the layouts stay as inflated.
     */
    private int whereFrom;

    /**
     * Countdown state for send_verify_code, driven by mHandler.
     */
    private Runnable mCountDownRunnable;
    private Handler mHandler = new Handler();
    private int mTimeCounter;

    /**
     * Second, independent countdown for the resend button inside the verification dialog; it has
     * its own handler, so clearing one queue never stops the other.
     */
    private Runnable sCountDownRunnable;
    private Handler sHandler = new Handler();
    int mTimeSeconds;
    /**
     * Resend button of the most recently shown verification dialog; it is null until an
     * add_patient reply with a code other than "0", and the resend event reuses it.
     */
    Button txt_time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_patient_edit);
        // Binds the annotated fields and click handlers to the inflated layout; it must follow
        // setContentView, or the required views would not be found.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Each extra falls back to a default when missing: 0 for the mode, null for the
            // patient, false for the default flag.
            whereFrom = intent.getIntExtra("where_from", 0);
            mPatientInfo = (PatientInfoBean) intent.getSerializableExtra("patientDetailsInfo");
            isDefault = intent.getBooleanExtra("hasDefault", false);
        }

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();


        // opened to add a new patient
        if (whereFrom == 10010201) {
            headerBar.setTitle("新增就诊人");

            // The divider is hidden in add mode and shown in edit mode.
            View v = findViewById(R.id.view_line5);
            v.setVisibility(View.INVISIBLE);

            mEditPatientLl.setVisibility(View.GONE);
            mAddPatientContent.setVisibility(View.VISIBLE);
            mDefaultSwitch.setChecked(isDefault);
            // One watcher is shared by four fields. Any non-empty text enables submit, and the
            // button is disabled again only when the field just emptied leaves all four empty.
            // Example: name "A" typed and then cleared while the phone still holds digits keeps it
            // enabled.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s.toString())) {   // only after user begins to enter show create button
                        mSubmitBtn.setEnabled(true);
                    } else {
                        // user removed all text;
                        final String strRelationship = mRelationshipSelector.getText().toString();
                        final String strTxt = mPatientName.getText().toString();
                        final String strSsn = mPatientIdCard.getText().toString();
                        final String strPhone = mPatientPhone.getText().toString();

                        if (TextUtils.isEmpty(strRelationship) && TextUtils.isEmpty(strTxt) && TextUtils.isEmpty(strSsn) && TextUtils.isEmpty(strPhone)) {
                            mSubmitBtn.setEnabled(false);
                        }
                    }
                }
            };

            mRelationshipSelector.addTextChangedListener(watcher);
            mPatientName.addTextChangedListener(watcher);
            mPatientIdCard.addTextChangedListener(watcher);
            mPatientPhone.addTextChangedListener(watcher);
        } else if (whereFrom == 10010202) {    // opened to edit an existing patient
            headerBar.setTitle(R.string.edit_patient);

            mAddPatientContent.setVisibility(View.GONE);
            mEditPatientLl.setVisibility(View.VISIBLE);

            // Edit mode needs mPatientInfo; these lines run before the card watcher is attached,
            // so filling the card field does not start a query.
            mRelationshipSelector.setText(mPatientInfo.relationship);
            mPatientName.setText(mPatientInfo.real_name);
            mPatientIdCard.setText(mPatientInfo.id_card);
            mPatientPhone.setText(mPatientInfo.phone);
            mDefaultSwitch.setChecked(mPatientInfo.is_default);
            mDefaultHint.setVisibility(View.VISIBLE);
            mDefaultSwitch.setVisibility(View.VISIBLE);//匹配视图

            View v = findViewById(R.id.view_line5);
            v.setVisibility(View.VISIBLE);

            // Every edit of the card number sends the current name and the new card text to
            // queryPatientCard; the get_patient_card event that can follow is ignored in
            // onStoreChange.
            mPatientIdCard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mActions.queryPatientCard(mPatientName.getText().toString(), s.toString());
                }
            });
        }
    }

    @Override
    protected CommonPatientStore createStore(Dispatcher dispatcher) {
        return new CommonPatientStore(dispatcher);
    }

    @Override
    protected CommonPatientActionsCreator createAction(Dispatcher dispatcher) {
        return new CommonPatientActionsCreator(dispatcher);
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so neither runnable updates views after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        sHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Dispatches on the event type string; an event type with no case here is ignored.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {

        final String mEventType = event.getEventType();

        switch (mEventType) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            case "get_patient_card":
                break;
            case "add_patient":
                final PatientInfoBean patientInfoBean = mStore.getPatientInfoBean();
                // A code of "0" closes the screen; any other code builds a dialog that cannot be
                // cancelled by an outside touch, for entering a code. The code must be non-null
                // here.
                if (patientInfoBean.code.equals("0")) {
                    finish();
                } else {
                    final AlertDialog mAlertDialog = new AlertDialog.Builder(this).setCancelable(false).create();
                    View dialog = getLayoutInflater().inflate(R.layout.dialog_input_code, null);
                    mInputPasswordView = (InputPasswordView) dialog.findViewById(R.id.code_input_view);
                    txt_time = (Button) dialog.findViewById(R.id.txt_time);    //重新设置文本值为重新获取验证码
                    // Starts the 90-second countdown on the dialog's resend button as soon as the
                    // dialog is built, so resend stays disabled until it runs out.
                    countGetVerifyCode(90, txt_time);

                    txt_time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String patient_id = mPatientInfo == null ? "" : mPatientInfo.patient_id;//老患者用 新患者为空
                            // The action_resend_empicodeyd event restarts the countdown on this
                            // same button.
                            mActions.resendEmpiCodeYd(patient_id, mPatientName.getText().toString(), cardType, mPatientIdCard.getText().toString());
                        }
                    });

                    // When the input view reports completion, it sends the patient id (empty for a
                    // new patient), name, card type, card and entered code. The outcome comes back
                    // as action_confirm_patient_verifyyd or action_confirm_patient_verifyyd_fail.
                    mInputPasswordView.setComparePassword(new InputPasswordView.onPasswordListener() {
                        @Override
                        public void inputFinished(String inputPassword) {
                            String patient_id = mPatientInfo == null ? "" : mPatientInfo.patient_id;//老患者用 新患者为空
                            mActions.confirmPatientVerifyYd(patient_id, mPatientName.getText().toString(),
                                    cardType, mPatientIdCard.getText().toString(), mInputPasswordView.getPasswordString());
                        }
                    });

                    RelativeLayout rl = (RelativeLayout) dialog.findViewById(R.id.close_btn);
                    rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlertDialog.dismiss();
                        }
                    });

                    TextView phone = (TextView) dialog.findViewById(R.id.phone);
                    // Shows the phone from the store's reply, passed through hideMiddleString with
                    // the arguments 3 and 4.
                    phone.setText(getString(R.string.phone_code, StringUtils.hideMiddleString(patientInfoBean.phone, 3, 4)));

                    mAlertDialog.setView(dialog);
                    // Back inside the dialog dismisses it and also closes the screen, while the
                    // close button dismisses only the dialog.
                    mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                dialog.dismiss();
                                finish();
                                return true;
                            } else
                                return false;
                        }
                    });
                    mAlertDialog.show();
                }

                break;
            case "action_patient_sendcode":        // 多人就诊人发送验证码
                // Locks send_verify_code for a 90-second countdown.
                countDown2GetVerifyCode(90);

                break;
            case "action_resend_empicodeyd":        // 多人就诊人发送验证码
                countGetVerifyCode(90, txt_time);
                break;
            case "action_confirm_patient_verifyyd":        // 检证验证码
                // Once the code is confirmed, the add is sent again with flag "1" and the store's
                // number as the last argument, where the first submit sent "0" and an empty
                // string.
                String EmpiPid = mStore.getHisNo();

                mActions.addPatient("", mRelationshipSelector.getText().toString(), mPatientName.getText().toString(),
                        etCode.getText().toString(), mPatientIdCard.getText().toString(), mPatientPhone.getText().toString(),
                        cardType, mDefaultSwitch.isChecked(),   // patientId, relationship, name, mCode, idCard, mobile, cardType, setDefault, setOld
                        "1", EmpiPid);
                break;
            case "action_confirm_patient_verifyyd_fail":        // 检证验证码
                // Clears the entered code so it can be typed again; mInputPasswordView is set only
                // when the dialog is built, so this case expects that dialog to exist.
                mInputPasswordView.setText("");
                showToast((String) event.getEventData());
                break;
            case "action_add_patient_success_finish":
                finish();
                break;
            case "modify_patient_info":
                showToast("修改成功");
                finish();
                break;
            case "delete_patient":
                showToast("删除成功");
                // Returns the deleted patient to the caller under "SelectedPatientId" with
                // RESULT_OK before closing.
                Intent intent = new Intent();
                intent.putExtra("SelectedPatientId", mPatientInfo);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }

    }

    @OnClick({R.id.see_example, R.id.btn_add_patient, R.id.btn_del_patient, R.id.btn_save_patient,
            R.id.ct_relationship, R.id.send_verify_code, R.id.ct_card_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.see_example:      // 查看示例
                // The example popup reuses the mRelationshipPop field, and its button only
                // dismisses it.
                mRelationshipPop = PopWindowGenerator.showExamplePop(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRelationshipPop.dismiss();
                    }
                });
                mRelationshipPop.showAsDropDown(mRelationshipSelector);
                break;
            case R.id.btn_add_patient:  // 添加新患者
                // First submit in add mode: no patient id, flag "0" and an empty last argument. A
                // reply code other than "0" leads to the verification dialog in onStoreChange.
                mActions.addPatient("", mRelationshipSelector.getText().toString(), mPatientName.getText().toString(),
                        etCode.getText().toString(), mPatientIdCard.getText().toString(), mPatientPhone.getText().toString(),
                        cardType, mDefaultSwitch.isChecked(),   // patientId, relationship, name, mCode, idCard, mobile, cardType, setDefault, setOld
                        "0", "");
                break;
            case R.id.btn_del_patient:      // 删除就诊人
                // Refuses deletion when the relationship text equals the literal checked here,
                // before any confirmation dialog opens.
                if (mRelationshipSelector.getText().toString().equals("本人")) {      // 不能删除本人
                    showToast("本人无法删除");
                    break;
                }
                CommonDialog dialog = new CommonDialog.Builder(this)
                        .setTitle(R.string.cp_del_patient)
                        .setMessage(R.string.cp_del_patient_message)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button calls delPatient; the delete_patient
                                // event then returns the result and closes the screen.
                                mActions.delPatient(mPatientInfo.patient_id);
                            }
                        }).setNegativeButton(R.string.cancel, null).create();
                dialog.show();
                break;
            case R.id.btn_save_patient:     // 保存修改
                // An edit-mode save also goes through addPatient, but with the existing patient id
                // and empty strings for both the flag and the last argument.
                mActions.addPatient(mPatientInfo.patient_id, mRelationshipSelector.getText().toString(),
                        mPatientName.getText().toString(), etCode.getText().toString(), mPatientIdCard.getText().toString(),
                        mPatientPhone.getText().toString(), cardType, mDefaultSwitch.isChecked(),   // patientId, relationship, name, mCode, idCard, mobile, cardType, setDefault, setOld
                        "", "");
                break;
            case R.id.ct_relationship:
                // click relationship selector
                showSelectRelationshipPop();
                break;
            case R.id.send_verify_code:
                // Edit mode sends the patient id with the phone; every other mode sends an empty
                // id.
                if (whereFrom == 10010202) {
                    mActions.patientSendcode(mPatientPhone.getText().toString(), mPatientInfo.patient_id);
                } else {
                    mActions.patientSendcode(mPatientPhone.getText().toString(), "");
                }

                break;

        }
    }

    /**
     * Marks the selector checked while the popup is open; the dismiss listener set below unchecks
     * it.
     */
    private void showSelectRelationshipPop() {
        mRelationshipSelector.setChecked(true);
        mRelationshipPop = PopWindowGenerator.createSelectRelationshipPop(this, mRelationshipSelector.getText().toString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option writes its label into the selector, which also fires the add-mode
                // watcher when that is attached. Every click, cancel included, ends by dismissing
                // the popup.
                switch (v.getId()) {
                    case R.id.relationship_self:
                        mRelationshipSelector.setText(R.string.relationship_self);
                        break;
                    case R.id.relationship_spouse:
                        mRelationshipSelector.setText(R.string.relationship_spouse);
                        break;
                    case R.id.relationship_parents:
                        mRelationshipSelector.setText(R.string.relationship_parents);
                        break;
                    case R.id.relationship_child:
                        mRelationshipSelector.setText(R.string.relationship_child);
                        break;
                    case R.id.relationship_others:
                        mRelationshipSelector.setText(R.string.relationship_other);
                        break;
                    case R.id.cancel:
                        mRelationshipPop.dismiss();
                        break;
                }
                mRelationshipPop.dismiss();
            }
        });
        mRelationshipPop.showAsDropDown(mRelationshipSelector);
        mRelationshipPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mRelationshipSelector.setChecked(false);
            }
        });
    }

    /**
     * The first tick runs at once and shows the full value, then one tick follows per second. With
     * 90 it shows 90s, 89s, … 0s, and at 0 it restores the label, re-enables the button and sets
     * the green color, so there are 91 ticks in all.
     */
    public void countDown2GetVerifyCode(int time) {
        send_verify_code.setEnabled(false);
        send_verify_code.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        mTimeCounter = time;
        mCountDownRunnable = new Runnable() {
            @Override
            public void run() {
                send_verify_code.setText(mTimeCounter + "s");
                if (mTimeCounter <= 0) {
                    send_verify_code.setText(R.string.action_send_verify_code);
                    send_verify_code.setEnabled(true);
                    send_verify_code.setTextColor(ContextCompat.getColor(CommonPatientEditActivity.this, R.color.tx_color_32b06b));
                } else {
                    mTimeCounter--;
                    mHandler.postDelayed(mCountDownRunnable, 1000);
                }
            }
        };
        mHandler.post(mCountDownRunnable);
    }

    /**
     * Counts the same way as countDown2GetVerifyCode, but on the given button and with its own
     * suffix text. It first clears sHandler, so a restart replaces the running countdown instead
     * of running two; timeBtn must be non-null.
     */
    public void countGetVerifyCode(int timeSeconds, Button timeBtn) {
        timeBtn.setEnabled(false);
        timeBtn.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        sHandler.removeCallbacksAndMessages(null);
        mTimeSeconds = timeSeconds;
        sCountDownRunnable = new Runnable() {
            @Override
            public void run() {
                timeBtn.setText(mTimeSeconds + "s后重新发送");
                if (mTimeSeconds <= 0) {
                    timeBtn.setText(R.string.action_send_verify_code);
                    timeBtn.setEnabled(true);
                    timeBtn.setTextColor(ContextCompat.getColor(CommonPatientEditActivity.this, R.color.tx_color_999999));
                } else {
                    mTimeSeconds--;
                    sHandler.postDelayed(sCountDownRunnable, 1000);
                }
            }
        };
        sHandler.post(sCountDownRunnable);
    }

}
