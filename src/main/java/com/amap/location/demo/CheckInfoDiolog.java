/*
 * Dialog with one text field. Confirm hands the typed value to the caller's Handler as message
 * what 1, after the constructor has stored the caller's tag in a static field, and cancel only
 * closes it.
 */
package com.amap.location.demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melveza.kios.R;

public class CheckInfoDiolog extends Dialog implements View.OnClickListener {
	private Handler handler;
	/**
	 * Shared by all instances: each constructor overwrites it, and receivers such as BabyActivity
	 * read it to learn which field the text is for.
	 */
	public static String id;
	private TextView confim;
	private EditText phone;
	private TextView cancel;
	public CheckInfoDiolog(Context context, Handler handler,String id) {
		super(context, R.style.category_dialog1);
		this.handler = handler;
		CheckInfoDiolog.id = id;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkinfo_dialog);
		confim = (TextView) findViewById(R.id.confim);
		cancel = (TextView) findViewById(R.id.cancel);
		phone = (EditText) findViewById(R.id.phone);
		confim.setOnClickListener(this);
		cancel.setOnClickListener(this);
		init();
	}

	private void init() {
		initModule();
	}

	private void initModule() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			dismiss();
			break;
		case R.id.confim:
			// The text is sent as typed, with no trimming or check, so an empty field sends an
			// empty string.
			String num = phone.getText().toString();
			final Message msg = handler.obtainMessage();
			msg.what = 1;
			msg.obj = num;
			handler.sendMessage(msg);
			dismiss();
			break;

		}
	}

}
