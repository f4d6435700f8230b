package com.tencent.mm.sdk.modelpay;

/**
 * Stand-in for the WeChat SDK's PayReq, which can't be had here (billing through WeChat): the
 * fields of a pay request handed to IWXAPI.sendReq.
 */
public class PayReq
{
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
