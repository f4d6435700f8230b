/*
 * Binds CurriculumsList days to main_course_item rows showing the week name, and marks the row at
 * the stored position as selected.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.View;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.CurriculumsList;

import java.util.List;

/**
 * 课程安排左侧的星期列表，选中的一天高亮
 */
public class MainCourseListAdapter extends SimpleListAdapter<CurriculumsList> {
	public MainCourseListAdapter(Context context, List<CurriculumsList> list) {
		super(context, R.layout.main_course_item, list);
	}

	/**
	 * -1 matches no position, because positions start at 0, so no row is highlighted until
	 * setVisible is called.
	 */
	private int visible = -1;

	/**
	 * 设置选中的一天
	 */
	public void setVisible(int position) {
		this.visible = position;
	}

	@Override
	protected void bindView(View view, CurriculumsList bean, int position) {
		setText(view, R.id.week, bean.getWeek());
		// Selection is set on every bind, which clears a recycled row's old highlight. setVisible
		// does not notify, so a change shows only when rows are bound again.
		view.findViewById(R.id.week).setSelected(position == visible);
	}
}
