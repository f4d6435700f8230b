package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.SafeAllModel;
import com.melveza.kios.fragment.entity.SafeModel;
import com.melveza.kios.framework.utils.AppTools;

/**
 * 安全接送：一天的入园、离园记录
 */
public class MoreSafeListAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private SafeAllModel model;

	public MoreSafeListAdapter(Context context, SafeAllModel model) {
		this.layoutInflater = LayoutInflater.from(context);
		this.model = model;
	}

	public void setData(SafeAllModel model) {
		this.model = model;
	}

	@Override
	public int getCount() {
		return model.getLists().size();
	}

	@Override
	public Object getItem(int position) {
		return model.getLists().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.more_safe_item, null);
		}
		SafeModel bean = model.getLists().get(position);
		((TextView) convertView.findViewById(R.id.type)).setText(bean.getType());
		((TextView) convertView.findViewById(R.id.time)).setText(bean.getTime());
		((TextView) convertView.findViewById(R.id.name)).setText(bean.getParent_rank());
		AppTools.setImageViewAvatar((ImageView) convertView.findViewById(R.id.image), bean.getImage(), "1");
		return convertView;
	}
}
