/*
 * Shows a pull-to-refresh list of contacts loaded from the server, and opens private chats or the
 * conversation list through RongIM. initData builds an empty list and adapter and calls getInfo;
 * the first load and each pull-to-refresh both go through getInfo, and the reply arrives in
 * onPostExecute as task 25. That handler replaces the adapter data and passes the same contacts,
 * converted by getFriends, to DemoContext as the friend list. The comunityModels field is shared
 * by onPostExecute and onItemClick, so a tapped row's position indexes the latest list.
 */
package com.melveza.kios.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.CommunicationAdapter;
import com.melveza.kios.fragment.entity.ComunityModel;
import com.melveza.kios.framework.FragmentBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.login.MainActivity;
import com.melveza.kios.rongyun.im.DemoContext;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

public class MainCommunicationFragment extends FragmentBase implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

	private Button signleButton;
	// 频道
	private RelativeLayout chartsButton;
	private SwipeRefreshLayout swipeLayout;
	private ListView listView;
	/**
	 * Static, so it refers to the view found by the latest findWigetAndListener call; initData
	 * copies MainActivity.countTextView's text into it.
	 */
	public static TextView infocountsTextView;

	private CommunicationAdapter adapter;
	Handler mHandler;
	private ArrayList<ComunityModel> comunityModels;
	/**
	 * Set only by onRefresh; a successful task-25 reply empties the current list and clears it
	 * again.
	 */
	private boolean refreshFlag;

	@Override
	protected int setContentViewResId() {
		return R.layout.main_communication_teacher_layout;
	}

	/**
	 * initData uses listView and infocountsTextView, so they must be assigned here first.
	 */
	@Override
	protected void findWigetAndListener() {

		infocountsTextView = (TextView) getViewById(R.id.infocounts);
		listView = (ListView) getViewById(R.id.listview);
		listView.setOnItemClickListener(this);

		signleButton = (Button) getViewById(R.id.signle);
		// The fragment itself handles clicks on both buttons; see onClick.
		signleButton.setOnClickListener(this);

		chartsButton = (RelativeLayout) getViewById(R.id.charts);
		chartsButton.setOnClickListener(this);

		swipeLayout = (SwipeRefreshLayout) getViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorScheme(android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light, android.R.color.white);

	}

	@Override
	protected void initData() {
		infocountsTextView.setText(MainActivity.countTextView.getText());

		mHandler = new Handler();
		comunityModels = new ArrayList<ComunityModel>();
		adapter = new CommunicationAdapter(getActivity(), comunityModels);
		listView.setAdapter(adapter);

		getInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume: if the input method manager reports itself active, the window's
		// soft input mode is set to keep the keyboard hidden.
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
	}

	// -------------------消息列表-----------------------------------------
	public void getInfo() {
		// The server reads user_id and rank_name from the query string; rank_name is URL-encoded.
		String url = "http://app.example/api/GetComunicationList?" + "&user_id=" + ScmApplication.user.getId() + "&rank_name=" + Uri.encode(ScmApplication.user.getRank_name()) + "&para=para";
		RequestTask task = new RequestTask(this);
		// Id 25 is how onPostExecute tells this request's reply from any other task added with
		// addTask.
		task.setId(25);
		addTask(task);
		progressDialogFlag = true;
		// The anonymous TypeToken subclass carries the full generic type, so the reply is parsed
		// into an ArrayList<ComunityModel> and comes back as result[0].
		task.execute(url, new TypeToken<ArrayList<ComunityModel>>() {
		});
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		// On failure only the spinner is stopped and the list on screen is left as it was.
		if (checkTaskResult(result)) {
			switch (task.getId()) {

			case 25: {
				swipeLayout.setRefreshing(false);
				if (refreshFlag) {
					comunityModels.clear();
					refreshFlag = false;
				}
				// The field now points at the new list, so onItemClick indexes the same data the
				// adapter shows.
				comunityModels = (ArrayList<ComunityModel>) result[0];
				adapter.setData(comunityModels);
				adapter.notifyDataSetChanged();
				// If result[0] is null, getFriends returns null and DemoContext receives null.
				ArrayList<RongIMClient.UserInfo> friends = (ArrayList<RongIMClient.UserInfo>) getFriends(comunityModels);
				DemoContext.getInstance().setFriends(friends);
			}
				break;

			default:
				break;
			}

		} else {
			swipeLayout.setRefreshing(false);
		}
	}

	@Override
	public void onRefresh() {
		refreshFlag = true;
		getInfo();
	}

	/**
	 * Builds one UserInfo from each model's id, name and image, in list order; an empty list gives
	 * an empty list and null gives null.
	 */
	public List<RongIMClient.UserInfo> getFriends(ArrayList<ComunityModel> users) {
		ArrayList<RongIMClient.UserInfo> friends;

		if (users == null)
			friends = null;
		else {
			friends = new ArrayList<RongIMClient.UserInfo>();
			RongIMClient.UserInfo info;

			for (ComunityModel user : users) {
				info = new RongIMClient.UserInfo(user.getId(), user.getName(), user.getImage());// 通过UserInfo类保存朋友
				friends.add(info);
			}

		}
		return friends;
	}

	@Override
	public void onClick(View v) {
		// The signle button only swaps backgrounds, highlighting itself and clearing the charts
		// background; charts opens the conversation list only when RongIM.getInstance() is
		// non-null.
		switch (v.getId()) {
		case R.id.signle:
			signleButton.setBackgroundResource(R.drawable.w360h96);
			chartsButton.setBackgroundResource(R.color.transparent);
			break;
		case R.id.charts:
			if (RongIM.getInstance() != null) {
				RongIM.getInstance().startConversationList(getActivity());
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String userid = comunityModels.get(position).getId();
		String userName = comunityModels.get(position).getName();
		// Any exception from starting the chat is caught and ignored, so the tap has no visible
		// effect.
		try {
			RongIM.getInstance().startPrivateChat(getActivity(), userid, userName);

		} catch (Exception e) {
		}
	}
}
