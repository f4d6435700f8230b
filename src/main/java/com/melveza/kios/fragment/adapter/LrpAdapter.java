/*
 * Binds Lrp orders to recordlayout rows showing the fee's name, the order date, the amount (fen
 * divided by 100, two decimals), the order state and its trade number. Only order_state "1" reads
 * as paid. Row taps are handled by the list's item click listener in LrpActivity.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.Lrp;

import java.text.DecimalFormat;
import java.util.List;

public class LrpAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<Lrp> list;

    public LrpAdapter(Context context, List<Lrp> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setData(List<Lrp> list) {
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.recordlayout, null);
            holder.info = (TextView) convertView.findViewById(R.id.info);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.state = (TextView) convertView.findViewById(R.id.state);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            holder.details = (TextView) convertView.findViewById(R.id.details);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Lrp bean = list.get(position);
        holder.info.setText(bean.getProduct_info());
        holder.date.setText(bean.getOrder_date());
        DecimalFormat df = new DecimalFormat("0.00");
        holder.money.setText(df.format(Double.parseDouble(bean.getOrder_price()) / 100));
        if ("1".equals(bean.getOrder_state())) {
            holder.state.setText("缴费成功");
        } else {
            holder.state.setText("缴费失败");
        }
        holder.details.setText("交易号：" + bean.getOrder_tradeNo());
        return convertView;
    }

    private class ViewHolder {
        public TextView date, info, state, money, details;
    }
}
