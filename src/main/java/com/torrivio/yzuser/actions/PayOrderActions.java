/*
 * Adds payment keys for channel choice, result query, success and failure to the keys inherited
 * from BaseActions.
 */
package com.torrivio.yzuser.actions;

public interface PayOrderActions extends BaseActions{
    String UNIQUE_ERROR_PAY_FAILED = "pay_failed";
    String ACTION_SELECT_PAY_CHANNEL = "select_pay_channel";
    String ACTION_QUERY_PAY_RESULT = "query_pay";
    String ACTION_PAY_SUCCEED = "pay_succeed";
}
