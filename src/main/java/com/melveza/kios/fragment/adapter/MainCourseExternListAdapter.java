package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.Curriculums;

import java.util.List;

/**
 * 课程安排右侧一天的课程：时间和课程名
 */
public class MainCourseExternListAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private List<Curriculums> list;

	public MainCourseExternListAdapter(Context context, List<Curriculums> list) {
		this.layoutInflater = LayoutInflater.from(context);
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
			convertView = layoutInflater.inflate(R.layout.main_course_extern_item, null);
		}
		((TextView) convertView.findViewById(R.id.time)).setText(list.get(position).getTime());
		((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getName());
		return convertView;
	}
}
