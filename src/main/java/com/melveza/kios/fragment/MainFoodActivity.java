/*
 * Shows one day's breakfast, lunch and dinner menus. initData first gets today's weekday through
 * getWeekDay, which sets mWayNum, and then requests the whole week's menus. onPostExecute rotates
 * the list so that index mWayNum - 1 holds that day, then fills the three lists through setData.
 * Tapping the weekday label opens a selection dialog whose result comes back through mHandler; it
 * switches to the chosen day from the loaded listFood without a new request. The back button and
 * the hardware back key both open MainActivity, cancel pending tasks and finish.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.entity.ClassInfoModel;
import com.melveza.kios.fragment.entity.MainFoodModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.MyListView;
import com.melveza.kios.login.MainActivity;
import com.melveza.kios.utils.SelectMixModeDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/****************************************
 * 功能说明: 每日食谱
 * 
 *****************************************/
public class MainFoodActivity extends ActivityBase {

	private Button backButton;
	private TextView weekend;
	private MyListView breakfast_listview, lunch_listview, dinner_listview;

	private ArrayAdapter<String> adapterB;
	private ArrayAdapter<String> adapterL;
	private ArrayAdapter<String> adapterD;

	/**
	 * Text of the day shown in the weekend label, written only by getWeekDay.
	 */
	private String mWay;
	/**
	 * Calendar-style day number, 1 for Sunday up to 7 for Saturday; mWayNum - 1 indexes listFood
	 * after its rotation and is also the preselected row of the day dialog.
	 */
	private int mWayNum;

	/**
	 * One MainFoodModel per day; replaced by the server result in onPostExecute, so it stays empty
	 * until a request succeeds.
	 */
	private List<MainFoodModel> listFood = new ArrayList<MainFoodModel>();

	/**
	 * 处理星期选择结果
	 */
	Handler mHandler = new Handler() {

		// mHandler is handed to SelectMixModeDialog in onClick; a message with what 4368 carrying
		// a ClassInfoModel in obj changes the shown day.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 4368:// 选择星期
				ClassInfoModel info = (ClassInfoModel) msg.obj;
				weekend.setText(info.getClass_name());
				// class_id values are set in onClick with the same 1 to 7 numbering as getWeekDay,
				// so "4" selects index 3.
				mWayNum = Integer.parseInt(info.getClass_id());
				// Before the week has loaded, listFood is empty, so only the label changes and the
				// menus stay as they were.
				if (listFood.size() >= mWayNum
						&& listFood.get(mWayNum - 1) != null) {
					setData(listFood.get(mWayNum - 1));
				}
				break;
			}
		}
	};

	@Override
	protected int setContentViewResId() {
		return R.layout.main_food_layout;
	}

	@Override
	protected void findWigetAndListener() {
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		weekend = (TextView) getViewById(R.id.weekend);
		weekend.setOnClickListener(this);
		breakfast_listview = (MyListView) getViewById(R.id.breakfast_listview);
		lunch_listview = (MyListView) getViewById(R.id.lunch_listview);
		dinner_listview = (MyListView) getViewById(R.id.dinner_listview);
	}

	@Override
	protected void initData() {

		// Must run before the request result arrives, because onPostExecute reads the mWayNum set
		// here.
		weekend.setText(getWeekDay());
		taskGetInfoList();
	}

	/**
	 * 请求接口数据
	 */
	private void taskGetInfoList() {
		// The rank name is URL-encoded since it is free text; the user id is appended as is.
		String url = "http://kiosk-server.example/api/Food?"
				+ "user_id=" + ScmApplication.user.getId() + "&rank_name="
				+ Uri.encode(ScmApplication.user.getRank_name()) + "&userAgent=android";

		RequestTask task = new RequestTask(this);
		task.setId(0);
		// Registering the task lets cancelAllTasks stop it when the screen is left.
		this.addTask(task);
		progressDialogFlag = true;
		// The TypeToken tells RequestTask to parse the body as a List<MainFoodModel>, which
		// onPostExecute casts back from result[0].
		task.execute(url, new TypeToken<List<MainFoodModel>>() {
		});
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		if (this.checkTaskResult(result)) {
			listFood.clear();
			listFood = (List<MainFoodModel>) result[0];
			// 将最后一项（星期日）移到最前
			if (listFood.size() > 0) {
				listFood.add(0, listFood.get(listFood.size() - 1));
				listFood.remove(listFood.size() - 1);
			}
			// The size check keeps a shorter list from being read past its end.
			if (listFood.size() >= mWayNum && listFood.get(mWayNum - 1) != null) {
				setData(listFood.get(mWayNum - 1));
			}
		}
	}
	
	
	/**
	 * 存放数据
	 * 
	 * @param mainFoodModel
	 */
	private void setData(MainFoodModel mainFoodModel) {
		// Each meal is one string with "<br/>" between dishes; splitting gives one food_item row
		// per dish, and an empty meal string yields a single empty row.
		adapterB = new ArrayAdapter<String>(this, R.layout.food_item,
				mainFoodModel.getBreakfast().split("<br/>"));
		adapterL = new ArrayAdapter<String>(this, R.layout.food_item,
				mainFoodModel.getLunch().split("<br/>"));
		adapterD = new ArrayAdapter<String>(this, R.layout.food_item,
				mainFoodModel.getDinner().split("<br/>"));

		breakfast_listview.setAdapter(adapterB);
		lunch_listview.setAdapter(adapterL);
		dinner_listview.setAdapter(adapterD);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			Intent i = new Intent();
			i.setClass(MainFoodActivity.this, MainActivity.class);
			startActivity(i);
			cancelAllTasks();
			this.finish();
			break;
		case R.id.weekend:
			// Sunday goes first with id "1" so each dialog row index equals its day number minus
			// one, matching the mWayNum - 1 passed as the initial selection.
			List<ClassInfoModel> lists = new ArrayList<ClassInfoModel>();

			ClassInfoModel m1 = new ClassInfoModel();
			m1.setClass_name("星期一");
			m1.setClass_id("2");
			ClassInfoModel m2 = new ClassInfoModel();
			m2.setClass_name("星期二");
			m2.setClass_id("3");
			ClassInfoModel m3 = new ClassInfoModel();
			m3.setClass_name("星期三");
			m3.setClass_id("4");
			ClassInfoModel m4 = new ClassInfoModel();
			m4.setClass_name("星期四");
			m4.setClass_id("5");
			ClassInfoModel m5 = new ClassInfoModel();
			m5.setClass_name("星期五");
			m5.setClass_id("6");
			ClassInfoModel m6 = new ClassInfoModel();
			m6.setClass_name("星期六");
			m6.setClass_id("7");
			ClassInfoModel m7 = new ClassInfoModel();
			m7.setClass_name("星期日");
			m7.setClass_id("1");
			lists.add(m7);
			lists.add(m1);
			lists.add(m2);
			lists.add(m3);
			lists.add(m4);
			lists.add(m5);
			lists.add(m6);
			SelectMixModeDialog dialog = new SelectMixModeDialog(
					MainFoodActivity.this, lists, mHandler, "请选择", mWayNum - 1);
			dialog.show();
			break;
		}

	}

	/**
	 * 获取当前时间是星期几
	 * 
	 * @return
	 */
	public String getWeekDay() {
		Calendar ca = Calendar.getInstance();
		// The day is read in GMT+8 rather than the device zone, so near midnight it can differ
		// from the device's local date.
		ca.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		// DAY_OF_WEEK is always 1 to 7, so exactly one branch below replaces the digit with the
		// day name and sets mWayNum to the same number.
		mWay = String.valueOf(ca.get(Calendar.DAY_OF_WEEK));
		if ("1".equals(mWay)) {
			mWay = "星期日";
			mWayNum = 1;
		} else if ("2".equals(mWay)) {
			mWay = "星期一";
			mWayNum = 2;
		} else if ("3".equals(mWay)) {
			mWay = "星期二";
			mWayNum = 3;
		} else if ("4".equals(mWay)) {
			mWay = "星期三";
			mWayNum = 4;
		} else if ("5".equals(mWay)) {
			mWay = "星期四";
			mWayNum = 5;
		} else if ("6".equals(mWay)) {
			mWay = "星期五";
			mWayNum = 6;
		} else if ("7".equals(mWay)) {
			mWay = "星期六";
			mWayNum = 7;
		}
		return mWay;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent();
			i.setClass(MainFoodActivity.this, MainActivity.class);
			startActivity(i);
			cancelAllTasks();
			this.finish();
			// The back press is consumed here without calling super; other keys and other actions
			// still go through super.
			return false;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	

}
