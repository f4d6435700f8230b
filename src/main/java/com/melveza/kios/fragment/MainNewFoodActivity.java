/*
 * Shows the logged-in user's weekly meal menu. The menu is fetched once, and the screen then
 * switches which meal (breakfast, lunch or dinner) and which weekday is listed. initData takes
 * today's weekday from getWeekDay and a meal from the current hour, then starts the request.
 * onPostExecute stores the returned NewFoodModel and fills the adapter for the chosen meal.
 * Tapping a meal header, or picking a day in the dialog (reported back through mHandler),
 * re-renders from the stored model without another request. Those paths share timeflag, week_num,
 * mWayNum and newFoodModel, and use them to choose what to show.
 */
package com.melveza.kios.fragment;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.NewBFoodAdapter;
import com.melveza.kios.fragment.adapter.NewDFoodAdapter;
import com.melveza.kios.fragment.adapter.NewLFoodAdapter;
import com.melveza.kios.fragment.entity.ClassInfoModel;
import com.melveza.kios.fragment.entity.ImageModel;
import com.melveza.kios.fragment.entity.NewFoodModel;
import com.melveza.kios.fragment.entity.breakfast;
import com.melveza.kios.fragment.entity.dinner;
import com.melveza.kios.fragment.entity.lunch;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.utils.SelectMixModeDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class MainNewFoodActivity extends ActivityBase {
	/**
	 * Each meal list is replaced by the model's list for the chosen day on every render and passed
	 * to its adapter through setData.
	 */
	private List<breakfast> breakfasts;
	private List<dinner> dinners;
	private List<lunch> lunches;
	/**
	 * Replaced by the server response in onPostExecute; until then it is the empty model created
	 * in initData.
	 */
	private NewFoodModel newFoodModel;
	private Button back;
	private LinearLayout breakfast_layout, lunch_layout, dinner_layout;
	private TextView breakfast1, breakfast2, lunch1, lunch2, dinner1, dinner2,
			weekend;
	private ListView listView1, listView2, listView3;
	private NewBFoodAdapter adapterb;
	private NewLFoodAdapter adapterl;
	private NewDFoodAdapter adapterd;
	private String mWay;
	/**
	 * Calendar.DAY_OF_WEEK numbering, 1 for Sunday through 7 for Saturday; the same numbers serve
	 * as class ids in the weekday dialog.
	 */
	private int mWayNum;
	/**
	 * Index into getMeals(), Monday 0 through Sunday 6, so the fetched meals are read as a
	 * Monday-first list.
	 */
	private int week_num;
	/**
	 * "1" selects breakfast, "2" lunch and "3" dinner; it decides which header text and which list
	 * view are visible.
	 */
	private String timeflag;
	private List<ImageModel> imagesImageModels;

	/**
	 * Receives the weekday picked in SelectMixModeDialog; only message code 4368 is handled, and
	 * its obj is the chosen ClassInfoModel.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 4368:
				ClassInfoModel classInfo = (ClassInfoModel) msg.obj;
				weekend.setText(classInfo.getClass_name());
				// class_id holds the Calendar day number, so for example "4" (Wednesday) gives
				// week_num 2; an id outside 1 to 7 leaves week_num unchanged.
				mWayNum = Integer.parseInt(classInfo.getClass_id());
				if (mWayNum == 2) {
					week_num = 0;
				} else if (mWayNum == 3) {
					week_num = 1;
				} else if (mWayNum == 4) {
					week_num = 2;
				} else if (mWayNum == 5) {
					week_num = 3;
				} else if (mWayNum == 6) {
					week_num = 4;
				} else if (mWayNum == 7) {
					week_num = 5;
				} else if (mWayNum == 1) {
					week_num = 6;
				}
				// Redraws the currently selected meal for the new day from the stored model.
				setData();
				break;
			}
		}

	};

	@Override
	protected int setContentViewResId() {
		return R.layout.activity_main_new_food;

	}

	@Override
	protected void findWigetAndListener() {
		this.breakfast_layout = (LinearLayout) getViewById(R.id.breakfast_layout);
		this.lunch_layout = (LinearLayout) getViewById(R.id.lunch_layout);
		this.dinner_layout = (LinearLayout) getViewById(R.id.dinner_layout);
		this.breakfast1 = (TextView) getViewById(R.id.breakfast1);
		this.breakfast2 = (TextView) getViewById(R.id.breakfast2);
		this.lunch1 = (TextView) getViewById(R.id.lunch1);
		this.lunch2 = (TextView) getViewById(R.id.lunch2);
		this.dinner1 = (TextView) getViewById(R.id.dinner1);
		this.dinner2 = (TextView) getViewById(R.id.dinner2);
		this.weekend = (TextView) getViewById(R.id.weekend);
		this.back = (Button) getViewById(R.id.back);
		// All five views route to this activity's onClick, which switches on the view id.
		back.setOnClickListener(this);
		weekend.setOnClickListener(this);
		breakfast_layout.setOnClickListener(this);
		lunch_layout.setOnClickListener(this);
		dinner_layout.setOnClickListener(this);

	}

	@Override
	protected void initData() {
		// getWeekDay also sets mWayNum and week_num as a side effect, so the later render reads
		// today's index.
		weekend.setText(getWeekDay());
		String time = AppTools.getTime("HH");
		// Hour 0 to 23: for example 9 or 10 gives breakfast, 12 gives lunch, and 14 or later gives
		// dinner.
		int hour = Integer.parseInt(time);
		listView1 = (ListView) getViewById(R.id.listview1);
		listView2 = (ListView) getViewById(R.id.listview2);
		listView3 = (ListView) getViewById(R.id.listview3);
		if (hour <= 10) {
			timeflag = "1";
			// The request is started before the lists and adapters below are assigned, and
			// onPostExecute uses those adapters, so its result must be delivered after initData
			// returns.
			taskGetInfo();
		} else if (hour > 10 && hour < 14) {
			timeflag = "2";
			taskGetInfo();
		} else {
			timeflag = "3";
			taskGetInfo();
		}
		breakfasts = new ArrayList<breakfast>();
		lunches = new ArrayList<lunch>();
		dinners = new ArrayList<dinner>();
		newFoodModel=new NewFoodModel();
		adapterb = new NewBFoodAdapter(this, breakfasts);
		adapterl = new NewLFoodAdapter(this, lunches);
		adapterd = new NewDFoodAdapter(this, dinners);
		listView1.setAdapter(adapterb);
		listView2.setAdapter(adapterl);
		listView3.setAdapter(adapterd);
	}

	// 请求当前用户的餐谱
	private void taskGetInfo() {

		// The user id and URL-encoded rank name come from the user held on ScmApplication.
		String url = "http://api.canteen-service.example/api/Food" + "?user_id="
				+ ((ScmApplication) getApplication()).user.getId()
				+ "&rank_name="
				+ Uri.encode(((ScmApplication) getApplication()).user.getRank_name());
		RequestTask task = new RequestTask(this);
		// Id 1 routes the result to case 1 in onPostExecute.
		task.setId(1);
		addTask(task);
		this.progressDialogFlag = true;
		// The TypeToken gives the expected result type, which onPostExecute casts result[0] to.
		task.execute(url, new TypeToken<NewFoodModel>() {
		});
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);

		// On a failed result nothing changes; newFoodModel keeps its previous value.
		if (!this.checkTaskResult(result)) {

			return;
		}
		switch (task.getId()) {
		case 1: {
			newFoodModel = (NewFoodModel) result[0];
			((ScmApplication) getApplication()).food=newFoodModel.getMealNumId();
			// Emptiness is detected by comparing the list's toString with "[]", so an empty meals
			// list shows the toast instead of a menu.
			if (newFoodModel.getMeals().toString().equals("[]") == false
					&& newFoodModel.getMeals().toString() != null) {
				// The selected meal hides its first header text and shows its second, the other
				// two meals do the reverse, and only the selected meal's list view is visible.
				if (timeflag.equals("1")) {
					breakfast1.setVisibility(View.GONE);
					breakfast2.setVisibility(View.VISIBLE);
					lunch1.setVisibility(View.VISIBLE);
					lunch2.setVisibility(View.GONE);
					dinner1.setVisibility(View.VISIBLE);
					dinner2.setVisibility(View.GONE);
					listView1.setVisibility(View.VISIBLE);
					listView2.setVisibility(View.GONE);
					listView3.setVisibility(View.GONE);
					// week_num picks the day, for example Wednesday gives index 2 and so the third
					// entry; a meals list shorter than week_num + 1 makes get throw
					// IndexOutOfBoundsException.
					breakfasts = newFoodModel.getMeals().get(week_num)
							.getBreakfast();
					// A null list leaves the adapter showing whatever it held before.
					if (breakfasts != null) {
						adapterb.setData(breakfasts);
						adapterb.notifyDataSetChanged();
					}
				} else if (timeflag.equals("2")) {
					breakfast1.setVisibility(View.VISIBLE);
					breakfast2.setVisibility(View.GONE);
					lunch1.setVisibility(View.GONE);
					lunch2.setVisibility(View.VISIBLE);
					dinner1.setVisibility(View.VISIBLE);
					dinner2.setVisibility(View.GONE);
					listView1.setVisibility(View.GONE);
					listView2.setVisibility(View.VISIBLE);
					listView3.setVisibility(View.GONE);
					lunches = newFoodModel.getMeals().get(week_num).getLunch();
					if (lunches != null) {
						adapterl.setData(lunches);
						adapterl.notifyDataSetChanged();
					}
				} else if (timeflag.equals("3")) {
					breakfast1.setVisibility(View.VISIBLE);
					breakfast2.setVisibility(View.GONE);
					lunch1.setVisibility(View.VISIBLE);
					lunch2.setVisibility(View.GONE);
					dinner1.setVisibility(View.GONE);
					dinner2.setVisibility(View.VISIBLE);
					listView1.setVisibility(View.GONE);
					listView2.setVisibility(View.GONE);
					listView3.setVisibility(View.VISIBLE);
					dinners = newFoodModel.getMeals().get(week_num).getDinner();
					if (dinners != null) {
						adapterd.setData(dinners);
						adapterd.notifyDataSetChanged();
					}
				}
			} else {
				Toast.makeText(MainNewFoodActivity.this, "当前没有餐普", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}
		default:
			break;
		}
	}

	public String getWeekDay() {

		final Calendar c = Calendar.getInstance();
		// The day is computed in the GMT+8 zone rather than the device zone, so near midnight it
		// can differ from the device's local weekday.
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

		// DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, turned into a string for the
		// comparisons below.
		mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
		if ("1".equals(mWay)) {
			mWay = "星期日";
			mWayNum = 1;
			// Sunday takes the last index, 6, because the meal list starts on Monday.
			week_num = 6;
		} else if ("2".equals(mWay)) {
			mWay = "星期一";
			mWayNum = 2;
			week_num = 0;
		} else if ("3".equals(mWay)) {
			mWay = "星期二";
			mWayNum = 3;
			week_num = 1;
		} else if ("4".equals(mWay)) {
			mWay = "星期三";
			mWayNum = 4;
			week_num = 2;
		} else if ("5".equals(mWay)) {
			mWay = "星期四";
			mWayNum = 5;
			week_num = 3;
		} else if ("6".equals(mWay)) {
			mWay = "星期五";
			mWayNum = 6;
			week_num = 4;
		} else if ("7".equals(mWay)) {
			mWay = "星期六";
			mWayNum = 7;
			week_num = 5;
		}
		return mWay;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.weekend: {
			// Entries are added Sunday first to match Calendar numbering, so dialog position
			// mWayNum - 1 is the current day; for example Wednesday, mWayNum 4, is position 3.
			List<ClassInfoModel> lists = new ArrayList<ClassInfoModel>();
			ClassInfoModel monday = new ClassInfoModel();
			monday.setClass_name("星期一");
			monday.setClass_id("2");
			ClassInfoModel tuesday = new ClassInfoModel();
			tuesday.setClass_name("星期二");
			tuesday.setClass_id("3");
			ClassInfoModel wednesday = new ClassInfoModel();
			wednesday.setClass_name("星期三");
			wednesday.setClass_id("4");
			ClassInfoModel thursday = new ClassInfoModel();
			thursday.setClass_name("星期四");
			thursday.setClass_id("5");
			ClassInfoModel friday = new ClassInfoModel();
			friday.setClass_name("星期五");
			friday.setClass_id("6");
			ClassInfoModel saturday = new ClassInfoModel();
			saturday.setClass_name("星期六");
			saturday.setClass_id("7");
			ClassInfoModel sunday = new ClassInfoModel();
			sunday.setClass_name("星期日");
			sunday.setClass_id("1");
			lists.add(sunday);
			lists.add(monday);
			lists.add(tuesday);
			lists.add(wednesday);
			lists.add(thursday);
			lists.add(friday);
			lists.add(saturday);

			// The picked day comes back as a message to mHandler rather than through a return
			// value.
			new SelectMixModeDialog(MainNewFoodActivity.this, lists, mHandler,
					"请选择", mWayNum - 1).show();
		}
			break;
		case R.id.breakfast_layout:
			breakfast1.setVisibility(View.GONE);
			breakfast2.setVisibility(View.VISIBLE);
			lunch1.setVisibility(View.VISIBLE);
			lunch2.setVisibility(View.GONE);
			dinner1.setVisibility(View.VISIBLE);
			dinner2.setVisibility(View.GONE);
			listView1.setVisibility(View.VISIBLE);
			listView2.setVisibility(View.GONE);
			listView3.setVisibility(View.GONE);
			// Recording the meal here makes a later weekday change in mHandler re-render this same
			// meal.
			timeflag = "1";
			// Before the response arrives this reads the placeholder model from initData.
			if((newFoodModel.getMeals().toString().equals("[]") == false && newFoodModel.getMeals().toString() != null )){
				breakfasts = newFoodModel.getMeals().get(week_num).getBreakfast();
				if (breakfasts != null) {
					adapterb.setData(breakfasts);
					adapterb.notifyDataSetChanged();
				}
			}else{
				Toast.makeText(MainNewFoodActivity.this, "当前没有餐普", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.lunch_layout:
			breakfast1.setVisibility(View.VISIBLE);
			breakfast2.setVisibility(View.GONE);
			lunch1.setVisibility(View.GONE);
			lunch2.setVisibility(View.VISIBLE);
			dinner1.setVisibility(View.VISIBLE);
			dinner2.setVisibility(View.GONE);
			listView1.setVisibility(View.GONE);
			listView2.setVisibility(View.VISIBLE);
			listView3.setVisibility(View.GONE);
			timeflag = "2";
			if((newFoodModel.getMeals().toString().equals("[]") == false && newFoodModel.getMeals().toString() != null)){
				lunches = newFoodModel.getMeals().get(week_num).getLunch();
				if (lunches != null) {
					adapterl.setData(lunches);
					adapterl.notifyDataSetChanged();
				}
			}else{
				Toast.makeText(MainNewFoodActivity.this, "当前没有餐普", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.dinner_layout:
			breakfast1.setVisibility(View.VISIBLE);
			breakfast2.setVisibility(View.GONE);
			lunch1.setVisibility(View.VISIBLE);
			lunch2.setVisibility(View.GONE);
			dinner1.setVisibility(View.GONE);
			dinner2.setVisibility(View.VISIBLE);
			listView1.setVisibility(View.GONE);
			listView2.setVisibility(View.GONE);
			listView3.setVisibility(View.VISIBLE);
			timeflag = "3";
			if((newFoodModel.getMeals().toString().equals("[]") == false && newFoodModel.getMeals().toString() != null)){
				dinners = newFoodModel.getMeals().get(week_num).getDinner();
				if (dinners != null) {
					adapterd.setData(dinners);
					adapterd.notifyDataSetChanged();
				}
			}else{
				Toast.makeText(MainNewFoodActivity.this, "当前没有餐普", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Re-renders from the stored newFoodModel for the current timeflag and week_num, without a
	 * network request; mHandler calls it after a weekday is picked.
	 */
	public void setData(){
		if (timeflag.equals("1")) {
			breakfast1.setVisibility(View.GONE);
			breakfast2.setVisibility(View.VISIBLE);
			lunch1.setVisibility(View.VISIBLE);
			lunch2.setVisibility(View.GONE);
			dinner1.setVisibility(View.VISIBLE);
			dinner2.setVisibility(View.GONE);
			listView1.setVisibility(View.VISIBLE);
			listView2.setVisibility(View.GONE);
			listView3.setVisibility(View.GONE);
			// Uses the same "[]" emptiness test as onPostExecute, so an empty menu shows the toast
			// again on every redraw.
			if((newFoodModel.getMeals().toString().equals("[]") == false && newFoodModel.getMeals().toString() != null)){
				breakfasts = newFoodModel.getMeals().get(week_num).getBreakfast();
				if (breakfasts != null) {
					adapterb.setData(breakfasts);
					adapterb.notifyDataSetChanged();
				}
			}
			else{
				Toast.makeText(MainNewFoodActivity.this, "当前没有餐普", Toast.LENGTH_SHORT).show();
			}
		} else if (timeflag.equals("2")) {
			breakfast1.setVisibility(View.VISIBLE);
			breakfast2.setVisibility(View.GONE);
			lunch1.setVisibility(View.GONE);
			lunch2.setVisibility(View.VISIBLE);
			dinner1.setVisibility(View.VISIBLE);
			dinner2.setVisibility(View.GONE);
			listView1.setVisibility(View.GONE);
			listView2.setVisibility(View.VISIBLE);
			listView3.setVisibility(View.GONE);
			if((newFoodModel.getMeals().toString().equals("[]") == false && newFoodModel.getMeals().toString() != null)){
				lunches = newFoodModel.getMeals().get(week_num).getLunch();
				if (lunches != null) {
					adapterl.setData(lunches);
					adapterl.notifyDataSetChanged();
				}
			}else{
				Toast.makeText(MainNewFoodActivity.this, "当前没有餐普", Toast.LENGTH_SHORT).show();
			}
		} else if (timeflag.equals("3")) {
			breakfast1.setVisibility(View.VISIBLE);
			breakfast2.setVisibility(View.GONE);
			lunch1.setVisibility(View.VISIBLE);
			lunch2.setVisibility(View.GONE);
			dinner1.setVisibility(View.GONE);
			dinner2.setVisibility(View.VISIBLE);
			listView1.setVisibility(View.GONE);
			listView2.setVisibility(View.GONE);
			listView3.setVisibility(View.VISIBLE);
			if((newFoodModel.getMeals().toString().equals("[]") == false && newFoodModel.getMeals().toString() != null )){
				dinners = newFoodModel.getMeals().get(week_num).getDinner();
				if (dinners != null) {
					adapterd.setData(dinners);
					adapterd.notifyDataSetChanged();
				}
			}else{
				Toast.makeText(MainNewFoodActivity.this, "当前没有餐普", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
