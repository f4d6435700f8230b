/*
 * Binds ComunityModel contacts to communication_item_layout rows: the avatar is loaded through
 * AppTools with the flag "0", followed by the name and the unread count.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ComunityModel;
import com.melveza.kios.framework.utils.AppTools;

import java.util.List;

/**
 * 沟通的联系人列表：头像、名字和未读消息数
 */
public class CommunicationAdapter extends SimpleListAdapter<ComunityModel> {
	public CommunicationAdapter(Context context, List<ComunityModel> list) {
		super(context, R.layout.communication_item_layout, list);
	}

	@Override
	protected void bindView(View view, ComunityModel bean, int position) {
		AppTools.setImageViewAvatar((ImageView) view.findViewById(R.id.communication_photo), bean.getImage(), "0");
		setText(view, R.id.communication_name, bean.getName());
		// 有未读消息时才显示数量
		setText(view, R.id.communication_count, bean.getCount());
		// Visibility is set on every bind, because a recycled row may still show a previous
		// contact's count. A null or empty count hides the view.
		view.findViewById(R.id.communication_count).setVisibility(TextUtils.isEmpty(bean.getCount()) ? View.GONE : View.VISIBLE);
	}
}
