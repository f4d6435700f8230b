/*
 * Passes a dinner list to NewBFoodAdapter, so the rows are bound exactly as breakfast rows.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;

import com.melveza.kios.fragment.entity.dinner;

import java.util.List;

/**
 * 晚餐的菜：图片和菜名
 */
public class NewDFoodAdapter extends NewBFoodAdapter {
	public NewDFoodAdapter(Context context, List<dinner> list) {
		super(context, list);
	}
}
