package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ComunityModel;
import com.melveza.kios.framework.utils.AppTools;

import java.util.List;

public class CommunicationAdapter extends BaseAdapter {

	private List<ComunityModel> list;
	private LayoutInflater layoutInflater;
	private ComunityModel bean;

	public CommunicationAdapter(Context context, List<ComunityModel> list) {
		layoutInflater = LayoutInflater.from(context);
		this.list = list;
	}

	public void setData(List<ComunityModel> list) {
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
			convertView = layoutInflater.inflate(R.layout.communication_item_layout, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.communication_photo);
			viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.communication_name);
			viewHolder.countTextView = (TextView) convertView.findViewById(R.id.communication_count);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bean = list.get(position);
		AppTools.setImageViewAvatar(viewHolder.imageView, bean.getImage(), "0");
		viewHolder.nameTextView.setText(bean.getName());
		// 有未读消息时才显示数量
		viewHolder.countTextView.setText(bean.getCount());
		viewHolder.countTextView.setVisibility(TextUtils.isEmpty(bean.getCount()) ? View.GONE : View.VISIBLE);
		return convertView;
	}

	private class ViewHolder {
		public ImageView imageView;
		public TextView nameTextView;
		public TextView countTextView;
	}

}
