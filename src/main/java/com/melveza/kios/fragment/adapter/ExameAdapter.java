/*
 * Binds ExaminModel items to examine_item rows, writing the name and rank strings into their text
 * views. Inflating and recycling rows are handled by SimpleListAdapter.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.View;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ExaminModel;

import java.util.List;

/**
 * 学期评价列表：项目和等级
 */
public class ExameAdapter extends SimpleListAdapter<ExaminModel> {
	public ExameAdapter(Context context, List<ExaminModel> list) {
		super(context, R.layout.examine_item, list);
	}

	@Override
	protected void bindView(View view, ExaminModel bean, int position) {
		setText(view, R.id.name, bean.getName());
		setText(view, R.id.rank, bean.getRank());
	}
}
