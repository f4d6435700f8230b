package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask, which can't be had here: billing through the Alipay app
 * and Alipay's servers. It pays nothing: every order string gets the answer "4000" (payment
 * failed), in the result string form resultStatus={...};result={...};memo={...}.
 */
public class PayTask
{
    public PayTask(Activity activity)
    {
    }

    /** Called off the main thread like the real call; the order is never paid. */
    public String pay(String orderInfo)
    {
        return "resultStatus={4000};result={};memo={支付宝不可用，订单未支付}";
    }
}
