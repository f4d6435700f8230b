/*
 * Shows a pull-to-refresh list of shared posts for one class and keeps it in step with the server
 * through GetShareInfo and DeleteShareInfo requests. Each request is a RequestTask tagged with an
 * id, and onPostExecute switches on that id to decide what the reply does to the list: replace it,
 * append to it, patch one row or remove one row. The adapter and the class-picker dialog report
 * back through mHandler messages, and each message starts the matching request. The request
 * starters and the result handler share lists, position and updatedPosition, so a row index chosen
 * before a request is read again when its reply arrives.
 */
package com.melveza.kios.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.MainShareListAdapter;
import com.melveza.kios.fragment.entity.ClassInfoModel;
import com.melveza.kios.fragment.entity.ShareModel;
import com.melveza.kios.framework.FragmentBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppConfig;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.utils.SelectMixModeDialog;
import com.melveza.kios.utils.XListView;
import com.melveza.kios.utils.XListViewFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线分享
 */

public class MainShareFragment extends FragmentBase implements XListView.IXListViewListener {
	private List<ShareModel> lists;
	private MainShareListAdapter adapter;
	private Button addButton;
	private ListView listView;
	List<Map<String, Object>> moreList;
	public EditText editText;
	private RelativeLayout top;
	private TextView textView,classname,flag;
	public static XListView mListView;
	private RelativeLayout mCiRelativeLayout;
	private ImageButton ibOperationMore;
	private ListView lvPopupList;
	/**
	 * Starts as the user's own class and is changed by the class picker. Refresh, load-more and
	 * single-item requests use this value, while initData's first load and the adapter read the
	 * user's class directly.
	 */
	public String classId =ScmApplication.user.getClass_id();
	private ImageView record;
	private PopupWindow pwMyPopWindow;
	private boolean expanded = false; //展开收缩标志默认收缩
	/**
	 * Multiplies the measured list height in iniPopupWindow to size the popup.
	 */
	private int NUM_OF_VISIBLE_LIST_ROWS = 2; //更多菜单显示的条目数
	private XListViewFooter mFooterView;
	/**
	 * Row index of the share being deleted. It is stored before the delete request and used to
	 * remove that row once the server replies.
	 */
	private int position;
	private boolean refreshFlag;
	private List<ShareModel> olderShares,updatedShares;
	/**
	 * Row index to overwrite when the single-share reply (task 3) arrives.
	 */
	private int updatedPosition;
	String day;
	String share_id;

	@Override
	public void onResume() {
		super.onResume();
		// CommentActivity leaves a refreshed copy of the share it edited in static fields. Its
		// first element replaces the row at the recorded position, and the field is cleared so
		// each edit is applied only once.
		if (CommentActivity.updatedShares != null) {
			lists.set(CommentActivity.position, CommentActivity.updatedShares.get(0));
			CommentActivity.updatedShares = null;
		}
		adapter.setData(lists);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected int setContentViewResId() {
		return R.layout.main_share_layout;
	}

	@Override
	protected void findWigetAndListener() {
		addButton = getViewById(R.id.add);
		addButton.setOnClickListener(this);
		classname=getViewById(R.id.classname);

		classname.setOnClickListener(this);
		mListView = getViewById(R.id.listView);
		top=getViewById(R.id.top_bar);
		textView=getViewById(R.id.get);
		record=getViewById(R.id.record);
		record.setOnClickListener(this);
		flag=getViewById(R.id.flag);

	}

	@Override
	protected void initData() {
		lists = new ArrayList<>();
		adapter = new MainShareListAdapter(getActivity(), lists, mHandler, ScmApplication.user.getClass_id());
		mListView.setAdapter(adapter);
		mListView.setPullLoadEnable(true);
		day = AppTools.getTime("HH:mm:ss");
		mListView.setRefreshTime(day);
		mListView.setXListViewListener(this);
		// The first load uses task id 4 with the progress dialog; later pull-to-refresh loads use
		// id 0 without it.
		taskGetFirstInfo(ScmApplication.user.getClass_id());
		textView.setOnClickListener(this);
		iniData1();
		iniPopupWindow();
	}

	private void taskGetInfo(String classId) {
		String url = "http://app.campus-api.example/api/GetShareInfo" + "?class_id=" + classId + "&user_id=" + ScmApplication.user.getId()+
				"&rank_name="+ScmApplication.user.getRank_name();
		RequestTask rt = new RequestTask(this);
		rt.setId(0);
		addTask(rt);
		rt.execute(url, new TypeToken<List<ShareModel>>() {
		});
	}
	/**
	 * Pages backwards with type "old", using the id of the last loaded share as the cursor. The
	 * reply arrives as task 2 and is appended to the list.
	 */
	private void taskGetOlderInfo(String classId,String type,String share_id) {
		String url = "http://app.campus-api.example/api/GetShareInfo" + "?type=" + type +"&class_id=" + classId + "&user_id=" + ScmApplication.user.getId()+
				"&rank_name="+ScmApplication.user.getRank_name()+"&share_id="+share_id;
		RequestTask rt = new RequestTask(this);
		rt.setId(2);
		addTask(rt);
		rt.execute(url, new TypeToken<List<ShareModel>>() {
		});
	}
	/**
	 * Fetches one share again by id with type "single". The reply, task 3, replaces the row at
	 * updatedPosition.
	 */
	private void taskGetSingleInfo(String classId,String type,String share_id) {
		String url = "http://app.campus-api.example/api/GetShareInfo" + "?type=" + type +"&class_id=" + classId + "&user_id=" + ScmApplication.user.getId()+
				"&rank_name="+ScmApplication.user.getRank_name()+"&share_id="+share_id;
		RequestTask rt = new RequestTask(this);
		rt.setId(3);
		addTask(rt);
		progressDialogFlag = true;
		rt.execute(url, new TypeToken<List<ShareModel>>() {
		});
	}

	/**
	 * Asks the server to delete the share with this id. The reply is task 1, and it must be the
	 * string "success" before the row at position is removed.
	 */
	private void taskDeleteInfo(String id) {
		String url = "http://app.campus-api.example/api/DeleteShareInfo" + "?share_id=" + id+"&user_id=" + ScmApplication.user.getId();
		RequestTask rt = new RequestTask(this);
		rt.setId(1);
		addTask(rt);
		rt.execute(url, new TypeToken<String>() {
		});
	}
	private void taskGetFirstInfo(String classId) {
		String url = "http://app.campus-api.example/api/GetShareInfo" + "?class_id=" + classId + "&user_id=" + ScmApplication.user.getId()+
				"&rank_name="+ScmApplication.user.getRank_name();
		RequestTask rt = new RequestTask(this);
		rt.setId(4);
		addTask(rt);
		progressDialogFlag = true;
		rt.execute(url, new TypeToken<List<ShareModel>>() {
		});
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		// Any failed request stops both the refresh and load-more indicators, shows a retry toast
		// and reveals the text view that requests the list again when tapped.
		if (!checkTaskResult(result)) {
			onLoad();
			Toast.makeText(getActivity(), "请重试！", Toast.LENGTH_SHORT).show();
			textView.setVisibility(View.VISIBLE);
		} else {
			switch (task.getId()) {
			case 0:
				onLoad();
				if (refreshFlag) {
					lists.clear();
					refreshFlag = false;
				}
				// The reply replaces the list object outright, so the adapter is handed the new
				// list with setData rather than only notified.
				lists = (List<ShareModel>) result[0];
				// When the reply is empty or null, only the retry text is shown and the list
				// view's visibility is left as it was.
				if(lists!=null&&lists.size()!=0){
					mListView.setVisibility(View.VISIBLE);
					textView .setVisibility(View.GONE);
				}else{
					textView .setVisibility(View.VISIBLE);
				}
				adapter.setData(lists);
				adapter.notifyDataSetChanged();
				break;
			case 1:
				if (((String) result[0]).equals("success")) {
					Toast.makeText(getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();
					// position comes from the delete message in mHandler. Removing by index
					// assumes the list has not been reordered or reloaded since that message.
					lists.remove(position);
					adapter.notifyDataSetChanged();
				} else {
					Toast.makeText(getActivity(), "请重试！", Toast.LENGTH_SHORT).show();
				}
				break;
			case 2:
				onLoad();
				if (refreshFlag) {
					lists.clear();
					refreshFlag = false;
				}

				// Older shares are appended after the existing rows in server order, so the new
				// last row becomes the cursor for the next load-more.
				olderShares = (List<ShareModel>) result[0];
				for (int i = 0; i < olderShares.size(); i++) {
					lists.add(olderShares.get(i));
				}
				adapter.setData(lists);
				adapter.notifyDataSetChanged();
				break;
			case 3:
				if (refreshFlag) {
					lists.clear();
					refreshFlag = false;
				}
				updatedShares = (List<ShareModel>) result[0];
				// Only the first element of the reply is used; it overwrites the row chosen by the
				// message 19 handler.
				lists.set(updatedPosition, updatedShares.get(0));
				adapter.setData(lists);
				adapter.notifyDataSetChanged();
				break;
			// Handled like case 0, except that the refresh and load-more indicators are not reset
			// here.
			case 4:
				if (refreshFlag) {
					lists.clear();
					refreshFlag = false;
				}
				lists = (List<ShareModel>) result[0];
				if(lists!=null&&lists.size()!=0){
					mListView.setVisibility(View.VISIBLE);
					textView .setVisibility(View.GONE);
				}else{
					textView .setVisibility(View.VISIBLE);
				}
				adapter.setData(lists);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.add:
			Intent intent = new Intent(getActivity(), MainShareAddActivity.class);
			// Request code 18 is matched in onActivityResult to reload the list after a share is
			// added.
			startActivityForResult(intent, 18);
			break;
		case R.id.classname:
			if (ScmApplication.user.getClass_ids() != null && ScmApplication.user.getClass_ids().size() > 0) {
				new SelectMixModeDialog(getActivity(), ScmApplication.user.getClass_ids(), mHandler, "请选择").show();
			}
			break;
		case R.id.record:
			// The record button toggles the popup menu, anchored below the flag view.
			if(pwMyPopWindow.isShowing()){
				pwMyPopWindow.dismiss();
			}else{
				pwMyPopWindow.showAsDropDown(flag);
			}

			break;
		case R.id.get:
			taskGetInfo(classId);
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads only when the add screen returned an Intent; the result code is not checked.
		if (requestCode == 18 && data != null) {
			lists.clear();
			taskGetInfo(classId);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * 停止刷新
	 */
	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		// Records the current time, formatted as hours, minutes and seconds, as the list's last
		// refresh time.
		day = AppTools.getTime("HH:mm:ss");
		mListView.setRefreshTime(day);
	}

	@Override
	public void onRefresh() {
		// Posting with zero delay runs the request on a later pass of the handler's looper instead
		// of inside the list's callback.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				taskGetInfo(classId);
			}
		}, 0);

	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// With nothing loaded there is no last id to page from, so only the indicators are
				// reset.
				if (lists.isEmpty()) {
					onLoad();
				} else {
					taskGetOlderInfo(classId, "old", lists.get(lists.size() - 1).getId());
				}
			}
		}, 0);
	}
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Delete request from the adapter. The message's ShareModel carries the row index in
			// its id field and the share id in its date field.
			case 18:
				ShareModel rmodel = new ShareModel();
				rmodel = (ShareModel) msg.obj;
				position = Integer.parseInt(rmodel.getId());
				taskDeleteInfo(rmodel.getDate());
				break;
			// The class picker dialog posts the chosen class. The title and classId switch to it,
			// and the list is reloaded for that class.
			case 4368: // 班级选择完成
				ClassInfoModel model = (ClassInfoModel) msg.obj;
				classname.setText(model.getClass_name());
				classId = model.getClass_id();
				taskGetInfo(classId);
				break;
			// Single-item refresh from the adapter, using the same field layout as message 18: the
			// index is in id and the share id is in date.
			case 19:
				ShareModel s=(ShareModel)msg.obj;
				updatedPosition=Integer.parseInt(s.getId());
				taskGetSingleInfo(classId,"single",s.getDate());
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 初始化popupwindow的内容
	 */
	private void iniData1() {
		// Each menu entry holds the label and icon shown by the SimpleAdapter, plus a code under
		// "f" that onItemClick uses to pick which activity to open.
		moreList = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("share_key", "成长记录");
		map.put("f", "1");
		map.put("picture", R.drawable.tu);
		moreList.add(map);
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("share_key", "班级相册");
		map1.put("f", "2");
		map1.put("picture", R.drawable.tuu);
		moreList.add(map1);
	}

	/**
	 * 初始化popupwindow的View
	 */
	private void iniPopupWindow() {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.task_detail_popupwindow, null);
		lvPopupList = (ListView) v.findViewById(R.id.lv_popup_list);
		pwMyPopWindow = new PopupWindow(v);
		pwMyPopWindow.setFocusable(true);
		SimpleAdapter adapter = new SimpleAdapter(AppConfig.getContext(), moreList, R.layout.list_item_popupwindow, new String[]{"share_key", "picture"},
				new int[]{R.id.tv_list_item, R.id.picture});

		lvPopupList.setAdapter(adapter);
		lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Code "1" opens RecordActivity and "2" opens ClassRecordActivity. Any other code
				// does nothing and leaves the popup open.
				if (moreList.get(position).get("f").toString().equals("1")) {
					Intent i = new Intent();
					i.setClass(getActivity(), RecordActivity.class);
					startActivity(i);
					pwMyPopWindow.dismiss();
				} else if (moreList.get(position).get("f").toString().equals("2")) {
					Intent i = new Intent();
					i.setClass(getActivity(), ClassRecordActivity.class);
					startActivity(i);
					pwMyPopWindow.dismiss();
				}
			}
		});
		// measure(0, 0) passes unspecified specs, so the list reports its natural size before the
		// popup is shown. With a measured height of 100, the popup gets (100 - 20) * 2 = 160
		// pixels.
		lvPopupList.measure(0, 0);
		pwMyPopWindow.setWidth(lvPopupList.getMeasuredWidth());
		pwMyPopWindow.setHeight((lvPopupList.getMeasuredHeight() - 10 * 2) * NUM_OF_VISIBLE_LIST_ROWS);
		pwMyPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop));
		pwMyPopWindow.setOutsideTouchable(true);
	}



}
