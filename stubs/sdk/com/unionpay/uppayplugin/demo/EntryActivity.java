package com.unionpay.uppayplugin.demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for UnionPay's plugin demo screen, which can't be had here (vendor sample code,
 * billing through UnionPay): a plain screen that says so.
 */
public class EntryActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("银联支付示例（此处不可用）");
        setContentView(text);
    }
}
