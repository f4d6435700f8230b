/*
 * Adds nothing to ShowContentDialog; it only passes the activity, title and content through.
 */
package com.melveza.kios.fragment.adapter;

import android.app.Activity;

import com.melveza.kios.utils.ShowContentDialog;

/**
 * 消息详情对话框：即 ShowContentDialog（标题和内容）
 */
public class MineInfoDialog extends ShowContentDialog {
	public MineInfoDialog(Activity context, String title, String content) {
		super(context, title, content);
	}
}
