/*
 * Displays a read-only message with a title and an indented body, and both buttons simply close it
 * without reporting anything back. The two-string constructor supplies the text; onCreate inflates
 * the layout, and initModule wires the buttons and fills in any non-empty strings.
 */
package com.melveza.kios.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melveza.kios.R;

public class ShowContentDialog extends Dialog implements
		android.view.View.OnClickListener {
	private Context context;

	private String title;

	private String contentString;

	private String id;
	private TextView titleTextView;
	private Button confirmBtn, cancleBtn;
	private TextView content;

	/**
	 * Leaves title and content null, so the layout's own text is kept.
	 */
	public ShowContentDialog(Context context) {
		super(context, R.style.category_dialog);
		this.context = context;
	}

	public ShowContentDialog(Activity context, String title, String contentString) {
		super(context, R.style.category_dialog);
		this.context = context;
		this.title = title;
		this.contentString = contentString;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acontent_dialog);
		init();
	}

	private void init() {
		initModule();
		initData();
	}

	private void initModule() {
		titleTextView = (TextView) findViewById(R.id.title);
		confirmBtn = (Button) findViewById(R.id.confirm);
		cancleBtn = (Button) findViewById(R.id.cancle);
		content = (TextView) findViewById(R.id.content);

		cancleBtn.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);

		if (!TextUtils.isEmpty(title)) {
			titleTextView.setText(title);
		}

		if (!TextUtils.isEmpty(contentString)) {
			// Six leading spaces indent the first line of the body.
			content.setText("      " + contentString);
		}
	}

	private void initData() {
	}

	@Override
	public void onClick(View v) {
		// Confirm and cancel behave the same, closing the dialog with no callback.
		if (v == confirmBtn) {
			dismiss();
		}
		if (v == cancleBtn) {

			dismiss();
		}

	}

}
