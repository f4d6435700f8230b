/*
 * Binds one day's Curriculums entries to main_course_extern_item rows, writing the time and the
 * course name into their text views. Inflation and reuse come from SimpleListAdapter.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.View;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.Curriculums;

import java.util.List;

/**
 * 课程安排右侧一天的课程：时间和课程名
 */
public class MainCourseExternListAdapter extends SimpleListAdapter<Curriculums> {
	public MainCourseExternListAdapter(Context context, List<Curriculums> list) {
		super(context, R.layout.main_course_extern_item, list);
	}

	@Override
	protected void bindView(View view, Curriculums bean, int position) {
		setText(view, R.id.time, bean.getTime());
		setText(view, R.id.name, bean.getName());
	}
}
