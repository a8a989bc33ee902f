/*
 * Shows a confirmation for a completed payment and can take the user on to the matching
 * appointment or registration record. onCreate fills the labels from the order in the "mOrderInfo"
 * extra. The detail button asks AppointmentActionsCreator for the patient's appointment and
 * registration list. The answer comes back as an "appointment_history_list" event in
 * onStoreChange, which looks for the record whose trade number equals the "mTradNo" extra, opens
 * its detail screen and closes this one. Loading and failure events from the same store drive the
 * spinner and toasts.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.OrderInfoBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.stores.AppointmentStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.util.List;

/**
 * 支付成功确认
 */

public class PaySuccessActivity extends BaseActivity<AppointmentActionsCreator, AppointmentStore> {

    @BindView(R.id.order_amount)
    TextView order_amount;
    @BindView(R.id.fee_type)
    TextView fee_type;
    @BindView(R.id.update_time)
    TextView update_time;
    @BindView(R.id.pay_type)
    TextView pay_type;
    @BindView(R.id.trade_no)
    TextView trade_no;
    @BindView(R.id.btn_detail)
    Button btnDetail;

    /**
     * Order read from the "mOrderInfo" extra in onCreate; every label and the patient id sent with
     * the list request come from it.
     */
    OrderInfoBean mOrderInfoBean;
    /**
     * Trade number of this payment, read from the "mTradNo" extra and compared with each history
     * record to find the one to open.
     */
    String mTradNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Binding has to follow setContentView so the views exist; until then the @BindView fields
        // are null.
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("订单交易");
        headerBar.setDefaultBackIcon();

        mOrderInfoBean = (OrderInfoBean) getIntent().getSerializableExtra("mOrderInfo");
        mTradNo = getIntent().getStringExtra("mTradNo");

        // Amount is shown with a yuan sign in front, so an order_amount of "12.50" displays as
        // "¥12.50".
        order_amount.setText("¥" + mOrderInfoBean.order_amount);
        fee_type.setText(mOrderInfoBean.fee_type);
        update_time.setText(mOrderInfoBean.update_time);
        Log.i("alipayApp", mOrderInfoBean.pay_type);
        // Only the exact value "alipayApp" selects the Alipay label; any other pay type is shown
        // as WeChat payment.
        if (mOrderInfoBean.pay_type.equals("alipayApp")) {
            pay_type.setText("支付宝支付");
        } else {
            pay_type.setText("微信支付");
        }

        trade_no.setText(mOrderInfoBean.trade_no);

        String where_from = getIntent().getStringExtra("where_from");
        // A caller passing "2" hides the detail button; a missing or empty value leaves it
        // visible.
        if (!TextUtils.isEmpty(where_from)) {
            if (where_from.equals("2")) {
                btnDetail.setVisibility(View.GONE);
            }
        }

        findViewById(R.id.btn_detail).setOnClickListener(v -> {
            // Nothing is opened here; the list comes back later as an "appointment_history_list"
            // store event.
            mActions.getAppointmentAndRegisterList(mOrderInfoBean.patient_id);
        });


    }

    @Override
    protected AppointmentStore createStore(Dispatcher dispatcher) {
        return new AppointmentStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        String type = event.getEventType();
        switch (type) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                String errorMsg = (String) event.getEventData();
                showToast(errorMsg);
                break;
            case "appointment_history_list":
                // Each record is checked in list order, and any record whose trade number matches
                // opens a detail screen.
                List<SubscriptionRegisterInfoBean> list = mStore.getAppointmentHistoryList();
                for (int i = 0; i < list.size(); i++) {
                    SubscriptionRegisterInfoBean bean = list.get(i);
                    // The record's trade number is the first non-empty value of trade_no, tradNo
                    // and reg_trade_no, in that order; a record with an empty trade_no and a
                    // tradNo of "T1" is matched by "T1".
                    String tradNo = "";
                    if (!TextUtils.isEmpty(bean.trade_no)) {
                        tradNo = bean.trade_no;
                    } else if (!TextUtils.isEmpty(bean.tradNo)) {
                        tradNo = bean.tradNo;
                    } else if (!TextUtils.isEmpty(bean.reg_trade_no)) {
                        tradNo = bean.reg_trade_no;
                    }
                    if (mTradNo.equals(tradNo)) {
                        Intent intent = new Intent();
                        intent.setClass(this, AppointmentDetailActivity.class);
                        // The record type is saved under "record_type" in shared preferences, the
                        // same key PayedFailedActivity reads to label its button.
                        SharedPreferencesUtils.getInstance(this).putString("record_type", bean.type);
                        intent.putExtra("HIS_NO", bean.his_no);
                        intent.putExtra("where_from", 100104);
                        intent.putExtra("sub_reg_info", bean);

                        intent.putExtra("ISMYPALN", true);
                        startActivity(intent);
                        // Finishing removes this confirmation from the back stack, so going back
                        // from the detail screen does not return here.
                        this.finish();
                    }
                }
                break;
        }
    }
}
