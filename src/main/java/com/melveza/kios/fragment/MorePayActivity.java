/*
 * Shows three buttons, and each opens a different payment screen. One Intent created in initData
 * is reused, and each click points it at its target with setClass before starting it.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.melveza.kios.R;
import com.melveza.kios.alipay.PayDemoActivity;
import com.melveza.kios.framework.ActivityBase;
import com.unionpay.uppayplugin.demo.EntryActivity;
import com.weixin.paydemo.PayActivity;

public class MorePayActivity extends ActivityBase{
	private Button un;
	private Button ali;
	private Button wx;
	
	/**
	 * Created in initData, so clicks rely on initData having run first.
	 */
	private Intent i;
	@Override
	protected int setContentViewResId() {
		return R.layout.activity_more_pay;
	}
	@Override
	protected void findWigetAndListener() {
		un = (Button) getViewById(R.id.un);
		ali = (Button) getViewById(R.id.ali);
		wx = (Button) getViewById(R.id.wx);

		un.setOnClickListener(this);
		ali.setOnClickListener(this);
		wx.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		i = new Intent();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_more_pay, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			// The settings item is consumed and does nothing.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wx:
			i.setClass(MorePayActivity.this, PayActivity.class);
			startActivity(i);
			break;
			
		case R.id.un:
			i.setClass(MorePayActivity.this, EntryActivity.class);
			startActivity(i);
			break;
			
		case R.id.ali:
			i.setClass(MorePayActivity.this, PayDemoActivity.class);
			startActivity(i);
			break;

		default:
			break;
		}
	}
}
