/*
 * Screen that shows activity_fp and closes when its back button is tapped; initData has nothing to
 * load.
 */
package com.melveza.kios.pay;

import android.view.View;
import android.widget.Button;

import com.melveza.kios.R;
import com.melveza.kios.framework.ActivityBase;

/**
 * 支付失败页面
 */
public class FpActivity extends ActivityBase
{
    private Button button;

    @Override
    protected int setContentViewResId()
    {
        return R.layout.activity_fp;
    }

    @Override
    protected void findWigetAndListener()
    {
        button = (Button) getViewById(R.id.back);
        button.setOnClickListener(this);
    }

    @Override
    protected void initData()
    {
    }

    @Override
    public void onClick(View v)
    {
        // Matches by view id, so any clicked view with the back id finishes the screen.
        if (v.getId() == R.id.back)
        {
            finish();
        }
    }
}
