package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's IWXAPI, which can't be had here (billing through the WeChat app).
 */
public interface IWXAPI
{
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
