package com.weixin.paydemo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for WeChat Pay's demo screen, which can't be had here (vendor sample code, billing
 * through WeChat): a plain screen that says so.
 */
public class PayActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("微信支付示例（此处不可用）");
        setContentView(text);
    }
}
