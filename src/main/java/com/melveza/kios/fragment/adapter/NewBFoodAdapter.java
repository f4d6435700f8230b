package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.breakfast;
import com.melveza.kios.framework.utils.AppTools;

import java.util.List;

/**
 * 早餐的菜：图片和菜名（午餐、晚餐的适配器与它相同）
 */
public class NewBFoodAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private List<? extends breakfast> list;

	public NewBFoodAdapter(Context context, List<? extends breakfast> list) {
		this.layoutInflater = LayoutInflater.from(context);
		this.list = list;
	}

	public void setData(List<? extends breakfast> list) {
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
			convertView = layoutInflater.inflate(R.layout.new_food_item, null);
		}
		breakfast bean = list.get(position);
		AppTools.setImageViewAvatar((ImageView) convertView.findViewById(R.id.image), bean.getUp_img(), "1");
		((TextView) convertView.findViewById(R.id.name)).setText(bean.getIm_name());
		return convertView;
	}
}
