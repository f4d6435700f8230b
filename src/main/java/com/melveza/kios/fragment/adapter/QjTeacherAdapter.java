/*
 * Binds QjModel leave records to qj_item rows for a teacher's list, reusing row views through a
 * ViewHolder stored as the view's tag. It matches QjAdapter's mapping of type to icon and of
 * result code "0", "1" or "2" to pending, approved or rejected text. Unlike QjAdapter, it gives
 * every row the course_morning background and leaves the status text colour unchanged. The list
 * must be supplied through the constructor or setData before getCount runs.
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

import java.util.List;

public class QjTeacherAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<QjModel> list;
    public QjTeacherAdapter(Context context, List<QjModel> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
    }
    private QjModel bean;
    public QjTeacherAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
    }
    public void setData(List<QjModel> list) {

        this.list = list;

    }
    /**
     * Empties the list that was passed in, not a copy, and refreshes the view.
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
        // Inflates and caches lookups only for new rows; recycled rows take their holder from the
        // tag.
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
        // Set on every bind, so every row, new or recycled, shows the same background.
        holder.linearLayout.setBackgroundResource(R.drawable.course_morning);
        // "1" selects the personal-leave icon; any other type falls to the sick-leave icon.
        if (bean.getType().equals("1")){//事假
            holder.imageView.setBackgroundResource(R.drawable.qj_event);
        }else {//病假
            holder.imageView.setBackgroundResource(R.drawable.qj_dis);
        }

        holder.titleTextView.setText(bean.getStudent());
        holder.dateTextView.setText(bean.getDate());

        // Only the label changes here; the text colour stays whatever the layout defines.
        if (bean.getResult().equals("0")){
            holder.statusTextView.setText("待审核");
        }
        else if (bean.getResult().equals("1")){
            holder.statusTextView.setText("已通过");
        }
        if (bean.getResult().equals("2")){
            holder.statusTextView.setText("未通过");
        }
        return convertView;
    }

    private class ViewHolder {
        public TextView titleTextView, dateTextView, statusTextView;
        public LinearLayout linearLayout;
        public ImageView imageView;
    }
}
