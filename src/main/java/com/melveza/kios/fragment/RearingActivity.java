/*
 * Shows parenting-knowledge entries from one fixed catalog request, refreshes them on a swipe, and
 * opens KnowActivity for a tapped entry. initData starts the first request and onRefresh sets
 * refreshFlag before repeating it. onPostExecute replaces the list reference and hands it to the
 * adapter, stopping the swipe spinner on both success and failure.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.fragment.adapter.KnowingListAdapter;
import com.melveza.kios.fragment.entity.ImageModel;
import com.melveza.kios.fragment.entity.ReceiveRearingModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 育儿知识
 * 
 */
public class RearingActivity extends ActivityBase implements
		AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

	private boolean refreshFlag;
	private SwipeRefreshLayout swipeLayout;
	/***** 返回键 *****/
	private Button back;
	private KnowingListAdapter adapter;// 列表适配器
	/**
	 * Replaced by each successful response, so item clicks index into the latest result.
	 */
	private List<ReceiveRearingModel> list;
	private List<ImageModel> imagesImageModels;
	private ListView listView;
	private ScheduledExecutorService scheduledExecutorService;

	@Override
	protected int setContentViewResId() {
		return R.layout.activity_rearing;
	}

	@Override
	protected void findWigetAndListener() {
		swipeLayout = (SwipeRefreshLayout) getViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorScheme(android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light, android.R.color.white);
	}

	@Override
	protected void initData() {
		back = (Button) getViewById(R.id.back);
		back.setOnClickListener(this);
		imagesImageModels = new ArrayList<ImageModel>();

		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		list = new ArrayList<ReceiveRearingModel>();
		adapter = new KnowingListAdapter(this, list);
		listView.setAdapter(adapter);
		taskGetInfo();
	}

	@Override
	public void onRefresh() {
		refreshFlag = true;
		taskGetInfo();
	}

	private void taskGetInfo() {
		// catalog and catalog_id are fixed, so the first load and every refresh fetch the same
		// set. The reply is parsed as a list of ReceiveRearingModel.
		String url = "http://app.example/api/ParentingKnowledge?catalog=1"
				+ "&catalog_id=" + 0;

		RequestTask task = new RequestTask(this);
		task.setId(1);
		addTask(task);
		progressDialogFlag = true;
		task.execute(url, new TypeToken<List<ReceiveRearingModel>>() {
		});
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		if (!checkTaskResult(result)) {
			swipeLayout.setRefreshing(false);
		} else {
			switch (task.getId()) {
			case 1:
				swipeLayout.setRefreshing(false);
				// Set only by onRefresh. It clears the old rows and images before the new list is
				// installed.
				if (refreshFlag) {
					list.clear();
					imagesImageModels.clear();
					refreshFlag = false;
				}
				// The server's list replaces the reference instead of being copied, so it is
				// passed to the adapter again.
				list = (List<ReceiveRearingModel>) result[0];
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long id) {
		// The tapped position indexes list directly, and the entry's id and title go out as extras
		// named "id" and "title".
		Intent intent = new Intent(this, KnowActivity.class);
		intent.putExtra("id", list.get(position).getId());
		intent.putExtra("title", list.get(position).getTitle());
		startActivity(intent);
	}
}
