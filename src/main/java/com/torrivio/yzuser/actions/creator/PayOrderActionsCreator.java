/*
 * Runs a payment in three steps: a pay channel request, then a WeChat or Alipay payment built from
 * the returned data, then polling of the server for the order's status. Every outcome goes out as
 * an event on the shared dispatcher. selectPayChannel resets the two poll counters and sends out
 * the channel data with the chosen pay type, so the listener decides which pay method to start.
 * The Alipay result comes back through mHandler as query_pay or pay_failed. queryOrderStatus then
 * calls itself every two seconds while the status is 1, 2 or 6, and the counters bound how long it
 * does so.
 */
package com.torrivio.yzuser.actions.creator;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.LogUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torrivio.yzuser.alipay.PayResult;
import com.torrivio.yzuser.app.Constants;
import com.torrivio.yzuser.base.BaseRxAction;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.OrderChannelInfoBean;
import com.torrivio.yzuser.model.OrderInfoBean;

import java.util.Map;

public class PayOrderActionsCreator extends BaseRxAction {
    /**
     * Tags the Alipay result Message so mHandler can pick it out in its switch.
     */
    private static final int SDK_PAY_FLAG = 1;
    // 状态 1/6 的订单查询次数
    int mQueryOrderStatusTimes = 0;

    // 状态 2 的订单查询次数
    int mOrderStatusTimes = 0;

    public PayOrderActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Zeroes both poll counters before the request, so each new payment starts polling from a
     * count of 0 in both status groups.
     */
    public void selectPayChannel(String orderId,final String tradeNo,final String orderAmount,@NonNull final String payType) {
        mQueryOrderStatusTimes = 0;
        mOrderStatusTimes = 0;
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().selectPayChannel(orderId,tradeNo,orderAmount, payType), new MyCallBack<OrderChannelInfoBean>() {
            @Override
            public void onSuccess(OrderChannelInfoBean channelInfo) {
                // payType is sent with the channel data so the listener knows which pay method the
                // data belongs to.
                mDispatcher.dispatch("select_pay_channel", "success_data", channelInfo,"payType",payType);
            }

            @Override
            public void onFailure(int respCode, String errorMsg) {
                mDispatcher.dispatch("common_fail", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void startWeiXinPay(IWXAPI api, OrderChannelInfoBean weixin_resp) {
        // The app id from the response is written to the shared Constants field before
        // registering, so later readers of Constants.WX_APP_ID see this payment's id.
        Constants.WX_APP_ID = weixin_resp.appid;
        api.registerApp(Constants.WX_APP_ID);
        System.out.println(weixin_resp);
        // Every field except the fixed package value is copied from the server's channel data, and
        // the request is sent only once it is complete.
        PayReq request = new PayReq();
        request.appId = weixin_resp.appid;
        request.partnerId = weixin_resp.partnerid;
        request.prepayId= weixin_resp.prepayid;
        request.nonceStr = weixin_resp.noncestr;
        request.timeStamp= weixin_resp.timestamp;
        request.packageValue = "Sign=WXPay";
        request.sign= weixin_resp.sign;
        LogUtils.i("d", "调起支付的package串："+request.packageValue);
        api.sendReq(request);
    }

    public void startZhiFuBaoPay(final Activity activity, final String payInfo) {
        // payV2 returns only when the payment ends, so it runs on a new thread. Its result map is
        // posted to mHandler in a Message tagged SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                System.out.println("payInfo:"+payInfo);
                Map<String, String> result = alipay.payV2(payInfo, true);
                LogUtils.i("=======","===result===="+result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the no-argument Handler constructor, so messages are handled on the looper of the
     * thread that created this object.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        mDispatcher.dispatch("query_pay");
                    } else if (TextUtils.equals(resultStatus, "8000")){
                        // Status 8000 takes the same path as 9000: both ask for a server-side
                        // query_pay instead of settling the result here.
                        mDispatcher.dispatch("query_pay");
                    } else{
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        mDispatcher.dispatch("pay_failed", "error_msg","支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 查询订单状态
     */
    public void queryOrderStatus(final String hospitalId, final String tradeNo) {
        // Every poll round dispatches request_start, and onFinish below sends nothing. Results
        // arrive only as pay_succeed or pay_failed.
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryOrderStatus(hospitalId, tradeNo), new MyCallBack<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean bean) {
                System.out.println("queryOrderStatus:" + bean.order_status);
                // An empty or missing status ends this round with no event and no further polling.
                if (TextUtils.isEmpty(bean.order_status)) {
                    return;
                }
                switch (bean.order_status) {
                    // Statuses 1 and 6 share one counter and status 2 has its own. Both are reset
                    // when a new payment starts in selectPayChannel.
                    case "1":
                    case "6":
                        // 每2秒重新查询，最多30次
                        if (mQueryOrderStatusTimes < 30) {
                            SystemClock.sleep(2000);
                            queryOrderStatus(hospitalId, tradeNo);
                        } else {
                            mDispatcher.dispatch("pay_failed", "error_msg", bean);
                        }
                        mQueryOrderStatusTimes++;
                        break;
                    case "2":
                        // Uses the same limit of 30 on its own counter, so status 2 responses are
                        // counted apart from 1 and 6.
                        if (mOrderStatusTimes < 30) {
                            SystemClock.sleep(2000);
                            queryOrderStatus(hospitalId, tradeNo);
                        } else {
                            mDispatcher.dispatch("pay_failed", "error_msg", bean);
                        }
                        mOrderStatusTimes++;
                        break;
                    case "3":
                    case "5":
                        // Only the server's his_message text is dispatched here, not the bean.
                        mDispatcher.dispatch("pay_failed", "error_msg", bean.his_message);
                        break;
                    case "4":
                    case "41":
                        // his_message is replaced with a fixed refund notice before the bean is
                        // dispatched, so listeners show this text and not the server's.
                        bean.his_message = "由于系统异常，交易失败。\n若已扣款，系统将在1~7个工作日内自动退费到原支付帐户。";
                        mDispatcher.dispatch("pay_failed", "error_msg", bean);
                        break;
                    case "7":
                        bean.his_message = "由于系统异常，交易失败。\n若已扣费，请前往线下窗口进行退费。";
                        mDispatcher.dispatch("pay_failed", "error_msg", bean);
                        break;
                    case "9":
                        mDispatcher.dispatch("pay_succeed", "success_data", bean);
                        break;
                    // Status 10 and any unlisted status end up in the same pay_failed path,
                    // carrying the server's message.
                    case "10":
                    default:
                        mDispatcher.dispatch("pay_failed", "error_msg", bean.his_message);
                        break;
                }
            }

            @Override
            public void onFailure(int respCode, String errorMsg) {
                // A request error also ends polling, as pay_failed with the error text.
                mDispatcher.dispatch("pay_failed", "error_msg", errorMsg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
