/*
 * Adds nothing to CommunicationAdapter, so rows show the same avatar, name and unread count.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;

import com.melveza.kios.fragment.entity.ComunityModel;

import java.util.List;

/**
 * 沟通分组里的联系人列表，行同 CommunicationAdapter
 */
public class MainCommunicationTeacherExternListAdapter extends CommunicationAdapter {

	public MainCommunicationTeacherExternListAdapter(Context context, List<ComunityModel> list) {
		super(context, list);
	}

}
