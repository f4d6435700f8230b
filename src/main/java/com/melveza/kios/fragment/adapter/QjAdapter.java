/*
 * Binds QjModel leave records to qj_item rows. Recycled row views are reused through a ViewHolder
 * kept as the view's tag, so the view lookups run only once per inflated row. Each bind sets an
 * icon from the leave type, shows the student and date, and maps the result code to a status
 * label. Each status label has its own colour, read from resources through AppConfig's context. A
 * list must be given through the constructor or setData before getCount is called.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.QjModel;
import com.melveza.kios.framework.utils.AppConfig;

import java.util.List;

public class QjAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<QjModel> list;
    public QjAdapter(Context context, List<QjModel> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
    }
    private QjModel bean;
    /**
     * Assigns only the inflater, so setData must follow before the adapter is attached.
     */
    public QjAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
    }
    public void setData(List<QjModel> list) {

        this.list = list;

    }
    /**
     * Clears the caller's list object in place, then redraws.
     */
    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row, so it is inflated and its holder cached. Otherwise
        // the holder saved in the tag is reused, which needs every recycled view to come from this
        // adapter.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.qj_item, null);
            holder.titleTextView = (TextView) convertView.findViewById(R.id.title);
            holder.dateTextView = (TextView) convertView.findViewById(R.id.time);
            holder.statusTextView = (TextView) convertView.findViewById(R.id.status);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearlayout);
            holder.imageView=(ImageView)convertView.findViewById(R.id.type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bean = list.get(position);
        // Type "1" is personal leave; any other value gets the sick-leave icon.
        if (bean.getType().equals("1")){//事假
            holder.imageView.setBackgroundResource(R.drawable.qj_event);
        }else {//病假
            holder.imageView.setBackgroundResource(R.drawable.qj_dis);
        }

        holder.titleTextView.setText(bean.getStudent());
        holder.dateTextView.setText(bean.getDate());

       // Result "0" is pending, "1" approved and "2" rejected. Each sets both text and colour,
       // with the colours taken from the application context rather than the inflater's.
       if (bean.getResult().equals("0")){
            holder.statusTextView.setText("待审核");
            holder.statusTextView.setTextColor(AppConfig.getContext().getResources().getColor(R.color.dsh));
        }
        else if (bean.getResult().equals("1")){
            holder.statusTextView.setText("已通过");
           holder.statusTextView.setTextColor(AppConfig.getContext().getResources().getColor(R.color.ytg));
       }
        // A plain if rather than else-if, but the three codes are distinct strings, so at most one
        // branch applies.
        if (bean.getResult().equals("2")){
            holder.statusTextView.setText("未通过");
            holder.statusTextView.setTextColor(AppConfig.getContext().getResources().getColor(R.color.wtg));
        }
        return convertView;
    }

    private class ViewHolder {
        public TextView titleTextView, dateTextView, statusTextView;
        public LinearLayout linearLayout;
        public ImageView imageView;
    }
}
