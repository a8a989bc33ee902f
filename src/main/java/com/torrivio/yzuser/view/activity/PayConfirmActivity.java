/*
 * Shows the amount of a submitted order and lets the user pick WeChat or Alipay. It then follows
 * the payment through the store's change events to a success or failure screen. A click passes the
 * choice to the actions creator, and the store answers with select_pay_channel, which starts the
 * matching payment SDK. Later it answers with pay_succeed, pay_failed or query_pay. For WeChat,
 * onResume checks the flag in WXPayEntryActivity when the user comes back.
 */
package com.torrivio.yzuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import appframe.utils.AppManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.PayOrderActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.app.Constants;
import com.torrivio.yzuser.base.BaseActivity;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.OrderInfoBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.stores.PayOrderStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.widget.HeaderBar;
import com.torrivio.yzuser.wxapi.WXPayEntryActivity;

import java.text.DecimalFormat;

/**
 * 确认支付界面
 */

public class PayConfirmActivity extends BaseActivity<PayOrderActionsCreator, PayOrderStore> {
    /**
     * Read from the payOrder extra. Its id, trade_no, amount, hospital_id and data_src drive
     * payment, status queries and the final routing.
     */
    private OrderInfoBean mOrderInfo;

    @BindView(R.id.tv_total_money)
    TextView mTotalMoney;
    @BindView(R.id.pay_group)
    RadioGroup mPayGroup;

    IWXAPI mWechatApi;
    PatientInfoBean mPatientInfoBean;
    /**
     * Read only on failure for non-prepaid orders and on success for subscription or register
     * orders, where its trade numbers are used.
     */
    SubscriptionRegisterInfoBean mSubscriptionRegisterInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_pay_confirm);

        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("订单提交成功");

        // All three extras are read before the amount is shown. The amount step dereferences
        // mOrderInfo, so the payOrder extra must be present.
        mOrderInfo = (OrderInfoBean) getIntent().getSerializableExtra("payOrder");
        mPatientInfoBean=(PatientInfoBean) getIntent().getSerializableExtra("PatientInfoBean");
        mSubscriptionRegisterInfo = (SubscriptionRegisterInfoBean) getIntent().getSerializableExtra("SubscriptionRegisterInfo");
        // The amount is turned into text, parsed as a double and formatted with two decimals, so
        // 12.5 shows as 12.50 and 3 as 3.00.
        mTotalMoney.setText(getString(R.string.count_num
                , new DecimalFormat("0.00").format(Double.parseDouble(mOrderInfo.order_amount + ""))));

        //实例化微信
        mWechatApi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
    }

    @Override
    protected PayOrderStore createStore(Dispatcher dispatcher) {
        return new PayOrderStore(dispatcher);
    }

    @Override
    protected PayOrderActionsCreator createAction(Dispatcher dispatcher) {
        return new PayOrderActionsCreator(dispatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // While the store's channel is empty, resume does nothing. The error order bean is read
        // unconditionally, so the store must supply one even then.
        String payWay = mStore.getSelectedPayChannel();
        String orderStatus = mStore.getErrOrderInfoBean().order_status;
        if (!TextUtils.isEmpty(payWay)) {
            if ("wechatApp".equals(payWay)) {
                // On return from WeChat, the success flag with no order status yet leads to a
                // status query. Without the flag the screen is closed. Channels other than
                // wechatApp are ignored here.
                if (WXPayEntryActivity.sPaySuccess) {
                    if (TextUtils.isEmpty(orderStatus)) {
                        mActions.queryOrderStatus(mOrderInfo.hospital_id,mOrderInfo.trade_no);
                    }
                } else {
                    AppManager.getAppManager().finishActivity(this);
                }
            }
        }
    }

    @OnClick(R.id.btn_go_pay)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_pay: {
                // The checked radio decides the channel string, which is sent with the order id,
                // trade number and amount. With nothing checked, only a toast appears and no
                // request is made.
                switch (mPayGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_wechat_pay:
                        mActions.selectPayChannel(mOrderInfo.id,mOrderInfo.trade_no,mOrderInfo.order_amount,"wechatApp");
                        break;
                    case R.id.rb_ali_pay:
                        mActions.selectPayChannel(mOrderInfo.id,mOrderInfo.trade_no,mOrderInfo.order_amount,"alipayApp");
                        break;
                    default:
                        showToast("请选择一个支付方式！");
                        break;
                }
                break;
            }
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
        switch (storeChangeEvent.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) storeChangeEvent.getEventData());
                break;
            // Prepaid orders open the failure screen with where_from 2 and the store's message,
            // and this screen stays open. Other orders add a note to pay at the hospital window,
            // pass the subscription info and close this screen.
            case "pay_failed":
                hideLoading();
                if("prepaySrc".equals(mOrderInfo.data_src)){
                    Intent intent_pay = new Intent(this, PayedFailedActivity.class);
                    intent_pay.putExtra("where_from","2");
                    intent_pay.putExtra("PayedFailedActivity",mStore.getErrOrderInfoBean().his_message);
                    startActivity(intent_pay);
                }else{
                    Intent intent = new Intent(this, PayedFailedActivity.class);
                    intent.putExtra("PayedFailedActivity",mStore.getErrOrderInfoBean().his_message+"\n交易失败。如需继续缴费，请至医院窗口缴费。");
                    intent.putExtra("SubscriptionRegisterInfo", mSubscriptionRegisterInfo);
                    startActivity(intent);
                    finish();
                }
                break;
            case "pay_succeed":
                go2NextPage();
                break;
            case "select_pay_channel":
                // Any channel other than wechatApp takes the Alipay path, which receives only the
                // body of the unified order.
                if ("wechatApp".equals(mStore.getSelectedPayChannel()))
                    mActions.startWeiXinPay(mWechatApi, mStore.getUnifiedOrderInfo());
                else
                    mActions.startZhiFuBaoPay(this,
                            mStore.getUnifiedOrderInfo().body);
                break;
            case "query_pay":
                mActions.queryOrderStatus(mOrderInfo.hospital_id,mOrderInfo.trade_no);
                break;
        }
    }

    /**
     * Routes by the order's data_src. eCardPay goes to the e-card success screen with the amount
     * and patient. prepaySrc goes to the pay success screen with where_from 2. hisSrc goes to the
     * outpatient record list with where_from 1. subscription or register goes to the pay success
     * screen with a trade number. Any other source opens nothing, but the screen is still
     * finished.
     */
    public void go2NextPage(){
        hideLoading();
        showToast("支付成功");
        String payway = mOrderInfo.data_src;
        System.out.println("go2NextPage payway:" + payway);
        if ("eCardPay".equals(payway)) {
            Intent intent = new Intent(this, ECardSuccessActivity.class);
            intent.putExtra("txt_money", mOrderInfo.order_amount);
            intent.putExtra("PatientInfoBean", mPatientInfoBean);
            startActivity(intent);
        } else if ("prepaySrc".equals(payway)) {
            Intent intent_pay = new Intent(this, PaySuccessActivity.class);
            intent_pay.putExtra("where_from","2");
            intent_pay.putExtra("mOrderInfo",mStore.getOrderInfoBean());
            startActivity(intent_pay);
        } else if ("hisSrc".equals(payway)) {
            Intent intentpay1 = new Intent(this, OutPatientRecordActivity.class);
            intentpay1.putExtra("where_from","1");
            intentpay1.putExtra("title","门诊缴费费用");
            intentpay1.putExtra("selectedPatient",mPatientInfoBean);
            startActivity(intentpay1);
        } else if ("subscription".equals(payway)||"register".equals(payway)) {
            Intent intentpay1 = new Intent(this, PaySuccessActivity.class);
            // The first non-empty value among trade_no, tradNo and reg_trade_no is sent. If all
            // three are empty, an empty string is sent.
            String mTradNo = "";
            if(!TextUtils.isEmpty(mSubscriptionRegisterInfo.trade_no)){
                mTradNo = mSubscriptionRegisterInfo.trade_no;
            }else if(!TextUtils.isEmpty(mSubscriptionRegisterInfo.tradNo)){
                mTradNo = mSubscriptionRegisterInfo.tradNo;
            }else if(!TextUtils.isEmpty(mSubscriptionRegisterInfo.reg_trade_no)){
                mTradNo = mSubscriptionRegisterInfo.reg_trade_no;
            }
            intentpay1.putExtra("mOrderInfo",mStore.getOrderInfoBean());
            intentpay1.putExtra("mTradNo", mTradNo);
            startActivity(intentpay1);
        }
        finish();
    }

}
