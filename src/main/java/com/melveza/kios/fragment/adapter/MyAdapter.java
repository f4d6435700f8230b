/*
 * Binds the class's pupils (ComunityModel) to roll-call rows: name, today's state and a check box.
 * Which rows are checked is kept by position in the static map getIsSelected, which the attendance
 * fragment reads and writes; setData fills it with false for every row.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ComunityModel;

import java.util.HashMap;
import java.util.List;

public class MyAdapter extends SimpleListAdapter<ComunityModel> {
	private static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

	public MyAdapter(List<ComunityModel> list, Context context) {
		super(context, R.layout.teacher_attendance_item, list);
		setData(list);
	}

	@Override
	public void setData(List<? extends ComunityModel> list) {
		super.setData(list);
		isSelected.clear();
		for (int i = 0; i < list.size(); i++) {
			isSelected.put(i, false);
		}
	}

	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	@Override
	protected void bindView(View view, ComunityModel bean, int position) {
		// 行的 ViewHolder 也给考勤界面点行时切换勾选用
		ViewHolder holder = (ViewHolder) view.getTag();
		if (holder == null) {
			holder = new ViewHolder();
			holder.nameTextView = (TextView) view.findViewById(R.id.name);
			holder.statusTextView = (TextView) view.findViewById(R.id.status);
			holder.cb = (CheckBox) view.findViewById(R.id.cb);
			view.setTag(holder);
		}
		holder.nameTextView.setText(bean.getName());
		// "none" 未到，"am" 已到校，"pm" 已离校
		if (bean.getStatus().equals("am")) {
			holder.statusTextView.setText("已到校");
		} else if (bean.getStatus().equals("pm")) {
			holder.statusTextView.setText("已离校");
		} else {
			holder.statusTextView.setText("未到");
		}
		holder.cb.setChecked(isSelected.get(position));
	}

	public class ViewHolder {
		public TextView nameTextView, statusTextView;
		public CheckBox cb;
	}
}
