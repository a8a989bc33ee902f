/*
 * Lets the user pick a date and save it through MotherCreator, in one of three modes: a due date,
 * a last-period date from which the due date is calculated, or, when the "PregmentActivity" extra
 * is true, a checkup date with a reminder checkbox. The click listeners and onResume share the
 * mode flags isKown, isPregment and hasSet. onResume resets the flags and the labels each time the
 * screen comes to the front. Results come back as store events to onStoreChange, which on success
 * writes "key_is_set" to shared preferences and finishes the screen.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.MotherCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.MyApplication;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.stores.MotherStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.ChangeDatePopwindow;
import com.torrivio.yzuser.view.widget.HeaderBar;

/**
 * 设置预产期
 */
public class PregnantMumActivity extends BaseActivity<MotherCreator, MotherStore> {
    @BindView(R.id.txt_com)
    TextView txtCom;
    @BindView(R.id.btn_save)
    Button btnSvae;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.txt_date)
    TextView txt_date;
    @BindView(R.id.txt_dates)
    TextView txt_dates;
    @BindView(R.id.txt_warn)
    TextView txt_warn;
    @BindView(R.id.rl_warn)
    RelativeLayout rlWarn;
    HeaderBar headerBar;
    /**
     * False means the user is choosing a due date and true means entering a last-period date; the
     * save handler picks its request arguments from this, and the date popup is built with it.
     */
    boolean isKown = false;
    boolean isPregment = false;
    /**
     * Becomes true only in the date popup callback, and the save handler refuses to send a request
     * while it is false; onResume clears it again.
     */
    boolean hasSet = false;
    @BindView(R.id.check_btn)
    CheckBox check_btn;
    /**
     * Mirrors the checkbox state and is sent only with the reminder-mode update request.
     */
    boolean if_remind = true;
    boolean if_reminds=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnant_mum);
        ButterKnife.bind(this);
        headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        isPregment = getIntent().getBooleanExtra("PregmentActivity", false);
        initViews();
    }

    @Override
    protected MotherStore createStore(Dispatcher dispatcher) {
        return new MotherStore(dispatcher);
    }

    @Override
    protected MotherCreator createAction(Dispatcher dispatcher) {
        return new MotherCreator(dispatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        headerBar.setTitle("设置预产期");
        txtCom.setText("不知道预产期，计算预产期");
        txt_date.setText("选择预产期");
        txt_warn.setText("请输入产检时医生告知的预产期，如尚未产检可以使用“计算预产期”");
        txt_dates.setVisibility(View.INVISIBLE);
        // Every return to the screen discards an earlier pick, so saving stays disabled until a
        // new date is chosen.
        btnSvae.setClickable(false);
        btnSvae.setBackgroundResource(R.drawable.selector_gray_btn);
        hasSet = false;
        isKown = false;
        isPregment = getIntent().getBooleanExtra("PregmentActivity", false);
        // Outside reminder mode, a non-edit visit first asks the server for an existing record; if
        // the store returns one, onStoreChange leaves for PregmentActivity instead of showing this
        // form.
        Boolean isEdit = getIntent().getBooleanExtra("PregmentActivityEdit", false);
        if (isPregment) {
            rlWarn.setVisibility(View.VISIBLE);
            txtCom.setVisibility(View.INVISIBLE);
            headerBar.setTitle("提醒设置");
            txt_date.setText("选择产检日期");
            txt_warn.setText("开启产检提醒，我们会在产检前一天提醒您");
        } else {
            rlWarn.setVisibility(View.GONE);
            if (!isEdit)
                mActions.queryCheckremind();
        }

    }

    private void initViews() {
        //设置初始值
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("key_is_remind",true );
        check_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if_remind=isChecked;
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("key_is_remind", isChecked);
            }
        });

        rlSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is built on each tap, so it always sees the current mode.
                ChangeDatePopwindow popwindow = new ChangeDatePopwindow(PregnantMumActivity.this, isKown);
                popwindow.showAtLocation(txt_date, Gravity.BOTTOM, 0, 0);
                popwindow.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
                    @Override
                    public void onClick(String year, String month, String day) {
                        hasSet = true;
                        // Year, month and day are joined with "-" exactly as the popup returns
                        // them, with no padding added here; this text is later sent as the date.
                        txt_date.setText(year + "-" + month + "-" + day);
                        txt_dates.setVisibility(View.VISIBLE);
                        btnSvae.setBackgroundResource(R.drawable.selector_add_patient_btn);
                        btnSvae.setClickable(true);
                        check_btn.getResources().getDrawable(R.drawable.icon_on);
                    }
                });
            }
        });
        txtCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching mode replaces the picked date with a prompt label, so saving is
                // disabled until a new date is chosen.
                btnSvae.setClickable(false);
                btnSvae.setBackgroundResource(R.drawable.selector_gray_btn);
                if (!isKown) {
                    headerBar.setTitle("计算预产期");
                    txtCom.setText("知道预产期");
                    txt_date.setText("末次月经日期");
                    txt_warn.setText("填写月经详情，自动为您计算出预产期");
                    isKown = true;
                } else {
                    headerBar.setTitle("设置预产期");
                    txtCom.setText("不知道预产期，计算预产期");
                    txt_date.setText("选择预产期");
                    txt_warn.setText("请输入产检时医生告知的预产期，如尚未产检可以使用“计算预产期”");
                    isKown = false;
                }
            }
        });
        btnSvae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In reminder mode the date goes to an update together with the reminder flag. In
                // calculate mode (isKown true) it is the first argument of the add request with an
                // empty second one, and in due-date mode the arguments are the other way round.
                if (hasSet) {
                    if (isPregment) {  //从产检提醒进来
                        ((MotherCreator) mActions).updateCheckremind(txt_date.getText().toString(), if_remind);
                    } else if (isKown) {
                        ((MotherCreator) mActions).addCheckremind(txt_date.getText().toString(), "");
                    } else {
                        ((MotherCreator) mActions).addCheckremind("", txt_date.getText().toString());
                    }
                } else {
                    Toast toast = Toast.makeText(PregnantMumActivity.this, "请选择日期", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Event types not listed here are ignored.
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
            case "action_query_checkremind":
                // The screen navigates only when the query found a record; it then marks the date
                // as set and finishes, so Back does not return to this form.
                if (mStore.getMotherDetailBean() != null) {
                    Intent intent = new Intent(this, PregmentActivity.class);
                    SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("key_is_set",true);
                    startActivity(intent);
                    finish();
                }
                break;
            case "action_add_checkremind":
                // The new activity still starts after saveSet, because finish() only schedules
                // closing and does not end this method.
                saveSet();
                startActivity(new Intent(this, PregmentActivity.class));
                break;
            case "action_update_checkremind":
                Intent intent = new Intent();
                intent.putExtra("txt_date", txt_date.getText().toString());
                // The result is set before saveSet calls finish, so the caller receives result
                // code 1 and the chosen date text.
                setResult(1, intent);
                saveSet();
                break;
        }
    }

    /**
     * Shared by the add and update paths: it confirms the save, records that a date is set, and
     * closes the screen.
     */
    private void saveSet() {
        showToast("保存成功");
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("key_is_set",true);
        finish();
    }
}
