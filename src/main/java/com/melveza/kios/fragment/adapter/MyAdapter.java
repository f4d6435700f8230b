/*
 * Binds the class's pupils (ComunityModel) to roll-call rows: name, today's state and a check box.
 * Which rows are checked is kept by position in the static map getIsSelected, which the attendance
 * fragment reads and writes; setData fills it with false for every row.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ComunityModel;

import java.util.HashMap;
import java.util.List;

public class MyAdapter extends BaseAdapter {
    private static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    private LayoutInflater layoutInflater;
    private List<ComunityModel> list;
    private ComunityModel bean;
    public MyAdapter(List<ComunityModel> list, Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        setData(list);
    }
    public void setData(List<ComunityModel> list) {
        this.list = list;
        isSelected.clear();
        for (int i = 0; i < list.size(); i++) {
            isSelected.put(i, false);
        }
    }
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.teacher_attendance_item, null);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.name);
            holder.statusTextView = (TextView) convertView.findViewById(R.id.status);
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bean = list.get(position);
        holder.nameTextView.setText(bean.getName());
        // "none" 未到，"am" 已到校，"pm" 已离校
        if (bean.getStatus().equals("am")) {
            holder.statusTextView.setText("已到校");
        } else if (bean.getStatus().equals("pm")) {
            holder.statusTextView.setText("已离校");
        } else {
            holder.statusTextView.setText("未到");
        }
        holder.cb.setChecked(isSelected.get(position));
        return convertView;
    }

    public class ViewHolder {
        public TextView nameTextView, statusTextView;
        public CheckBox cb;
    }
}
