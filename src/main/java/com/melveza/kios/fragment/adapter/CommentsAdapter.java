/*
 * Binds each comment to one text row as coloured HTML: the sender's name in orange, an optional
 * "回复" and receiver name, then a colon and the comment text. Every user value passes through
 * escape before it goes into the markup, so characters such as < or & appear as text rather than
 * as tags.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.entity.Comments;

import java.util.List;

public class CommentsAdapter extends BaseAdapter {

	private List<Comments> list;
	private LayoutInflater layoutInflater;
	private Comments bean;
	private String html;

	public CommentsAdapter(Context context, List<Comments> list) {
		layoutInflater = LayoutInflater.from(context);
		this.list = list;
	}

	public void setData(List<Comments> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Rows are inflated only when no recycled view is given. The ViewHolder kept in the view's
		// tag spares later binds the findViewById call.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.course_item_layout1,null);
			viewHolder.titleTextView = (TextView) convertView
					.findViewById(R.id.content1234);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// bean and html are fields but only carry the current row's values during this call.
		bean = list.get(position);
		StringBuffer builder = new StringBuffer();
		builder.append("<font color= '#FF8800'>" + escape(bean.getSend_user_name())
				+ "</font>");
		if (bean.getReceive_user_name() != null) {
			// The reply part is added only when the receiver name is not null, not "", not a
			// single space and not the logged-in user's real name. For example, sender A, receiver
			// B and comment hi give A回复B:hi, while a receiver equal to the current user gives
			// A:hi.
			if (!bean.getReceive_user_name().equals(" ")
					&& !bean.getReceive_user_name().equals("")
					&& !ScmApplication.user.getReal_name().equals(
							bean.getReceive_user_name())) {
				builder.append("<font color= 'black'>回复</font>");
				builder.append("<font color= '#FF8800'>"
						+ escape(bean.getReceive_user_name()) + "</font>");
			}
		}
		builder.append("<font color= 'black'>:</font>");
		builder.append("<font color= 'black'>" + escape(bean.getComment()) + "</font>");
		html = new String(builder);
		viewHolder.titleTextView.setText(Html.fromHtml(html));
		return convertView;
	}

	private static String escape(String text) {
		// String.valueOf turns null into the text "null", so htmlEncode always receives a string.
		return TextUtils.htmlEncode(String.valueOf(text));
	}

	private class ViewHolder {
		public TextView titleTextView;
		public ImageView imageView;
	}

}
