/*
 * Base class for list adapters that use one row layout. getView inflates layoutId only when no
 * recycled view is supplied, then calls the subclass's bindView with the item at that position.
 * setText and setImage are the shared helpers for filling a row. setData swaps the list without
 * notifying, so callers must call notifyDataSetChanged themselves.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveza.kios.framework.utils.AppTools;

import java.util.List;

/**
 * 列表适配器的共同部分：持有列表，用同一个行布局，由子类填一行
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private int layoutId;
	/**
	 * Only the reference is stored. getCount and getItem read this list directly on every call.
	 */
	private List<? extends T> list;

	public SimpleListAdapter(Context context, int layoutId, List<? extends T> list) {
		this.layoutInflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		this.list = list;
	}

	public void setData(List<? extends T> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids change whenever the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A new row is inflated only when there is no view to recycle. bindView must therefore
			// reset every view state it ever changes.
			convertView = layoutInflater.inflate(layoutId, null);
		}
		bindView(convertView, list.get(position), position);
		return convertView;
	}

	/**
	 * 把一项填进它的行
	 */
	protected abstract void bindView(View view, T bean, int position);

	protected static void setText(View view, int id, String text) {
		((TextView) view.findViewById(id)).setText(text);
	}

	/**
	 * Every image loaded through this helper passes the flag "1" to AppTools.setImageViewAvatar.
	 */
	protected static void setImage(View view, int id, String url) {
		AppTools.setImageViewAvatar((ImageView) view.findViewById(id), url, "1");
	}
}
