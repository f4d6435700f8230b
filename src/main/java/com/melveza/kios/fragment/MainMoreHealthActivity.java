/*
 * Shows the signed-in user's latest temperature and weight on a two-screen swipeable layout, with
 * a row of dot indicators under it. initData fills in the name and avatar, wires the dots and
 * arrows, and starts one request. onPostExecute stores the response in model and posts message 18
 * to mHandler, which fills in the readings and status labels. Swipes and taps on dots or arrows
 * all go through setCurPoint, which keeps mCurSel, the dots and the per-screen hint views in step.
 */
package com.melveza.kios.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.entity.TemparetureModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.utils.OnViewChangeListener;
import com.melveza.kios.utils.SwitchLayout;

public class MainMoreHealthActivity extends ActivityBase {
	private Button back;
	ImageView head;


	/** 保存小圆点的图片 */
	ImageView[] mImageView;
	/** 保存屏幕的个数 */
	int mViewCount;
	/** 记录当前选中位置 */
	int mCurSel;
	SwitchLayout switchLayout;
	LinearLayout linearLayout;

	TextView temperatureText;
	TextView weightText;
	TextView temperatureStatus;
	TextView weightStatus;

	TextView tw;
	TextView tz;
	ImageView twj;
	ImageView tzc;

	ImageView right;
	ImageView left;

	TextView sname;
	TextView time;

	private TemparetureModel model;

	/**
	 * Built with the no-argument constructor while the activity is created, so it runs on that
	 * thread's looper. Message 18 reads the model field, which onPostExecute sets just before
	 * sending it.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 18:
				temperatureText.setText(model.getTempareture()+"℃");
				weightText.setText(model.getWeight()+"Kg");
				time.setText(model.getTime());
				//体温状态
				if(!TextUtils.isEmpty(model.getTempareture())){
				float te =Float.parseFloat(model.getTempareture());
				// Above 37.5 shows the fever label and at or below 35 a placeholder. Readings in
				// between leave whatever status text the layout already has.
				if(te > 37.5){
					temperatureStatus.setText("发热");
				}else if(te <= 35){
					temperatureStatus.setText("...");
				}
				}else{
					temperatureText.setText("℃");
					temperatureStatus.setText("...");
				}
				//体重状态
				if(!TextUtils.isEmpty(model.getHeight())){
					if(!TextUtils.isEmpty(model.getWeight())){
				// Height is in centimetres and is divided by 100 before squaring, giving BMI in kg
				// per square metre. For example, 20 kg at 110 cm gives 20 / 1.21 ≈ 16.5, which
				// falls in the first, underweight band.
				double bmi = Double.parseDouble(model.getWeight())/(Double.parseDouble(model.getHeight())/100*(Double.parseDouble(model.getHeight())/100));
				if(bmi < 18.5){
					weightStatus.setText("偏瘦");
					tz.setText("你的宝贝偏瘦哦, 需要多加营养");
				}else if(bmi >= 18.5 && bmi < 24.0){
					weightStatus.setText("正常");
					tz.setText("你的宝贝体重正常, 需要继续保持哦");
					}else if(bmi >= 24.0 && bmi < 28.0){
					weightStatus.setText("偏胖");
					tz.setText("你的宝贝偏胖哦, 需要多加运动");
					}else if(bmi >= 28.0){
					weightStatus.setText("肥胖");
					tz.setText("你的宝贝有点胖哦, 需要注意减肥哦");
					}
					}
					
				}else{
					weightText.setText("Kg");
					weightStatus.setText("...");
					tz.setText("记得在个人信息里填写孩子的身高哦");
				}
				break;

			default:
				break;
			}
		}

	};

	@Override
	protected int setContentViewResId() {
		return R.layout.activity_main_more_health;
	}

	@Override
	protected void findWigetAndListener() {
		switchLayout = (SwitchLayout) getViewById(R.id.switchLayoutID);
		linearLayout = (LinearLayout) getViewById(R.id.linerLayoutID);
		temperatureText = (TextView) getViewById(R.id.a);
		weightText = (TextView) getViewById(R.id.b);
		temperatureStatus = (TextView) getViewById(R.id.a2);
		weightStatus = (TextView) getViewById(R.id.b2);
		tw = (TextView) getViewById(R.id.tw);
		tz = (TextView) getViewById(R.id.tz);
		right = (ImageView) getViewById(R.id.right);
		left = (ImageView) getViewById(R.id.left);
		twj = (ImageView) getViewById(R.id.twj);
		tzc = (ImageView) getViewById(R.id.tzc);
		head = (ImageView) getViewById(R.id.head);
		sname = (TextView) getViewById(R.id.sname);
		time = (TextView) getViewById(R.id.time);
		back = (Button) getViewById(R.id.back);
		back.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// 设置头像
		AppTools.setImageViewAvatar(head, ScmApplication.user.getPhoto(), "0");
		taskGetdata();
		sname.setText(ScmApplication.user.getName());
		// There is one dot per child screen. The dots are read from linearLayout by index, so it
		// needs at least as many ImageView children as switchLayout has.
		mViewCount = switchLayout.getChildCount();
		mImageView = new ImageView[mViewCount]; // 将小圆点图片的个数设置为图片View的个数
		for (int i = 0; i < mViewCount; i++) {
			mImageView[i] = (ImageView) linearLayout.getChildAt(i);
			mImageView[i].setEnabled(true);
			mImageView[i].setOnClickListener(new MOnClickListener());
			mImageView[i].setTag(i);
		}
		mCurSel = 0;
		mImageView[mCurSel].setEnabled(false);

		// 绑定切换界面监听器
		switchLayout.setOnViewChangeListener(new MOnViewChangeListener());
		right.setOnClickListener(new MOnClickListener());
		left.setOnClickListener(new MOnClickListener());
		// The arrows carry fixed positions, so right always jumps to screen 1 and left to screen
		// 0, rather than stepping from the current screen.
		right.setTag(1);
		left.setTag(0);
	}

	public void taskGetdata() {
		String url = "http://app.kiosk.example/api/Tempareture?user_id="
				+ ScmApplication.user.getId() + "&rank_name="
				+ ScmApplication.user.getRank_name();
		RequestTask reqTask = new RequestTask(this);
		reqTask.setId(0);
		addTask(reqTask);
		progressDialogFlag = true;
		reqTask.execute(url,
				new TypeToken<TemparetureModel>() {
				});
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {

		super.onPostExecute(task, result);

		// Only the request tagged with id 0 in taskGetdata is handled, and the view update is
		// handed to mHandler.
		if (checkTaskResult(result)) {
			switch (task.getId()) {

			case 0:
				model = (TemparetureModel) result[0];
				mHandler.obtainMessage(18).sendToTarget();
				break;
			default:
				break;
			}

		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back:
			finish();
			break;

		}
	}

	/**
	 * 设置当前的点背景和相应的View背景
	 * 
	 * @param position
	 */
	private void setCurPoint(int position) {
		// Ignores positions outside 0..mViewCount-1 and repeats of the current one, so callers can
		// pass any index.
		if (position < 0 || position > mViewCount - 1 || mCurSel == position) {
			return;
		}
		if (position == 0) {
			tw.setVisibility(View.VISIBLE);
			tz.setVisibility(View.GONE);
			twj.setVisibility(View.VISIBLE);
			tzc.setVisibility(View.GONE);
		} else if (position == 1) {
			tw.setVisibility(View.GONE);
			tz.setVisibility(View.VISIBLE);
			twj.setVisibility(View.GONE);
			tzc.setVisibility(View.VISIBLE);
		}
		mImageView[mCurSel].setEnabled(true);
		mImageView[position].setEnabled(false);

		mCurSel = position;
	}

	/**
	 * 绑定监听器实现类
	 */
	private class MOnViewChangeListener implements OnViewChangeListener {

		@Override
		public void onViewChange(int view) {
			System.out.println("view:--" + view);
			if (view >= 0) {
				if (mCurSel == view) {
					return;
				}
				// Swiping past the last screen closes the activity. setCurPoint then returns at
				// once, because the index is out of range.
				if (view > mViewCount - 1) {
					System.out.println("finish activity");
					finish();
				}
				setCurPoint(view);
			}
		}
	}

	/**
	 *小圆点的监听器
	 */
	private class MOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The tag is the screen index set in initData for the dots and arrows. The dot is
			// updated first, then the layout scrolls to match.
			int position = (Integer) v.getTag();
			System.out.println("pos:--" + position);
			setCurPoint(position);
			switchLayout.snapToScreen(position);
		}
	}
}
