/*
 * Binds Lrp orders to recordlayout rows showing the fee's name, the order date, the amount (fen
 * divided by 100, two decimals), the order state and its trade number. Only order_state "1" reads
 * as paid. Row taps are handled by the list's item click listener in LrpActivity.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.View;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.Lrp;

import java.text.DecimalFormat;
import java.util.List;

public class LrpAdapter extends SimpleListAdapter<Lrp> {
	public LrpAdapter(Context context, List<Lrp> list) {
		super(context, R.layout.recordlayout, list);
	}

	@Override
	protected void bindView(View view, Lrp bean, int position) {
		setText(view, R.id.info, bean.getProduct_info());
		setText(view, R.id.date, bean.getOrder_date());
		DecimalFormat df = new DecimalFormat("0.00");
		setText(view, R.id.money, df.format(Double.parseDouble(bean.getOrder_price()) / 100));
		setText(view, R.id.state, "1".equals(bean.getOrder_state()) ? "缴费成功" : "缴费失败");
		setText(view, R.id.details, "交易号：" + bean.getOrder_tradeNo());
	}
}
