package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory, which can't be had here: billing through the WeChat
 * app, which is not on this device. Its IWXAPI takes any app id and hands no request on: sendReq
 * answers false, so nothing is ever paid.
 */
public class WXAPIFactory
{
    public static IWXAPI createWXAPI(Context context, String appId)
    {
        return new IWXAPI()
        {
            @Override
            public boolean registerApp(String id)
            {
                return id != null;
            }

            @Override
            public boolean sendReq(PayReq req)
            {
                return false;
            }
        };
    }
}
