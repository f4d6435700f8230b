/*
 * Binds ReceiveHealthModel items to main_health_item rows: the title goes into its text view and
 * the image is loaded through SimpleListAdapter.setImage. Inflation and reuse come from the base
 * class.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.View;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ReceiveHealthModel;

import java.util.List;

/**
 * 健康知识列表：图片和标题
 */
public class MainHealthListAdapter extends SimpleListAdapter<ReceiveHealthModel> {
	public MainHealthListAdapter(Context context, List<ReceiveHealthModel> list) {
		super(context, R.layout.main_health_item, list);
	}

	@Override
	protected void bindView(View view, ReceiveHealthModel bean, int position) {
		setText(view, R.id.title, bean.getTitle());
		setImage(view, R.id.image, bean.getImage());
	}
}
