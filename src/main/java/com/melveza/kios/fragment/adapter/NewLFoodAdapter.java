/*
 * Passes a lunch list to NewBFoodAdapter, so the rows are bound exactly as breakfast rows.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;

import com.melveza.kios.fragment.entity.lunch;

import java.util.List;

/**
 * 午餐的菜：图片和菜名
 */
public class NewLFoodAdapter extends NewBFoodAdapter {
	public NewLFoodAdapter(Context context, List<lunch> list) {
		super(context, list);
	}
}
