/*
 * Collects a hospitalization prepayment amount for the patient passed in the intent's
 * "selectedPatient" extra. Three preset buttons fill in fixed amounts and highlight the chosen
 * button, and a text watcher rewrites a lone "." or "0" to "0.". The pay button rejects empty or
 * zero amounts, then asks the action creator for a prepay order. A prepay_order store event opens
 * PayConfirmActivity with the store's order info.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentDetailActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.HospitalizationPayBean;
import com.torrivio.yzuser.stores.AppointmentDetailStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.DecimalDigitsInputFilter;
import com.torrivio.yzuser.view.widget.HeaderBar;

public class HosToPayActivity extends BaseActivity<AppointmentDetailActionsCreator, AppointmentDetailStore> {
    @BindView(R.id.tv_patient_name)     TextView real_name;
    @BindView(R.id.tv_hos_id)           TextView tv_hos_id;
    @BindView(R.id.btn_one)             Button btn_one;
    @BindView(R.id.btn_two)             Button btn_two;
    @BindView(R.id.btn_three)           Button btn_three;
    @BindView(R.id.txt_money)           EditText txt_money;

    /**
     * Set when the latest edit shortened the text. The watcher then skips its rewrite, so a user
     * can delete back past "0.".
     */
    boolean isClear = false;
    /**
     * The text seen at the previous onTextChanged, used to tell growth from shrinkage.
     */
    String defaultStr = "";
    HospitalizationPayBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_to_pay);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("住院预交金");
        headerBar.setDefaultBackIcon();
        ButterKnife.bind(this);
         // The bean is read right away, so the activity needs this extra to start.
         bean = (HospitalizationPayBean) getIntent().getSerializableExtra("selectedPatient");
        real_name.setText(bean.real_name);
        tv_hos_id.setText("住院号："+ StringUtils.hideMiddleString(bean.serial_number,2,2));
        // Input is limited by a DecimalDigitsInputFilter built with 2.
        txt_money.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        txt_money.addTextChangedListener(mListener);

    }

    //当输入一个字符前，先判断之前输入字符的长度，如果之前长度大于本次改变的，说明清空，直接return，不走下面判断代码，否则，走判断逻辑
    TextWatcher mListener =  new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Equal lengths, such as a same-length replacement, leave isClear as it was.
            if( defaultStr.length() > txt_money.getText().toString().length()){
                isClear = true;
            }if( defaultStr.length() < txt_money.getText().toString().length()){
                isClear = false;
            }
            defaultStr = txt_money.getText().toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if(isClear){
                return;
            }
            // Typing "." or "0" as the first character gives "0.". That setText reenters the
            // watcher; "0." is longer, so isClear stays false, neither rule matches, and the
            // recursion ends.
            if (txt_money.getText().toString().length() == 1 && txt_money.getText().toString().equals(".")) {
                txt_money.setText("0.");
            }
            if (txt_money.getText().toString().length() ==1 && txt_money.getText().toString().equals("0")) {
                txt_money.setText("0.");
            }
            // Puts the cursor after the last character, e.g. 2 after "0.".
            txt_money.setSelection(txt_money.getText().toString().length());
        }
    };

    @Override
    protected AppointmentDetailStore createStore(Dispatcher dispatcher) {
        return new AppointmentDetailStore(dispatcher);
    }

    @Override
    protected AppointmentDetailActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentDetailActionsCreator(dispatcher);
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
            case "prepay_order":
                Intent intent = new Intent(this, PayConfirmActivity.class);
                intent.putExtra("payOrder", mStore.getOrderInfo());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_go_pay, R.id.btn_one, R.id.btn_two, R.id.btn_three})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_one:
                setBg(btn_one,"500");
                break;
            case R.id.btn_two:
                setBg(btn_two,"1000");
                break;
            case R.id.btn_three:
                setBg(btn_three,"3000");
                break;
            case R.id.btn_go_pay:
                // Empty text and any text without a non-zero digit (a zero amount) are rejected.
                // Every other text is sent as typed.
                if (TextUtils.isEmpty(txt_money.getText().toString())||!txt_money.getText().toString().matches(".*[1-9].*")){
                    showToast("请输入正确的充值金额");
                    return ;
                }
                // The amount is sent as the typed string, together with the bean's patient fields.
                mActions.createPrepayOrder(bean.serial_number, txt_money.getText().toString(), bean.real_name,
                        bean.id_card, bean.hospital_area_id);
                break;
            default:
                break;
        }
    }
    /**
     * Greys all three presets, then highlights the given button and writes its amount into the
     * field.
     */
    private void setBg(TextView view, String money){
        btn_one.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_two.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_three.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_one.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_two.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_three.setTextColor(getResources().getColor(R.color.tx_color_999999));
        view.setBackgroundResource(R.drawable.shape_rec_green_r50);
        view.setTextColor(getResources().getColor(R.color.tx_color_32b06b));
        // This setText runs the watcher. Going from "1000" to "500" shortens the text, so isClear
        // becomes true and the cursor step is skipped.
        txt_money.setText(money);
   }
}
