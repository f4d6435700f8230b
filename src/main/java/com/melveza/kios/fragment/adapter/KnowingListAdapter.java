package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ReceiveRearingModel;
import com.melveza.kios.framework.utils.AppTools;

import java.util.List;

/**
 * 育儿知识分类列表：图片和分类名
 */
public class KnowingListAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private List<ReceiveRearingModel> list;

	public KnowingListAdapter(Context context, List<ReceiveRearingModel> list) {
		this.layoutInflater = LayoutInflater.from(context);
		this.list = list;
	}

	public void setData(List<ReceiveRearingModel> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.knowing_item, null);
		}
		AppTools.setImageViewAvatar((ImageView) convertView.findViewById(R.id.image), list.get(position).getImage(), "1");
		((TextView) convertView.findViewById(R.id.title)).setText(list.get(position).getTitle());
		return convertView;
	}
}
