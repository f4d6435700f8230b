/*
 * Lists class records for one date, starting with today, and opens a detail screen for a tapped
 * record. taskGetInfo builds the query from the logged-in user's class id, rank name and id plus a
 * yyyy-MM-dd date, and its reply, tagged task 1, replaces the list in onPostExecute. Tapping the
 * date text, its layout or the calendar icon opens a DatePickerDialog seeded from dingTime. The
 * picked day is written back to dingTime, turned into a millisecond timestamp, formatted and
 * requested again. The back button and the hardware back key both start MainActivity, cancel
 * pending tasks and finish.
 */
package com.melveza.kios.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.MainEducationListAdapter;
import com.melveza.kios.fragment.entity.ReceiveEducationModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.framework.utils.DateUtil;
import com.melveza.kios.login.MainActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainEducationActivity extends ActivityBase implements AdapterView.OnItemClickListener {

	private TextView date;
	private ListView listView;
	/**
	 * Holds the last picked day, starting at now, so the picker reopens on that day.
	 */
	private Time dingTime;

	private List<ReceiveEducationModel> lists;
	private MainEducationListAdapter adapter;
	private Button backButton;
	private RelativeLayout date_layout;
	private ImageView image_date;

	@Override
	protected int setContentViewResId() {
		return R.layout.main_education_layout;
	}

	@Override
	protected void findWigetAndListener() {
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);

		date = (TextView) getViewById(R.id.date);
		date.setOnClickListener(this);
		listView = (ListView) getViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		image_date = (ImageView) getViewById(R.id.image_date);
		image_date.setOnClickListener(this);

		date_layout = (RelativeLayout) getViewById(R.id.date_layout);
		date_layout.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		dingTime = new Time();
		dingTime.setToNow();
		lists = new ArrayList<ReceiveEducationModel>();
		adapter = new MainEducationListAdapter(MainEducationActivity.this, lists);
		listView.setAdapter(adapter);

		date.setText(AppTools.getTime(DateUtil.yyyy_MM_dd));
		// The label and the query use the same formatted string for today.
		taskGetInfo(AppTools.getTime(DateUtil.yyyy_MM_dd));

	}

	private void taskGetInfo(String date) {
		// Callers pass the date already formatted as DateUtil.yyyy_MM_dd.
		String url = "http://app.example/api/Classroom?class_id=" + ScmApplication.user.getClass_id() + "&date=" + date + "&rank_name=" + ScmApplication.user.getRank_name() + "&user_id=" + ScmApplication.user.getId();
		RequestTask task = new RequestTask(this);
		task.setId(1);
		addTask(task);
		progressDialogFlag = true;
		task.execute(url, new TypeToken<List<ReceiveEducationModel>>() {
		});
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		// A failed request hides the list instead of emptying it; a later success makes it visible
		// again.
		if (!checkTaskResult(result)) {
			listView.setVisibility(View.INVISIBLE);
		} else {
			switch (task.getId()) {
			case 1:
				listView.setVisibility(View.VISIBLE);
				lists.clear();
				// lists now refers to the parsed reply, so onItemClick reads the same items the
				// adapter shows.
				lists = (List<ReceiveEducationModel>) result[0];
				adapter.setData(lists);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(MainEducationActivity.this, MainEducationDetailsActivity.class);
		// MainEducationDetailsActivity reads this extra back with getSerializableExtra("bean").
		intent.putExtra("bean", lists.get(position));
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			Intent i = new Intent();
			i.setClass(MainEducationActivity.this, MainActivity.class);
			startActivity(i);
			cancelAllTasks();
			finish();
			break;
		case R.id.date:
		case R.id.date_layout:
		case R.id.image_date:
			// Time.month and the picker's month are both zero-based, so the values pass through
			// unchanged.
			new DatePickerDialog(this, new DateListener(), dingTime.year, dingTime.month, dingTime.monthDay).show();
			break;
		}
	}

	/**
	 * timestamp is in milliseconds; the formatted day is both shown and sent as the query date.
	 */
	private void setDate(long timestamp) {
		String day = DateUtil.convertDate2String(new Date(timestamp), DateUtil.yyyy_MM_dd);
		date.setText(day);
		taskGetInfo(day);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the down action of the back key is handled here, so the release does not start
		// MainActivity a second time.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			int keyCode = event.getKeyCode();
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				Intent i = new Intent();
				i.setClass(MainEducationActivity.this, MainActivity.class);
				startActivity(i);
				cancelAllTasks();
				finish();
				// The key is not passed to super.dispatchKeyEvent, so the default back handling
				// does not also run.
				return false;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	private class DateListener implements DatePickerDialog.OnDateSetListener {

		public void onDateSet(DatePicker view, int year, int month, int monthDay) {
			dingTime.year = year;
			dingTime.month = month;
			dingTime.monthDay = monthDay;
			// normalize(true) recomputes the fields without the daylight-saving flag and returns
			// the time in milliseconds, which setDate formats back to yyyy-MM-dd.
			setDate(dingTime.normalize(true));
		}
	}

}
