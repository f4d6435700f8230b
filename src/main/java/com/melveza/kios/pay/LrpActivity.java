/*
 * Lists the current user's payment records. initData binds an adapter to an empty list,
 * taskGetdata fetches the records, and onPostExecute swaps them into the adapter. Tapping a row
 * opens RpActivity with that record, and the back button returns to PpActivity.
 */
package com.melveza.kios.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.LrpAdapter;
import com.melveza.kios.fragment.entity.Lrp;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class LrpActivity extends ActivityBase implements AdapterView.OnItemClickListener{

	private LrpAdapter lrpAdapter;
	private ListView listView;
	private List<Lrp> rpl;
	private Button button;
	private static final String TAG = "TAG";

	@Override
	protected int setContentViewResId() {
		return R.layout.activity_lrp;
	}

	@Override
	protected void findWigetAndListener() {
		listView = (ListView) getViewById(R.id.rl);
		button = (Button) getViewById(R.id.back);
		button.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		listView.setOnItemClickListener(this);
		rpl = new ArrayList<Lrp>();
		lrpAdapter = new LrpAdapter(this, rpl);
		listView.setAdapter(lrpAdapter);

		// ScmApplication.user is read here, so a user must already be selected before this screen
		// opens.
		taskGetdata(ScmApplication.user.getId(), ScmApplication.user.getRank_name());
	}


	public void taskGetdata(String user_id, String rank_name) {
		// rank_name is URL-encoded because it may contain spaces or non-ASCII text; user_id is
		// appended as is.
		String url = "https://app.paycenter.example/api/GetOrderList"
				+ "?user_id=" + user_id
				+ "&rank_name=" + Uri.encode(rank_name);
		Log.i(TAG, url);
		RequestTask task = new RequestTask(this);
		task.setId(0);
		addTask(task);

		progressDialogFlag = true;
		task.execute(url,
				new TypeToken<List<Lrp>>() {
				});

	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);

		if (checkTaskResult(result)) {
			switch (task.getId()) {
			
				case 0:
					
					// The old list is emptied before rpl is pointed at the fresh result. setData
					// then gives the adapter the same list that onItemClick indexes, so row
					// positions stay in step.
					rpl.clear();
					rpl = (List<Lrp>) result[0];
					// An empty result still reaches the adapter after the toast, which clears any
					// rows already shown.
					if(rpl.size()==0){
						Toast.makeText(this, "目前没有缴费记录", Toast.LENGTH_SHORT).show();
					}
					lrpAdapter.setData(rpl);
					lrpAdapter.notifyDataSetChanged();

					break;


			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()){

			case R.id.back:
				Intent i = new Intent();
				i.setClass(this, PpActivity.class);
				startActivity(i);
				// Calling finish after starting PpActivity removes this screen from the back
				// stack.
				finish();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, RpActivity.class);
		Bundle mBundle = new Bundle();
		// The record travels in a Bundle under key "a" via putSerializable, so RpActivity must
		// read it back under that key.
		mBundle.putSerializable("a", rpl.get(position));
		intent.putExtras(mBundle);
		startActivity(intent);
	}
}
