package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ReceiveHealthModel;
import com.melveza.kios.framework.utils.AppTools;

import java.util.List;

/**
 * 健康知识列表：图片和标题
 */
public class MainHealthListAdapter extends BaseAdapter {
	private List<ReceiveHealthModel> list;
	private LayoutInflater layoutInflater;
	private ReceiveHealthModel bean;

	public MainHealthListAdapter(Context context, List<ReceiveHealthModel> list) {
		layoutInflater = LayoutInflater.from(context);
		this.list = list;
	}

	public void setData(List<ReceiveHealthModel> list) {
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
			convertView = layoutInflater.inflate(R.layout.main_health_item, null);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bean = list.get(position);
		viewHolder.title.setText(bean.getTitle());
		AppTools.setImageViewAvatar(viewHolder.image, bean.getImage(), "1");
		return convertView;
	}

	private class ViewHolder {
		public ImageView image;
		public TextView title;
	}
}
