/*
 * Binds SafeModel entries from a SafeAllModel to more_safe_item rows: the type, time and parent
 * rank as text, and the image through SimpleListAdapter.setImage.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.View;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.SafeAllModel;
import com.melveza.kios.fragment.entity.SafeModel;

/**
 * 安全接送：一天的入园、离园记录
 */
public class MoreSafeListAdapter extends SimpleListAdapter<SafeModel> {
	public MoreSafeListAdapter(Context context, SafeAllModel model) {
		super(context, R.layout.more_safe_item, model.getLists());
	}

	/**
	 * Unwraps the SafeAllModel and swaps in its list. The caller still has to call
	 * notifyDataSetChanged to redraw.
	 */
	public void setData(SafeAllModel model) {
		setData(model.getLists());
	}

	@Override
	protected void bindView(View view, SafeModel bean, int position) {
		setText(view, R.id.type, bean.getType());
		setText(view, R.id.time, bean.getTime());
		setText(view, R.id.name, bean.getParent_rank());
		setImage(view, R.id.image, bean.getImage());
	}
}
