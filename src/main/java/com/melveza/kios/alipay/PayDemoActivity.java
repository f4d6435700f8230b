/*
 * Shows the activity_pay_demo layout; the activity has no state, listeners or other behavior.
 */
package com.melveza.kios.alipay;

import android.app.Activity;
import android.os.Bundle;

import com.melveza.kios.R;

/**
 * 支付宝支付示例页面
 */
public class PayDemoActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_demo);
    }
}
