/*
 * Shows one payment record, passed in the launching intent as a serialized Lrp under the key "a".
 * initData fills in the trade number, date, amount, status and product text. It then builds a
 * description from the record's detail items. The back button only finishes the activity.
 */
package com.melveza.kios.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.Lrp;
import com.melveza.kios.framework.ActivityBase;

import java.text.DecimalFormat;

public class RpActivity extends ActivityBase {
    private Button button;
    private TextView content;
    private TextView tradeNoView;
    private TextView time;
    private TextView money,style,product_info;
    private String formattedPrice;
   
    private Lrp lrp;
    @Override
    protected int setContentViewResId() {
        return R.layout.activity_rp;
    }

    @Override
    protected void findWigetAndListener() {
        tradeNoView= (TextView) this.getViewById(R.id.jy);
        time = (TextView) this.getViewById(R.id.time);
        money = (TextView) this.getViewById(R.id.money);
        style = (TextView) this.getViewById(R.id.style);
        product_info=(TextView) this.getViewById(R.id.product_info);
        content= (TextView) this.getViewById(R.id.content);
        button= (Button) this.getViewById(R.id.back);
        button.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // The intent must carry an Lrp under "a", because every field below is read from it.
        lrp = (Lrp) getIntent().getSerializableExtra("a");
        DecimalFormat df = new DecimalFormat("0.00");
        tradeNoView.setText(lrp.getOrder_tradeNo());
        time.setText(lrp.getOrder_date());
        // The stored price string is divided by 100 and formatted with two decimals, so "1234"
        // shows as "12.34".
        formattedPrice = df.format(Double.parseDouble(lrp.getOrder_price())/100);
        money.setText(formattedPrice);
        // Only the state "1" shows the payment-succeeded text. Any other value shows payment
        // failed.
        if(lrp.getOrder_state().equals("1")){
            style.setText("缴费成功");
        }else{
            style.setText("缴费失败");
        }
        product_info.setText(lrp.getProduct_info());
        StringBuffer s=new StringBuffer();
        s.append("缴费说明：其中包含");
        // Joins each detail as its name plus its amount in the same divided-by-100 form, with a
        // comma between items and a full stop after the last. Items A at "150" and B at "2000"
        // give "缴费说明：其中包含A1.50元,B20.00元。".
        if(lrp.getDetails().size()>=1) {
            // The loop stops one short of the end so that the last item is appended separately
            // with the closing mark.
            for (int i = 0; i < lrp.getDetails().size()-1; i++) {
                s.append(lrp.getDetails().get(i).getName());
                s.append(df.format(Double.parseDouble(lrp.getDetails().get(i).getPrice()) / 100));
                s.append("元,");
            }
            s.append(lrp.getDetails().get(lrp.getDetails().size()-1).getName());
            s.append(df.format(Double.parseDouble(lrp.getDetails().get(lrp.getDetails().size()-1).getPrice()) / 100));
            s.append("元。");
            content.setText(new String(s));
        }else{
            // With no details, a fixed text saying there is no description is shown instead.
            content.setText("缴费说明：暂无内容说明。");
        }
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
