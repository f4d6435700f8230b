/*
 * Shows each geofence as a row with its name and an alarm label chosen from its type.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.GenFence;

import java.util.List;

public class GenFenceAdapter extends BaseAdapter {

	private List<GenFence> list;
	private LayoutInflater layoutInflater;
	private GenFence bean;
	private String text;

	public GenFenceAdapter(Context context, List<GenFence> list) {
		layoutInflater = LayoutInflater.from(context);
		this.list = list;
	}

	public void setData(List<GenFence> list) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A recycled row keeps its ViewHolder in the tag, so the two text views are looked up only
		// once per inflated row.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.genfen_item_layout,
					null);
			viewHolder.genfen_name = (TextView) convertView
					.findViewById(R.id.genfen_name);
			viewHolder.genfen_type = (TextView) convertView
					.findViewById(R.id.genfen_type);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bean = list.get(position);
		viewHolder.genfen_name.setText(bean.getName());
		// Type "in" shows the enter-fence alarm label and "out" the leave-fence label. Any other
		// value, including "", shows the enter-and-leave label. getType must not return null,
		// since equals is called on it.
		if (bean.getType().equals("in")) {
			viewHolder.genfen_type.setText("进入围栏报警");
		} else if (bean.getType().equals("out")) {
			viewHolder.genfen_type.setText("出去围栏报警");
		} else {
			viewHolder.genfen_type.setText("进出围栏报警");
		}
		return convertView;
	}

	private class ViewHolder {
		public TextView genfen_name;
		public TextView genfen_type;
	}

}
