/*
 * Shows the current user's messages in a list and, when one is tapped, opens its title and memo in
 * a dialog. initData creates an empty list and adapter, then taskGetdata fetches the messages as
 * task 0. Tapping an item whose state is "0" also sends task 1, and a non-null reply to that
 * reloads the list through task 0. onPostExecute routes each reply by its task id.
 */
package com.melveza.kios.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.MineInfoAdapter;
import com.melveza.kios.fragment.adapter.MineInfoDialog;
import com.melveza.kios.fragment.entity.MineInfoMessageModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class MainInfoActivity extends ActivityBase implements AdapterView.OnItemClickListener{
	 
	private Button backButton;
	private ListView infoListView;
	private MineInfoAdapter adapter;
	/**
	 * Backing list for the adapter. Each fetch replaces it, and onItemClick reads tapped positions
	 * from it, so it must be the same object the adapter was last given.
	 */
	private List<MineInfoMessageModel> lists;
	

	@Override
	protected int setContentViewResId() {
		return R.layout.main_more_info_layout;
	}

	@Override
	protected void findWigetAndListener() {
		backButton=(Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		infoListView=(ListView) findViewById(R.id.listview);
		infoListView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		lists=new ArrayList<MineInfoMessageModel>();
		adapter=new MineInfoAdapter(this, lists);
		infoListView.setAdapter(adapter);
		taskGetdata();
	}
	
	public void taskGetdata(){
		String url="http://app.campus-service.example/api/GetMessage?user_id="+ScmApplication.user.getId()+"&rank_name="+ScmApplication.user.getRank_name();
		RequestTask task=new RequestTask(this);
		// Task id 0 routes the parsed reply to the list-refresh branch of onPostExecute.
		task.setId(0);
		addTask(task);
		// Only the list fetch sets progressDialogFlag; the status update in tasketStatus leaves it
		// unchanged.
		progressDialogFlag = true;
		task.execute(url,new TypeToken<List<MineInfoMessageModel>>(){});
	}
	
	public void tasketStatus(String messageId){
		String url="http://app.campus-service.example/api/SetMessageState?message_id="+messageId+"&message_state=1";
		RequestTask task=new RequestTask(this);
		task.setId(1);
		addTask(task);
		// The reply is parsed as a plain String, and onPostExecute checks only whether it is null.
		task.execute(url,new TypeToken<String>(){});
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		if(checkTaskResult(result)){
			switch (task.getId()) {
			case 0:
				// Empties the old list before the field is pointed at the parsed result, which
				// setData then hands to the adapter.
				lists.clear();
				lists =(List<MineInfoMessageModel>) result[0];
				adapter.setData(lists);
				adapter.notifyDataSetChanged();
				break;
			case 1:
				if(result[0]!=null){
					taskGetdata();
				}
				break;
			default:
				break;
			
			}
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only state "0" items send the update, so tapping any other item just shows the dialog.
		// The dialog opens at once without waiting for the request.
		if(lists.get(position).getState().equals("0")){
			tasketStatus(lists.get(position).getId()); 
		}
		new MineInfoDialog(this,lists.get(position).getTitle(),lists.get(position).getMemo()).show();
	}

	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
}
