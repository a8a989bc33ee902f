/*
 * Holds payment state: the failed-order info, the order returned on success, and the unified order
 * info with the chosen pay channel. Each is set from the action's data before a change with the
 * same type name is emitted. A "pay_failed" action builds or adopts errOrderInfoBean, which
 * getErrOrderInfoBean then returns. "query_pay" and the request start and end actions store
 * nothing and are only relayed.
 */
package com.torrivio.yzuser.stores;

import com.torrivio.yzuser.actions.Action;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.OrderChannelInfoBean;
import com.torrivio.yzuser.model.OrderInfoBean;

/**
 * function:处理支付状态以及下单
 */
public class PayOrderStore extends Store {

    /**
     * Starts as an empty OrderInfoBean, so getErrOrderInfoBean returns a bean even before the
     * first failure. A pay_failed whose error_msg is null takes the else branch and sets this
     * field to null.
     */
    OrderInfoBean errOrderInfoBean = new OrderInfoBean();
    OrderInfoBean mOrderInfoBean;
    OrderChannelInfoBean mUnifiedOrderInfo;
    String mSelectedPayChannel;

    public PayOrderStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        String actionType = action.getType();

        switch (actionType) {
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;
            case "pay_failed":
                // The "error_msg" entry holds an OrderInfoBean, or a message that becomes one.
                Object error = action.getData().get("error_msg");
                // A message such as "timeout" goes into a fresh bean as his_message. A new bean is
                // made each time, so the fields of an earlier failure do not carry over.
                if (error instanceof String) {
                    errOrderInfoBean = new OrderInfoBean();
                    errOrderInfoBean.his_message = (String) error;
                } else {
                    errOrderInfoBean = (OrderInfoBean) error;
                }
                emitStoreChange("pay_failed");
                break;
            case "pay_succeed":
                mOrderInfoBean = (OrderInfoBean)action.getData().get("success_data");
                emitStoreChange("pay_succeed");
                break;
            case "select_pay_channel":
                mUnifiedOrderInfo = (OrderChannelInfoBean) action.getData().get("success_data");
                // One select_pay_channel action sets both the order info and the channel string,
                // so the two getters describe the same selection.
                mSelectedPayChannel = (String)action.getData().get("payType");
                emitStoreChange("select_pay_channel");
                break;
            case "query_pay":
                emitStoreChange("query_pay");
                break;
            default:
                break;
        }
    }

    public OrderInfoBean getErrOrderInfoBean() {
        return errOrderInfoBean;
    }

    public OrderInfoBean getOrderInfoBean() {
        return mOrderInfoBean;
    }

    public String getSelectedPayChannel() {
        return mSelectedPayChannel;
    }

    public OrderChannelInfoBean getUnifiedOrderInfo() {
        return mUnifiedOrderInfo;
    }
}
