package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.MineInfoMessageModel;

import java.util.List;

/**
 * 我的消息列表：标题、日期，未读（state 为 "0"）的显示“未读”
 */
public class MineInfoAdapter extends BaseAdapter {
	private List<MineInfoMessageModel> list;
	private LayoutInflater layoutInflater;
	private MineInfoMessageModel bean;

	public MineInfoAdapter(Context context, List<MineInfoMessageModel> list) {
		layoutInflater = LayoutInflater.from(context);
		this.list = list;
	}

	public void setData(List<MineInfoMessageModel> list) {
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
			convertView = layoutInflater.inflate(R.layout.mine_info_item, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.time = (TextView) convertView.findViewById(R.id.time);
			viewHolder.state = (TextView) convertView.findViewById(R.id.state);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bean = list.get(position);
		viewHolder.title.setText(bean.getTitle());
		viewHolder.time.setText(bean.getDate());
		viewHolder.state.setVisibility("0".equals(bean.getState()) ? View.VISIBLE : View.GONE);
		return convertView;
	}

	private class ViewHolder {
		public TextView title, time, state;
	}
}
