/*
 * Shows the installed app's version name and sends typed feedback to a backend endpoint.
 * Committing non-empty text calls sendInfo, which queues a RequestTask with id 23. onPostExecute
 * matches that id, clears the field on a "success" reply and otherwise asks the user to submit
 * again.
 */
package com.melveza.kios.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SlideAboutActivity extends ActivityBase{
	
	public static final String TAG = "TAG";
	private EditText editText;
	private TextView about_text;
	private Button backButton;
	private Button feedButton;

	@Override
	protected int setContentViewResId() {
		return R.layout.about;
	}

	@Override
	protected void findWigetAndListener() {
		about_text = (TextView) findViewById(R.id.about_text);
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		feedButton = (Button) findViewById(R.id.commit);
		feedButton.setOnClickListener(this);
		editText = (EditText) findViewById(R.id.content);
	}

	@Override
	protected void initData() {
	
		// getVersion returns "" on failure, leaving only the label's prefix.
		String version=getVersion();
		about_text.setText("当前版本号："+version);
	}


	
	

	public void sendInfo(String info) {
		try {
			// The rank name and feedback text are URL-encoded as UTF-8, so spaces, Chinese text or
			// '&' cannot break the query string; the ids are appended unencoded.
			// ScmApplication.user must be set before this runs.
			String url = "http://app.backend.example/api/Feedback?user_id="+ScmApplication.user.getId()+"&rank_name="+URLEncoder.encode(ScmApplication.user.getRank_name(), "utf-8")+"&memo="+URLEncoder.encode(info, "utf-8")+"&parent_id="+ScmApplication.user.getParent_id();
			Log.i(TAG, url);
			RequestTask task = new RequestTask(this);
			// onPostExecute uses id 23 to recognise this request's reply.
			task.setId(23);
			addTask(task);
			progressDialogFlag = true;
			task.execute(url, new TypeToken<String>() {
			});
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		// Results that fail checkTaskResult are dropped silently; only a reply exactly equal to
		// "success" counts as success.
		if (this.checkTaskResult(result)) {
			switch (task.getId()) {
			case 23:
				if (result[0].equals("success")) {
					editText.setText("");
					Toast.makeText(SlideAboutActivity.this, "提交成功！",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(SlideAboutActivity.this, "请重新提交！",
							Toast.LENGTH_SHORT).show();
				}
				break;

			}

		}

	}
	/**
	 * Reads this package's versionName from PackageManager; any exception is printed and ""
	 * returned.
	 */
	public String getVersion() {
	        try {
	        	PackageManager manager = this.getPackageManager();
	            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
	            String version = info.versionName;
	            return version;
	        } catch (Exception e) {
	            e.printStackTrace();
	            return "";
	        }
	    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			AppTools.dismissSoftKey(v);
			finish();
			break;
		case R.id.commit:
			if (!TextUtils.isEmpty(editText.getText().toString())) {
				sendInfo(editText.getText().toString());
			} else {
				Toast.makeText(SlideAboutActivity.this, "请填写内容！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
		
	}
}
