/*
 * Payment request parameters for an order, with its trade number and body.
 */
package com.torrivio.yzuser.model;

public class OrderChannelInfoBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageid;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String signType;
    public String trade_no;
    public String body;

    /**
     * Builds multi-line text with appid, partnerid, prepayid, noncestr, timestamp and sign, one
     * per line. packageid, signType, trade_no and body are left out.
     */
    @Override
    public String toString() {
        return "微信支付请求参数---------\n" +
                "appid:"+appid +"\n"+
                "partnerid:"+partnerid +"\n"+
                "prepayid:"+prepayid +"\n"+
                "noncestr:"+noncestr +"\n"+
                "timestamp:"+timestamp +"\n"+
                "sign:"+sign +"\n-------------";

    }
}
