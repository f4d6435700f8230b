/*
 * Binds MineInfoMessageModel items to mine_info_item rows showing the title and the date, plus an
 * unread marker.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.View;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.MineInfoMessageModel;

import java.util.List;

/**
 * 我的消息列表：标题、日期，未读（state 为 "0"）的显示“未读”
 */
public class MineInfoAdapter extends SimpleListAdapter<MineInfoMessageModel> {
	public MineInfoAdapter(Context context, List<MineInfoMessageModel> list) {
		super(context, R.layout.mine_info_item, list);
	}

	@Override
	protected void bindView(View view, MineInfoMessageModel bean, int position) {
		setText(view, R.id.title, bean.getTitle());
		setText(view, R.id.time, bean.getDate());
		// Only a state of exactly "0" shows the marker. null or any other value hides it, and both
		// cases are set on every bind so recycled rows stay correct.
		view.findViewById(R.id.state).setVisibility("0".equals(bean.getState()) ? View.VISIBLE : View.GONE);
	}
}
