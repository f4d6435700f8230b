/*
 * Shows a notice that the user's child has entered or left a named electronic fence, built from
 * the "type" and "name" intent extras. The acknowledge view stops the vibration held in
 * MyIntentService's static vibrator and then closes the screen.
 */
package com.melveza.kios.fragment;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.location.demo.MyIntentService;
import com.melveza.kios.R;
import com.melveza.kios.framework.ActivityBase;

public class DialogActivity extends ActivityBase{
	public static final String TAG = "Tagg";
	private RelativeLayout button;
	private String type;
	private String Name;
	private TextView content;
	@Override
	protected int setContentViewResId() {
		return R.layout.activity_dialog;
	}

	@Override
	protected void findWigetAndListener() {
		// Touches outside the window do not finish the activity.
		setFinishOnTouchOutside(false);
		button = (RelativeLayout) findViewById(R.id.know);
		content = (TextView) findViewById(R.id.content);
		type = (String) getIntent().getExtras().get("type");
		Name = (String) getIntent().getExtras().get("name");
		StringBuffer s=new StringBuffer("您的孩子已经");
		// Any type other than "in" is reported as leaving the fence.
		if(type.equals("in"))
		{
			s.append("进入了");
			s.append(Name+"电子围栏");
			content.setText(new String(s));
		}else{
			s.append("离开了");
			s.append(Name+"电子围栏");
			content.setText(new String(s));
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The vibration is stopped before the screen closes.
				MyIntentService.vibrator.cancel();
				finish();
			}
		});

	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_dialog, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
