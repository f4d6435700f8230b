package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ExaminModel;

import java.util.List;

/**
 * 学期评价列表：项目和等级
 */
public class ExameAdapter extends BaseAdapter {
	private List<ExaminModel> list;
	private LayoutInflater layoutInflater;
	private ExaminModel bean;

	public ExameAdapter(Context context, List<ExaminModel> list) {
		layoutInflater = LayoutInflater.from(context);
		this.list = list;
	}

	public void setData(List<ExaminModel> list) {
		this.list = list;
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
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.examine_item, null);
			viewHolder.name = (TextView) convertView.findViewById(R.id.name);
			viewHolder.rank = (TextView) convertView.findViewById(R.id.rank);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bean = list.get(position);
		viewHolder.name.setText(bean.getName());
		viewHolder.rank.setText(bean.getRank());
		return convertView;
	}

	private class ViewHolder {
		public TextView name, rank;
	}
}
