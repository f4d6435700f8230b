/*
 * Binds a list of PayInfo payment records to list rows showing name, date, amount, paid or unpaid
 * state, and a sentence listing the record's PayDetail items. Prices arrive as strings in
 * hundredths and are shown divided by 100 with two decimals. getView gives each row's jf area its
 * own AreaListener carrying that row's record and breakdown text. Tapping an unpaid record opens
 * CpActivity with those values, while a paid one only shows a toast. A list must be supplied
 * through the constructor or setData before the list view asks for a count.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.PayInfo;
import com.melveza.kios.framework.utils.AppConfig;
import com.melveza.kios.pay.CpActivity;

import java.text.DecimalFormat;
import java.util.List;

public class PayInfoAdapter extends BaseAdapter {
    /**
     * Used by AreaListener to start CpActivity; both constructors assign it.
     */
    public Context context;
    private LayoutInflater layoutInflater;
    private List<PayInfo> list;
    public static final String TAG = "TAG";

    public PayInfoAdapter(Context context, List<PayInfo> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    /**
     * Scratch fields overwritten by every getView call; each listener receives their current
     * values as constructor arguments, so every row keeps its own record and text.
     */
    private PayInfo bean;
    private String detailsText;

    /**
     * Leaves the list unset, so setData must be called before getCount runs.
     */
    public PayInfoAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }
    public void setData(List<PayInfo> list) {
        this.list = list;
    }
    public void clearData() {
        // Empties the same list object that was handed in, not a copy, then redraws the now empty
        // list.
        list.clear();
        notifyDataSetChanged();
    }
    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row instead of reusing convertView, so each row gets a fresh
        // holder and its own listener.
        ViewHolder holder = new ViewHolder();
        convertView = layoutInflater.inflate(R.layout.recordlayout, null);
        holder.info = (TextView) convertView.findViewById(R.id.info);
        holder.date = (TextView) convertView.findViewById(R.id.date);
        holder.state = (TextView) convertView.findViewById(R.id.state);
        holder.money = (TextView) convertView.findViewById(R.id.money);
        holder.details = (TextView) convertView.findViewById(R.id.details);
//缴费详细
        holder.jf = (RelativeLayout) convertView.findViewById(R.id.jf);
        convertView.setTag(holder);
        bean = list.get(position);
        holder.info.setText(bean.getName());
        holder.date.setText(bean.getDate());
        /*java处理小数点*/
        DecimalFormat df = new DecimalFormat("0.00");
        // The price string is in hundredths, so "12345" shows as 123.45 and "5" as 0.05; a
        // non-numeric string makes parseDouble throw NumberFormatException.
        String result = df.format(Double.parseDouble(bean.getPrice()) / 100);
        holder.money.setText(result + "");
        // Only the state "1" reads as paid; every other value is shown as unpaid.
        if (bean.getState().equals("1")) {
            holder.state.setText("已支付");
        } else {
            holder.state.setText("未支付");
        }
        StringBuffer details = new StringBuffer();
        details.append("缴费说明：其中包含");
        // All details but the last end with a comma and the last ends with a full stop. For
        // example, A priced "1000" and B priced "250" give "…A 10.00元,B 2.50元。". An empty detail
        // list gives the fixed "no description" text instead.
        if (bean.getDetails().size() >= 1) {
            for (int i = 0; i < bean.getDetails().size() - 1; i++) {
                /*java处理小数点*/
                details.append(bean
                        .getDetails()
                        .get(i)
                        .getName()
                        + " "
                        + df.format(Double.parseDouble(bean.getDetails().get(i).getPrice()) / 100) + "元,");
            }
            details.append(bean
                    .getDetails()
                    .get(bean.getDetails().size() - 1)
                    .getName()
                    + " "
                    + df.format(Double.parseDouble(bean.getDetails().get(bean.getDetails().size() - 1)
                    .getPrice()) / 100) + "元。");
            detailsText = new String(details);
            holder.details.setText(detailsText);
        } else {
            detailsText = "缴费说明：暂无内容说明。";
            holder.details.setText(detailsText);
        }
        /*点击事件*/
        holder.jf.setOnClickListener(new AreaListener(bean, detailsText));
        return convertView;
    }

    private class ViewHolder {
        public TextView date, info, state, money, details;//缴费列表参数
        public RelativeLayout jf;//缴费
    }

    /**
     * Holds one row's record and breakdown text so a tap acts on that row, not on whichever record
     * getView bound last.
     */
    class AreaListener implements View.OnClickListener {
        private PayInfo bean;
        private String details;

        public AreaListener(PayInfo bean, String details) {
            this.bean = bean;
            this.details = details;
        }

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.jf:
                    // Uses the same state rule as the row display: "1" blocks a second payment
                    // with a toast.
                    if (bean.getState().equals("1")) {
                        Toast.makeText(AppConfig.getContext(),
                                "该项目已支付过了", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(context, CpActivity.class);
                        intent.putExtra("info", bean.getName());
                        // Passes the raw price string in hundredths, not the formatted amount
                        // shown in the row.
                        intent.putExtra("price", bean.getPrice());
                        /*添加说明*/
                        intent.putExtra("details", details);
                        intent.putExtra("product_id", bean.getProduct_id());
                        context.startActivity(intent);
                    }
                    break;
            }
        }
    }
}
