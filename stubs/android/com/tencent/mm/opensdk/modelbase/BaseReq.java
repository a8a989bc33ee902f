package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK's request base (a payment provider, not available here).
 */
public abstract class BaseReq {
}
