/*
 * Lets the user pick a patient and go on to that patient's report list, first sending and checking
 * an SMS code when the patient is not yet verified. onCreate asks the actions creator for the
 * default patient. Store events come back through onStoreChange, which fills the patient panel
 * through setPatientInfo or opens the code-entry dialog. mPatient holds the patient on screen, and
 * the click handlers and dialog callbacks read it, so they act only after setPatientInfo has
 * stored one. A Handler-driven countdown keeps the resend button disabled between sends, and
 * onDestroy cancels it.
 */
package com.torrivio.yzuser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.CommonUtils;
import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PayActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.stores.PayStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.InputPasswordView;

public class ReportActivity extends BaseActivity<PayActionsCreator, PayStore> {

    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    @BindView(R.id.tv_patient_id_card_content)
    TextView mPatientIDCard;
    /**
     * Made visible in onCreate; setPatientInfo sets its text to verified or unverified from the
     * patient's his_no.
     */
    @BindView(R.id.txt_authorized)
    TextView txtAuthorized;      // 认证
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Shown with hasPatient hidden on "common_no_patient"; setPatientInfo does the reverse.
     */
    @BindView(R.id.no_patient)
    View noPatient;
    @BindView(R.id.select_patient)
    View hasPatient;
    String report_scope = "1";
    String patient_id = "";
    /**
     * Code-entry dialog; each resend event replaces it, and the previous one is dismissed first.
     */
    AlertDialog dialog;
    InputPasswordView mInputPasswordView;
    Button txt_time;
    /**
     * Seconds left in the resend countdown; only the countdown runnable decrements it.
     */
    int mTimeSeconds;
    /**
     * Null until setPatientInfo receives a non-null patient; the next-button branch returns early
     * while it is null.
     */
    PatientInfoBean mPatient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("查看报告");
        headerBar.setDefaultBackIcon();
        txtAuthorized.setVisibility(View.VISIBLE);
        // An empty id asks for the default patient, the same call onActivityResult makes when the
        // picker returns nothing.
        mActions.getDefaultPatient("");
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        String action = event.getEventType();
        switch (action) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // The event data is cast to String, so fail events must carry a message.
                showToast((String) event.getEventData());
                break;
            case "unique_fail":
                showToast((String) event.getEventData());
                break;

            case "get_default_patient":
                // If the store has no selected patient, setPatientInfo only shows a toast.
                setPatientInfo(mStore.getSelectedPatient());

                break;

            case "common_no_patient":
                noPatient.setVisibility(View.VISIBLE);
                hasPatient.setVisibility(View.GONE);

                break;



            case "action_resend_empicodeyd":
                String phone = mStore.getPatientPhone();
                // Closing the old dialog keeps repeated resend events from stacking dialogs.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Not cancelable, so back does not simply close it; the key listener below handles
                // back instead.
                dialog = new AlertDialog.Builder(ReportActivity.this).setCancelable(false)
                        .create();
                View v = getLayoutInflater().inflate(
                        R.layout.dialog_input_code, null);
                mInputPasswordView = (InputPasswordView) v
                        .findViewById(R.id.code_input_view);
                txt_time = (Button) v.findViewById(R.id.txt_time);
                // With 90 the button reads "90s..." at once, counts down each second to 0, then
                // becomes the send label again and is enabled.
                countGetVerifyCode(90, txt_time);
                txt_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads mPatient, which is set because the code is only sent from the
                        // next-button branch after its null check.
                        mActions.resendEmpiCodeYd(mPatient.patient_id, mPatient.real_name, mPatient.card_type, mPatient.id_card);

                    }
                });

                mInputPasswordView
                        .setComparePassword(new InputPasswordView.onPasswordListener() {
                            @Override
                            public void inputFinished(String psw) {
                                // Fires once the full code is typed and sends it with the
                                // patient's identity; success is handled as
                                // "action_confirm_patient_verify".
                                mActions.confirmPatientVerify(mPatient.patient_id, mPatient.real_name, mPatient.card_type, mPatient.id_card,mInputPasswordView.getPasswordString());
                            }
                        });

                 ((RelativeLayout) v.findViewById(R.id.close_btn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                 });
                ((TextView) v.findViewById(R.id.phone)).setText(getString(R.string.phone_code, StringUtils.hideMiddleString(phone, 3, 4)));
                dialog.setView(v);
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        // Back closes the dialog and also finishes this screen; other keys are
                        // left to default handling.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                            finish();
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                dialog.show();

                break;
            case "action_confirm_patient_verify":
                // Reloads the same patient by id so the panel shows the verification result, then
                // closes the code dialog.
                mActions.getDefaultPatient(mPatient.patient_id);
                dialog.dismiss();
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is treated as a patient pick; a chosen patient comes back under
        // "patientDetailsInfo", otherwise the default patient is reloaded.
        if (resultCode == RESULT_OK && data != null) {
            setPatientInfo((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
        } else {
            mActions.getDefaultPatient("");
        }
    }

    private void setPatientInfo(PatientInfoBean patientInfoBean) {
        // A null patient shows a toast and leaves both the panel and mPatient as they were.
        if (patientInfoBean == null) {
            showToast("请选择就诊人");
            return;
        }
        noPatient.setVisibility(View.GONE);
        hasPatient.setVisibility(View.VISIBLE);
        mPatientName.setText(patientInfoBean.real_name);
        // A null or empty his_no counts as unverified; onClick uses the same test to decide
        // whether to send a code.
        txtAuthorized.setText(TextUtils.isEmpty(patientInfoBean.his_no)  ? "未认证" : "已认证");
        mPatientIDCard.setText(CommonUtils.getHiddenIdCardString(patientInfoBean.id_card));
        mPatient = patientInfoBean;
    }

    @OnClick({R.id.btn_next, R.id.txt_exchange})
    public void onClick(View view) {
        // Shared by both branches; it is started only after a target class has been set.
        Intent intent = new Intent();
        switch (view.getId()) {
            // 下一步
            case R.id.btn_next:
               if (mPatient == null) return;

                //发送验证码
                if (TextUtils.isEmpty(mPatient.his_no)) {
                    // Unverified patients get a code sent; the dialog opens when
                    // "action_resend_empicodeyd" is handled.
                    mActions.resendEmpiCodeYd(mPatient.patient_id, mPatient.real_name, mPatient.card_type, mPatient.id_card);
                } else if (mPatient.relationship.equals("本人")) {
                    intent.setClass(this, ReportListActivity.class);
                    intent.putExtra("mPatient", mPatient);
                    startActivity(intent);
                } else {
                    AlertDialog mAlertDialog = new AlertDialog.Builder(this)
                            .setTitle(R.string.alert_title)
                            .setMessage("非本人，无法查询报告数据")
                            .create();
                    mAlertDialog.show();
                }
                break;
            // 切换就诊人
            case R.id.txt_exchange:
                intent.setClass(this, CommonPatientActivity.class);

                // Passes the current patient id when there is one, along with a where_from extra;
                // the result returns to onActivityResult.
                if (mPatient != null && mPatient.patient_id != null) {
                    intent.putExtra("patientId", mPatient.patient_id);
                }
                intent.putExtra("where_from", 10010101);
                startActivityForResult(intent, 1);
                break;
        }
    }


    /**
     * Created on the main thread, so the countdown runs there and may touch the button.
     */
    private Handler sHandler = new Handler();
    private Runnable sCountDownRunnable;

    public void countGetVerifyCode(final int time, final Button timeBtn) {
        timeBtn.setEnabled(false);
        timeBtn.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        // Clearing pending posts first stops an older countdown from also decrementing
        // mTimeSeconds, which would make the count drop twice per second.
        sHandler.removeCallbacksAndMessages(null);
        mTimeSeconds = time;
        sCountDownRunnable = new Runnable() {
            @Override
            public void run() {
                // Shows the count before the check, so "0s" appears briefly before the send label
                // replaces it.
                timeBtn.setText(mTimeSeconds + "s后重新发送");
                if (mTimeSeconds <= 0) {//倒计时结束
                    timeBtn.setText(R.string.action_send_verify_code);
                    timeBtn.setEnabled(true);
                    timeBtn.setTextColor(ContextCompat.getColor(ReportActivity.this, R.color.tx_color_999999));
                    return;
                }
                mTimeSeconds--;
                // Schedules the next tick; with 90 this runs 91 times, about 90 seconds in all.
                sHandler.postDelayed(sCountDownRunnable, 1000);
            }
        };
        sHandler.post(sCountDownRunnable);
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so the runnable does not touch views after the activity is gone.
        sHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
