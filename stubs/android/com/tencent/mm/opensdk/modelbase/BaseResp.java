package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK's response (a payment provider, not available here).
 * errCode 0 is paid, -2 cancelled.
 */
public class BaseResp {
    public int errCode;
}
