package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.SchoolNewListModel;
import com.melveza.kios.framework.utils.AppTools;

import java.util.List;

/**
 * 学校新闻列表：图片、标题、日期
 */
public class SchoolNewsListAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private List<SchoolNewListModel> list;

	public SchoolNewsListAdapter(Context context, List<SchoolNewListModel> list) {
		this.layoutInflater = LayoutInflater.from(context);
		this.list = list;
	}

	public void setData(List<SchoolNewListModel> list) {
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.school_news_item, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SchoolNewListModel bean = list.get(position);
		AppTools.setImageViewAvatar(holder.image, bean.getImage(), "1", R.drawable.news_pic);
		holder.title.setText(bean.getTitle());
		holder.date.setText(bean.getDate());
		return convertView;
	}

	private class ViewHolder {
		public ImageView image;
		public TextView title, date;
	}
}
