/*
 * Binds ReceiveRearingModel categories to knowing_item rows: the image goes through
 * SimpleListAdapter.setImage and the title into its text view. Row inflation and reuse come from
 * the base class.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.View;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ReceiveRearingModel;

import java.util.List;

/**
 * 育儿知识分类列表：图片和分类名
 */
public class KnowingListAdapter extends SimpleListAdapter<ReceiveRearingModel> {
	public KnowingListAdapter(Context context, List<ReceiveRearingModel> list) {
		super(context, R.layout.knowing_item, list);
	}

	@Override
	protected void bindView(View view, ReceiveRearingModel bean, int position) {
		setImage(view, R.id.image, bean.getImage());
		setText(view, R.id.title, bean.getTitle());
	}
}
