/*
 * Displays a payment result from four string extras in the launching intent: "out_trade_no",
 * "price", "details" and "time". The back button only finishes the activity.
 */
package com.melveza.kios.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.framework.ActivityBase;

public class SpActivity extends ActivityBase {
    private Button button;
    private TextView content;
    private TextView tradeNoView,time,money;
    @Override
    protected int setContentViewResId() {
        return R.layout.activity_sp;
    }

    @Override
    protected void findWigetAndListener() {
        tradeNoView= (TextView) this.getViewById(R.id.jy);
        time= (TextView) this.getViewById(R.id.time);
        money=(TextView) this.getViewById(R.id.money);
        content= (TextView) this.getViewById(R.id.content);
        button= (Button) this.getViewById(R.id.back);
        button.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Values are shown exactly as the sender put them, with no parsing, so the price appears
        // however the caller formatted it.
        tradeNoView.setText(getIntent().getStringExtra("out_trade_no"));
        money.setText(getIntent().getStringExtra("price"));
        content.setText(getIntent().getStringExtra("details"));
        time.setText(getIntent().getStringExtra("time"));
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
