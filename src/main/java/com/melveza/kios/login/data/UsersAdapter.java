/*
 * Binds each Users entry to a users_item_layout row, showing the photo with the avatar placeholder
 * together with the name and class name.
 */
package com.melveza.kios.login.data;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.adapter.SimpleListAdapter;
import com.melveza.kios.framework.utils.AppTools;

import java.util.List;

/**
 * 选择宝贝（账号）列表
 */
public class UsersAdapter extends SimpleListAdapter<Users> {

	public UsersAdapter(Context context, List<Users> list) {
		super(context, R.layout.users_item_layout, list);
	}

	@Override
	protected void bindView(View view, Users bean, int position) {
		// Type "0" selects the avatar placeholder. If the row is recycled, the URL tag makes an
		// older user's download that finishes late count as cancelled instead of showing.
		AppTools.setImageViewAvatar((ImageView) view.findViewById(R.id.users_photo), bean.getPhoto(), "0");
		setText(view, R.id.users_name, bean.getName());
		setText(view, R.id.users_class, bean.getClass_name());
	}
}
