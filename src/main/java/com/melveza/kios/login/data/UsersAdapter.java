package com.melveza.kios.login.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.framework.utils.AppTools;

import java.util.List;

/**
 * 选择宝贝（账号）列表
 */
public class UsersAdapter extends BaseAdapter {

	private List<Users> list;
	private LayoutInflater layoutInflater;

	public UsersAdapter(Context context, List<Users> list) {
		layoutInflater = LayoutInflater.from(context);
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
			convertView = layoutInflater.inflate(R.layout.users_item_layout, null);
			viewHolder.users_photo = (ImageView) convertView.findViewById(R.id.users_photo);
			viewHolder.users_name = (TextView) convertView.findViewById(R.id.users_name);
			viewHolder.users_class = (TextView) convertView.findViewById(R.id.users_class);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		Users bean = list.get(position);
		AppTools.setImageViewAvatar(viewHolder.users_photo, bean.getPhoto(), "0");
		viewHolder.users_name.setText(bean.getName());
		viewHolder.users_class.setText(bean.getClass_name());
		return convertView;
	}

	private class ViewHolder {
		public ImageView users_photo;
		public TextView users_name;
		public TextView users_class;
	}

}
