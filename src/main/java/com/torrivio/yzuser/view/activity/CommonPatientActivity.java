/*
 * Shows the user's patient list from CommonPatientStore, fetching it again on every resume, and
 * reacts to store events that arrive in onStoreChange, switching on their type string. What a tap
 * on a list item does depends on where_from: it opens ElectronicCodeActivity with the chosen area
 * name, returns the patient as the activity result, or asks for that patient to become the
 * default. In the authorization flow, onAuthorizedBtnClick saves the patient in mPatientInfoBean
 * and requests a code. The resend event then builds a code dialog whose callbacks read that field,
 * and the confirm event refreshes the list and closes the dialog. One shared sHandler drives the
 * resend countdown and is cleared in onDestroy.
 */
package com.torrivio.yzuser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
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
import com.torrivio.yzuser.model.HospitalInfoBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.stores.CommonPatientStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.adapter.CommonPatientListAdapter;
import com.torrivio.yzuser.view.listener.OnCommonPatientItemClickListener;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.view.widget.InputPasswordView;
import com.torrivio.yzuser.view.widget.SpaceItemDecoration;

import java.util.List;

/**
 * 就诊人首页
 *
 */
public class CommonPatientActivity extends BaseActivity<CommonPatientActionsCreator, CommonPatientStore> {
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.hos_area)
    TextView hosArea;
    @BindView(R.id.patient_list)
    RecyclerView mPatientList;
    @BindView(R.id.tv_patient_num_title)
    TextView mPatientNum;
    @BindView(R.id.rl_empty)
    View mNoPatientView;
    @BindView(R.id.btn_add_patient_empty)
    Button btnAdd;
    /**
     * Set in the get_patient_list branch, true only when the store's list is null or empty;
     * onClick passes it as the "hasDefault" extra when opening the add screen.
     */
    boolean isDefault;  //默认为false

    CommonPatientListAdapter mPatientListAdapter;

    /**
     * Read from the intent, default 0. 10010102 shows the area row and sends item taps to
     * ElectronicCodeActivity, 10010101 returns the tapped patient as the result, and any other
     * value sets the default patient. It is also handed to the adapter.
     */
    private int where_from; //来源页面
    /**
     * Handed to each new adapter; onActivityResult sets it to "" when the returned patient has
     * this id.
     */
    private String mSelectedPatientId;//已选中的就诊人id

    /**
     * Both countGetVerifyCode and onDestroy clear every callback on this handler, so at most one
     * countdown runnable is pending at a time.
     */
    private Handler sHandler = new Handler();
    private Runnable sCountDownRunnable;
    int mTimeSeconds;
    /**
     * Patient whose authorization is in progress, set in onAuthorizedBtnClick and read later by
     * the dialog's resend and confirm callbacks.
     */
    PatientInfoBean mPatientInfoBean;
    /**
     * Code-entry dialog, rebuilt on every "action_resend_empicodeyd" event and dismissed when
     * verification succeeds.
     */
    AlertDialog dialog;
    InputPasswordView mInputPasswordView;
    Button txt_time;
    /**
     * Set only by a choice in showHospitalAreaSelectDialog.
     */
    String hospital_area_id;//院区id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_patient);
        // Binding must come before any use of rlArea and the other bound fields, which are null
        // until then.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without an intent, where_from stays 0, so item taps fall into the set-default branch.
        if (intent != null) {
            where_from = intent.getIntExtra("where_from", 0);
            mSelectedPatientId = intent.getStringExtra("patientId");
        }
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.my_pep);
        headerBar.setDefaultBackIcon();
        rlArea.setVisibility(View.GONE);
        // The area list is requested right away; the reply arrives as a
        // "query_hospitalareabyhospitalid" event, which opens the area dialog.
        if (where_from == 10010102) {
            rlArea.setVisibility(View.VISIBLE);
            //查询院区返回院区列表
            mActions.qryHospitalArea();
        }
        // Only the layout manager is set here; the adapter is attached once the patient list event
        // arrives.
        mPatientList.setLayoutManager(new LinearLayoutManager(this));
        // RecyclerView添加ItemDecoration
        mPatientList.addItemDecoration(new SpaceItemDecoration(18));

    }

    @Override
    protected void onResume() {
        // Because the list is queried here rather than in onCreate, coming back from the add or
        // edit screen shows the updated list.
        super.onResume();
        //查询就诊人列表
        mActions.getCommonPatientList();
    }

    @OnClick({R.id.hos_area, R.id.btn_add_patient_empty})
    public void onClick(View view) {
        // Tapping the area label only re-queries areas; the dialog opens later from the store
        // event.
        switch (view.getId()) {
            case R.id.hos_area: //选择院区
                mActions.qryHospitalArea();
                break;
            case R.id.btn_add_patient_empty: //添加就诊人
                Intent addPatientIntent = new Intent(this, CommonPatientEditActivity.class);
                addPatientIntent.putExtra("where_from", 10010201);
                addPatientIntent.putExtra("hasDefault", isDefault);
                startActivity(addPatientIntent);
                break;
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
        // Pending countdown ticks are dropped before the activity is torn down, so they cannot
        // update a button of a destroyed window.
        sHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        // Cases must match the type strings the store emits exactly; any other type is ignored.
        switch (changeEvent.getEventType()) {
            //事件请求中
            case "request_start":
                showLoading();
                break;
            //事件请求完成
            case "request_end":
                hideLoading();
                break;
            //常规错误
            case "common_fail":
                // The event data for this type is cast to String, so a non-String payload would
                // throw ClassCastException.
                showToast((String) changeEvent.getEventData());
                break;
            //查询院区列表
            case "query_hospitalareabyhospitalid":
                List<HospitalInfoBean> mList = mStore.getHospitalInfoBeanList();
                // Because null or empty lists are skipped, showHospitalAreaSelectDialog can read
                // list.get(0) without a size check.
                if (mList != null && mList.size() > 0)
                    showHospitalAreaSelectDialog(mList);
                break;
            //查询就诊人列表
            case "get_patient_list":
                List<PatientInfoBean> patientList = mStore.getPatientList();
                if (patientList == null || patientList.size() == 0) {
                    isDefault = true;
                    mPatientNum.setVisibility(View.INVISIBLE);
                    mNoPatientView.setVisibility(View.VISIBLE);
                } else {
                    isDefault = false;
                    // For example, with 3 patients the title gets "3" and "2" (5 - 3), so 5 is
                    // treated as the limit.
                    mPatientNum.setText(getString(R.string.patient_num_title, "" + patientList.size(), "" + (5 - patientList.size())));
                    mPatientNum.setVisibility(View.VISIBLE);
                    mNoPatientView.setVisibility(View.GONE);
                }
                // Only an exact count of 5 hides the button; any other size shows it.
                if (patientList != null && patientList.size() == 5) {
                    //已添加满5个就诊人时隐藏"添加就诊人"按钮
                    btnAdd.setVisibility(View.GONE);
                } else {
                    btnAdd.setVisibility(View.VISIBLE);
                }

                // A new adapter is built on every list event and replaces the previous one; the
                // listener below handles taps, edit and authorize buttons.
                mPatientListAdapter = new CommonPatientListAdapter(where_from, mSelectedPatientId, patientList, new OnCommonPatientItemClickListener() {
                    @Override
                    public void onItemClick(int position, boolean ischecked, final PatientInfoBean mPatientInfoBean) {
                        System.out.println("onItemClick:" + position);
                        if (where_from == 10010102) {
                            //跳转电子通行证
                            Intent intent = new Intent(CommonPatientActivity.this, ElectronicCodeActivity.class);
                            intent.putExtra("patientDetailsInfo", mPatientInfoBean);
                            intent.putExtra("area_name", hosArea.getText().toString());
                            startActivity(intent);
                        } else if (where_from == 10010101) {
                            //传到确定就诊人
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent mIntent = new Intent();
                                    mIntent.putExtra("patientDetailsInfo", mPatientInfoBean);
                                    setResult(RESULT_OK, mIntent);
                                    finish();
                                }
                            }, 100);
                        } else {
                            System.out.println(position + "--->ischecked:" + mPatientInfoBean.is_default);
                            // Tapping the current default does nothing; any other patient triggers
                            // a set-default request.
                            if (mPatientInfoBean.is_default) {
                                return;
                            }
                            //设置默认就诊人
                            mActions.setDefaultPatient(mPatientInfoBean.patient_id);
                        }
                    }

                    @Override
                    public void onEditBtnClick(int position, PatientInfoBean patientInfo) {
                        //编辑就诊人
                        Intent intent = new Intent(CommonPatientActivity.this, CommonPatientEditActivity.class);
                        intent.putExtra("patientDetailsInfo", patientInfo);
                        intent.putExtra("where_from", 10010202);
                        // onActivityResult ignores the request and result codes and only reads the
                        // returned data.
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void onAuthorizedBtnClick(int position, PatientInfoBean mPatientInfoBean) {
                        //余姚医保授权
                        CommonPatientActivity.this.mPatientInfoBean = mPatientInfoBean;
                        mActions.resendEmpiCodeYd(mPatientInfoBean.patient_id, mPatientInfoBean.real_name, mPatientInfoBean.card_type, mPatientInfoBean.id_card);
                    }
                });
                mPatientList.setAdapter(mPatientListAdapter);
                break;
            case "action_resend_empicodeyd":
                String phone = mStore.getPatientPhone();
                // An already open code dialog is closed first, so pressing resend replaces the
                // dialog instead of stacking a second one; the countdown restarts at 90.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = new AlertDialog.Builder(this).setCancelable(false).create();
                View rootView = getLayoutInflater().inflate(R.layout.dialog_input_code, null);
                mInputPasswordView = (InputPasswordView) rootView.findViewById(R.id.code_input_view);
                txt_time = (Button) rootView.findViewById(R.id.txt_time);
                // The resend button stays disabled and counts down from 90 seconds before it can
                // be tapped again.
                countGetVerifyCode(90, txt_time);
                txt_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //再次发送授权码
                        mActions.resendEmpiCodeYd(mPatientInfoBean.patient_id, mPatientInfoBean.real_name, mPatientInfoBean.card_type, mPatientInfoBean.id_card);
                    }
                });
                // The code is read through getPasswordString() instead of the inputPassword
                // argument.
                mInputPasswordView.setComparePassword(new InputPasswordView.onPasswordListener() {
                    @Override
                    public void inputFinished(String inputPassword) {
                        //确认就诊人
                        mActions.confirmPatientVerify(mPatientInfoBean.patient_id, mPatientInfoBean.real_name, mPatientInfoBean.card_type, mPatientInfoBean.id_card, mInputPasswordView.getPasswordString());
                    }
                });
                final RelativeLayout close_btn = (RelativeLayout) rootView.findViewById(R.id.close_btn);
                close_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                TextView phone_txt = (TextView) rootView.findViewById(R.id.phone);
                phone_txt.setText(getString(R.string.phone_code, StringUtils.hideMiddleString(phone, 3, 4)));
                dialog.setView(rootView);
                // The dialog is not cancelable, so besides the close button only the back key
                // closes it, and that also finishes the whole activity.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent e) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                dialogInterface.dismiss();
                                finish();
                                return true;
                        }
                        return false;
                    }
                });
                dialog.show();
                break;
            case "action_confirm_patient_verify_fail":
                // Clears the entry so the user can type the code again in the current dialog.
                mInputPasswordView.setText("");
                showToast((String) changeEvent.getEventData());
                break;
            case "action_confirm_patient_verify":
                //刷新页面
                mActions.getCommonPatientList();
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Shows only the first two areas. Entries 0 and 1 are read directly; the second choice is
     * hidden when the list holds only one. The choice goes to hospital_area_id and to the area label.
     */
    public void showHospitalAreaSelectDialog(final List<HospitalInfoBean> list) {
        // This local dialog hides the dialog field, so the area picker never replaces or closes
        // the code dialog.
        final AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(true).create();
        View rootView = getLayoutInflater().inflate(R.layout.dialog_select_hos, null);
        final TextView txt_east = (TextView) rootView.findViewById(R.id.txt_east);
        // Each option reads "area_name(hospital_addr)".
        txt_east.setText(list.get(0).area_name + "(" + list.get(0).hospital_addr + ")");
        txt_east.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The label set here is later sent as "area_name" to ElectronicCodeActivity.
                hospital_area_id = list.get(0).hospital_area_id;
                hosArea.setText(list.get(0).area_name);
            }
        });
        final TextView txt_west = (TextView) rootView.findViewById(R.id.txt_west);
        if (list.size() > 1) {
        txt_west.setText(list.get(1).area_name + "(" + list.get(1).hospital_addr + ")");
        txt_west.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hosArea.setText(list.get(1).area_name);
                hospital_area_id = list.get(1).hospital_area_id;
            }
        });
        } else {
            txt_west.setVisibility(View.GONE);
        }
        dialog.setView(rootView);
        dialog.show();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // A result without data, such as after a back press, is ignored.
        if (data == null) return;
        PatientInfoBean patient = (PatientInfoBean) data.getSerializableExtra("SelectedPatientId");
        // The returned patient comes from the "SelectedPatientId" extra. If it is the one
        // currently selected, the selection is cleared, and the list query in the following
        // onResume passes the empty id to the new adapter.
        if (mSelectedPatientId != null && mSelectedPatientId.equals(patient.patient_id)) {
            mSelectedPatientId = "";
        }
    }

    /**
     * Disables the button and counts down once per second on sHandler. With seconds = 90, the
     * first run shows "90s后重新发送" right away, then 89 and so on to "0s". At zero the next run puts
     * back the send-code text and enables the button, so there are 91 timed steps in all.
     */
    public void countGetVerifyCode(int seconds, final Button time) {
        time.setEnabled(false);
        time.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        // Removes any earlier countdown, so two runnables never decrement mTimeSeconds at once.
        sHandler.removeCallbacksAndMessages(null);
        mTimeSeconds = seconds;
        sCountDownRunnable = new Runnable() {
            @Override
            public void run() {
                time.setText(mTimeSeconds + "s后重新发送");
                if (mTimeSeconds <= 0) {
                    time.setText(R.string.action_send_verify_code);
                    time.setEnabled(true);
                    time.setTextColor(ContextCompat.getColor(CommonPatientActivity.this, R.color.tx_color_999999));
                    return;
                }
                mTimeSeconds--;
                sHandler.postDelayed(sCountDownRunnable, 1000);
            }
        };
        sHandler.post(sCountDownRunnable);
    }

}
