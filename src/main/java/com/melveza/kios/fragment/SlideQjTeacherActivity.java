/*
 * Lists the outing applications addressed to the logged-in teacher and lets the teacher answer
 * each one. initData builds the adapter and calls getInfo, whose request (task id 9) returns the
 * rows shown. Tapping a row opens MineAgreeDialog with mHandler. A message 100 or 101 on that
 * handler becomes a DealApply request through setInfo (task id 19), and that request's success
 * reloads the list through getInfo. Both requests report back in onPostExecute, which tells them
 * apart by task id.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.QjTeacherAdapter;
import com.melveza.kios.fragment.entity.QjModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.login.MainActivity;
import com.melveza.kios.utils.MineAgreeDialog;

import java.util.ArrayList;
import java.util.List;

//外出申请教师回复类
public class SlideQjTeacherActivity extends ActivityBase implements AdapterView.OnItemClickListener{

	private Button backButton;
	private ListView listView;
	private QjTeacherAdapter adapter;
	private List<QjModel> list;
	/**
	 * Message code 100 sends apply value "1" and code 101 sends "2". msg.obj must be the
	 * application id as a String, or the cast fails.
	 */
	Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 100:
					setInfo("1", (String)msg.obj);
					break;
				case 101:
					setInfo("2", (String)msg.obj);
					break;
			}
		};
	};
	
	@Override
	protected int setContentViewResId()
	{
		return R.layout.slide_qj_teacher;
	}
	
	@Override
	protected void initData()
	{
		// listView must already have been found by findWigetAndListener, or setAdapter fails on
		// null. The adapter must exist before getInfo so that the result has something to refresh.
		list = new ArrayList<QjModel>();
		adapter = new QjTeacherAdapter(this, list);
		listView.setAdapter(adapter);
		getInfo();
	}
	
	@Override
	protected void findWigetAndListener()
	{
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
	}
	
	public void getInfo()
	{
		String url = "http://api.vendor.example/api/GetApplyInfoForTeacher?receiver_id="+ScmApplication.user.getId();
		RequestTask task = new RequestTask(this);
		// task id tells the results apart in onPostExecute
		task.setId(9);
		addTask(task);
		progressDialogFlag = true;
		task.execute(url,new TypeToken<List<QjModel>>(){});
	}
	
	public void setInfo(String applyType, String id)
	{
		// applyType is "1" or "2" as chosen in mHandler, and id is appended as it was given.
		String url = "http://api.vendor.example/api/DealApply?apply=" + applyType + "&id=" + id;
		RequestTask task = new RequestTask(this);
		task.setId(19);
		addTask(task);
		progressDialogFlag = true;
		task.execute(url,new TypeToken<String>(){});
	}
	
	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) 
	{
		super.onPostExecute(task, result);
		if (checkTaskResult(result))
		{
			switch (task.getId())
			{
			case 9:
				list.clear();
				// clear empties the list the adapter still holds. The field is then replaced by
				// the server's list and handed to the adapter, so list and the adapter share one
				// list that onItemClick indexes by row.
				list = (List<QjModel>) result[0];
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				break;
			case 19:
				// Once an application has been answered, the list is fetched again so its new
				// state shows.
				getInfo();
				break;
			}
		}
	}

	@Override
	public void onClick(View v) 
	{
		switch (v.getId())
		{
		case R.id.back:
			Intent i=new Intent(SlideQjTeacherActivity.this,MainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) 
	{
		// arg2 is the tapped row, and it matches the index in list because the adapter holds that
		// same list. The dialog text joins student and date with three spaces.
		new MineAgreeDialog(this,list.get(arg2).getStudent()+"   "+list.get(arg2).getDate(),list.get(arg2).getMemo(),list.get(arg2).getId(),mHandler).show();
	}

}
