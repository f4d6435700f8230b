/*
 * Home screen of the app: shows the logged-in user's school name and turns each of six image tiles
 * into a launcher for its own activity. findWigetAndListener binds every tile to this fragment's
 * onClick, which maps the clicked view id to an activity class and starts it through jumpIntent.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.framework.FragmentBase;

public class MainFragment extends FragmentBase {
	//学校名称
	private TextView schoolName;
	//学校概况
	private ImageView schoole; 
	//教务重点
	private ImageView education; 
	//安全监控
	private ImageView examine_info; 
	/**
	 * Tile that opens RearingActivity from onClick.
	 */
	private ImageView intelligence_house; 
	//营养午餐
	private ImageView food; 
	//课程安排
	private ImageView course; 
	
	@Override
	protected void findWigetAndListener() {
		schoolName = (TextView) contentView.findViewById(R.id.title);
		schoole = (ImageView) contentView.findViewById(R.id.schoole);
		education=(ImageView) contentView.findViewById(R.id.education);
		examine_info=(ImageView) contentView.findViewById(R.id.examine_info);
		intelligence_house=(ImageView) contentView.findViewById(R.id.intelligence_house);
		food=(ImageView) contentView.findViewById(R.id.food);
		course=(ImageView) contentView.findViewById(R.id.course);
		
		schoole.setOnClickListener(this);
		education.setOnClickListener(this);
		examine_info.setOnClickListener(this);
		intelligence_house.setOnClickListener(this);
		food.setOnClickListener(this);
		course.setOnClickListener(this);
	}

	@Override
	protected int setContentViewResId() {
		return R.layout.main_fragment_layout;
	}

	@Override
	protected void initData() {
		// ScmApplication.user must already be set when the fragment initialises, since its school
		// name is read here.
		schoolName.setText(ScmApplication.user.getSchoolName());
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.schoole://学校概况
			jumpIntent(MainSchooleActivity.class);
			break;
			
		case R.id.education:
			jumpIntent(MainEducationActivity.class);
			break;
		case R.id.examine_info:
			jumpIntent(SafeActivity.class);
			break;
		case R.id.intelligence_house:
			jumpIntent(RearingActivity.class);
			break;
		// The food tile opens MainNewFoodActivity, not MainFoodActivity.
		case R.id.food:
			jumpIntent(MainNewFoodActivity.class);
			break;
		case R.id.course://课程安排
			jumpIntent(MainTeachingArrangementActivity.class);
			break;
		}
	}
	
	/**
	 * Starts the target with no extras; this fragment's activity is not finished, so back returns
	 * here.
	 */
	private void jumpIntent(Class<?> cls){
		Intent intent=new Intent(getActivity(), cls);
		startActivity(intent);
	}
}
