/*
 * Binds SchoolNewListModel items to school_news_item rows showing an image, the title and the
 * date.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.SchoolNewListModel;
import com.melveza.kios.framework.utils.AppTools;

import java.util.List;

/**
 * 学校新闻列表：图片、标题、日期
 */
public class SchoolNewsListAdapter extends SimpleListAdapter<SchoolNewListModel> {
	public SchoolNewsListAdapter(Context context, List<SchoolNewListModel> list) {
		super(context, R.layout.school_news_item, list);
	}

	@Override
	protected void bindView(View view, SchoolNewListModel bean, int position) {
		// Unlike setImage, this call passes R.drawable.news_pic as a fourth argument to
		// AppTools.setImageViewAvatar, along with the flag "1".
		AppTools.setImageViewAvatar((ImageView) view.findViewById(R.id.image), bean.getImage(), "1", R.drawable.news_pic);
		setText(view, R.id.title, bean.getTitle());
		setText(view, R.id.date, bean.getDate());
	}
}
