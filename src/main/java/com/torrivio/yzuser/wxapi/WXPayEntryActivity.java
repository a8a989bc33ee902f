/*
 * Takes the payment result that the WeChat open SDK delivers. onCreate passes the launching intent
 * to the SDK with this class as handler. The SDK then calls onResp, which stores in a static flag
 * whether errCode was zero and closes the screen.
 */
package com.torrivio.yzuser.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrivio.yzuser.app.Constants;

/**
 * WeChat's pay callback: keeps whether the last WeChat payment succeeded, for PayConfirmActivity.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static, so the result outlives this short-lived screen and stays set until the next response
     * overwrites it.
     */
    public static boolean sPaySuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        sPaySuccess = resp.errCode == 0;
        finish();
    }
}
