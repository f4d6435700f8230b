/*
 * Shows the class's curriculum plan as two linked lists: groups on the left, and on the right the
 * entries of the highlighted group. initData sends one request (task 0) for the user's class. On
 * reply, the left adapter is built, the first group is highlighted and its entries fill the right
 * list. The plan image is loaded into a thumbnail that opens a gallery, or the thumbnail is hidden
 * when there is no image. The back button and the hardware back key both open MainActivity, cancel
 * pending tasks and finish.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.MainCourseExternListAdapter;
import com.melveza.kios.fragment.adapter.MainCourseListAdapter;
import com.melveza.kios.fragment.entity.CurriculumsList;
import com.melveza.kios.fragment.entity.MainCourseModels;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.login.MainActivity;
import com.melveza.kios.photo.GalleryLoadingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师端 教授安排
 * 
 */
public class MainTeachingArrangementActivity extends ActivityBase implements
		AdapterView.OnItemClickListener {
	private Button backButton; // 返回按钮
	private ListView leftListview;
	private ListView rightListView;
	/**
	 * Starts empty and is replaced by the parsed reply; onItemClick reads groups from it by
	 * position.
	 */
	private MainCourseModels coursList = new MainCourseModels();
	private MainCourseListAdapter adapter;
	private ImageView cs;
	private MainCourseExternListAdapter rightAdapter;
	/**
	 * Image paths handed to the gallery screen; each successful load appends the plan image.
	 */
	private List<String> pathList = new ArrayList<String>();
	private TextView classname;
	@Override
	protected int setContentViewResId() {
		return R.layout.main_teaching_arrangement_layout;
	}

	@Override
	protected void findWigetAndListener() {
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		leftListview = (ListView) getViewById(R.id.left_listview);
		rightListView = (ListView) getViewById(R.id.right_listview);
		leftListview.setOnItemClickListener(this);
		classname = (TextView) getViewById(R.id.classname);
		classname.setOnClickListener(this);
		cs = (ImageView) getViewById(R.id.cs);
		cs.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		taskGetInfoList(ScmApplication.user.getClass_id());
	}
	
	private void taskGetInfoList(String class_id) {
		 // The "para=new" flag is sent with the user's class id.
		 String _url = "http://app.school-portal.example/api/GetCurriculums?" + 
				 "&class_id=" + class_id + "&para=new";
		RequestTask task = new RequestTask(this);
		task.setId(0);
		addTask(task);
		progressDialogFlag = true;
		task.execute(_url,new TypeToken<MainCourseModels>() {});
	}
	

	
	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		if (checkTaskResult(result)) {
			switch (task.getId()) {
			case 0:
				coursList = (MainCourseModels) result[0];
				// A null or empty image hides the thumbnail; otherwise it is loaded into cs.
				if(coursList.getImage() != null && !coursList.getImage().equals("")){
				AppTools.setImageViewAvatar1(cs, coursList.getImage(),"1");
				}else{
					cs.setVisibility(View.GONE);
				}
				// The image is appended even when it is null or empty.
				pathList.add(coursList.getImage());
				adapter = new MainCourseListAdapter(MainTeachingArrangementActivity.this, 
						coursList.getCurriculumsList());
				leftListview.setAdapter(adapter);
				// An empty group list leaves the right list without an adapter and highlights
				// nothing.
				if(coursList.getCurriculumsList().size() > 0){
					adapter.setVisible(0);
					adapter.notifyDataSetChanged();
					rightAdapter = new MainCourseExternListAdapter(this, coursList.getCurriculumsList().get(0).getCurriculums());
					rightListView.setAdapter(rightAdapter);
				}
				
				
				break;
			}
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back:
			Intent i = new Intent();
			i.setClass(MainTeachingArrangementActivity.this, MainActivity.class);
			startActivity(i);
			cancelAllTasks();
			finish();
			break;
		case R.id.cs:
			Intent intent = new Intent(MainTeachingArrangementActivity.this,
					GalleryLoadingActivity.class);
			intent.putStringArrayListExtra("pathList",
					(ArrayList<String>) pathList);
			// The gallery opens at index 0 of pathList.
			intent.putExtra("n", 0);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The tapped position selects both the highlighted left row and the group whose entries
		// replace the right list.
		adapter.setVisible(arg2);
		adapter.notifyDataSetChanged();
		rightAdapter = new MainCourseExternListAdapter(
				MainTeachingArrangementActivity.this, coursList
						.getCurriculumsList().get(arg2).getCurriculums());
		rightListView.setAdapter(rightAdapter);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent();
			i.setClass(MainTeachingArrangementActivity.this, MainActivity.class);
			startActivity(i);
			cancelAllTasks();
			finish();
			// The key is handled here without calling super, so the default back handling does not
			// run.
			return false;
		}
		return super.dispatchKeyEvent(event);
	}

}
