package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.CurriculumsList;

import java.util.List;

/**
 * 课程安排左侧的星期列表，选中的一天高亮
 */
public class MainCourseListAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private List<CurriculumsList> list;
	private int visible = -1;

	public MainCourseListAdapter(Context context, List<CurriculumsList> list) {
		this.layoutInflater = LayoutInflater.from(context);
		this.list = list;
	}

	/**
	 * 设置选中的一天
	 */
	public void setVisible(int position) {
		this.visible = position;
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
			convertView = layoutInflater.inflate(R.layout.main_course_item, null);
		}
		TextView week = (TextView) convertView.findViewById(R.id.week);
		week.setText(list.get(position).getWeek());
		week.setSelected(position == visible);
		return convertView;
	}
}
