/*
 * Requests trip-log positions for one fixed device id and a fixed time window as soon as
 * ActivityBase calls initData, with the progress dialog flag raised. The response is parsed as a
 * List of TripLogPosition. onPostExecute hands the result to the base class, then logs one marker
 * sequence on success and another on failure.
 */
package com.amap.location.demo;

import android.util.Log;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.TripLogPosition;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;

import java.util.List;

/**
 * 足迹数据请求测试
 */
public class TestFootActivity extends ActivityBase {
	public static final String TAG = "Tagg";
	@Override
	protected int setContentViewResId() {
		return  R.layout.activity_test_foot;
	}

	@Override
	protected void findWigetAndListener() {

	}

	@Override
	protected void initData(){
		taskGetdata();
	}
	public void taskGetdata(){
		Log.i(TAG, "2");
		// The space between date and time in both query values is written as %20.
		String url = "https://app.example/api/TripLog" + "?gps_id=" + "52041610813938" + "&time_start=" + "2015/4/1%200:0:00" + "&time_end=" + "2015/4/1%2017:0:00";
		RequestTask task = new RequestTask(this);
		task.setId(0);
		addTask(task);
		progressDialogFlag = true;
		task.execute(url, new TypeToken<List<TripLogPosition>>(){});

	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		Log.i(TAG, "6");
		if (checkTaskResult(result)) {
			switch (task.getId()) {
			case 0://足迹数据
				Log.i(TAG, "3");
				Log.i(TAG, "4");
				break;
			}
		} else {
			Log.i(TAG, "5");
		}
		
	}
	@Override
	public void onClick(View v) {
	}

}
