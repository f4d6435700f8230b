/*
 * Binds breakfast dishes to new_food_item rows: the image from getUp_img and the name from
 * getIm_name. The lunch and dinner adapters reuse this binding unchanged.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.View;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.breakfast;

import java.util.List;

/**
 * 早餐的菜：图片和菜名（午餐、晚餐的适配器与它相同）
 */
public class NewBFoodAdapter extends SimpleListAdapter<breakfast> {
	/**
	 * The wildcard list type is what lets the lunch and dinner adapters pass their own lists to
	 * this constructor.
	 */
	public NewBFoodAdapter(Context context, List<? extends breakfast> list) {
		super(context, R.layout.new_food_item, list);
	}

	@Override
	protected void bindView(View view, breakfast bean, int position) {
		setImage(view, R.id.image, bean.getUp_img());
		setText(view, R.id.name, bean.getIm_name());
	}
}
