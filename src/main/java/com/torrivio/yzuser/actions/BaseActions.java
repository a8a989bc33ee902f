/*
 * Declares the action keys shared by PayOrderActions and UserActions, which extend this interface:
 * request start and end, intent saving and differing, and failure or empty-result signals.
 */
package com.torrivio.yzuser.actions;

public interface BaseActions {
    String ACTION_REQUEST_START = "request_start";
    String ACTION_REQUEST_END = "request_end";


    String ACTION_SAVE_INTENT_DATA = "save_intent";
    String ACTION_DIFFER_INTENT = "diff_intent";

    //0 请求错误的action
    String COMMON_ACTION_FAIL = "common_fail";

    //1 不用提示用户就能处理请求错误的action
    String UNIQUE_ACTION_FAIL = "unique_fail";

    String COMMON_LISTSIZE_NONE = "listsize_none";

    String MINIPAY_ACTION_FAIL = "minipay_fail";

    String COMMON_NO_PATIENT = "common_no_patient";

}
