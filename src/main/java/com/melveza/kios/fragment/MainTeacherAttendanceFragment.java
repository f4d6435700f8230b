/*
 * Shows one class's students as a checkable attendance list and submits the checked students'
 * attendance to the server. initData picks the user's first class and loads its student list (task
 * 10). The class picker's handler swaps the class and reloads. Selection state lives in
 * MyAdapter's static getIsSelected() store, keyed by list position and shared by the adapter, the
 * select-all toggle, row clicks and commitData. A local broadcast "com.attendance.register" starts
 * a submit or reset (task 22), and a reply that is not "failed" clears the checks and reloads the
 * list.
 */
package com.melveza.kios.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.MyAdapter;
import com.melveza.kios.fragment.entity.ClassInfoModel;
import com.melveza.kios.fragment.entity.ComunityModel;
import com.melveza.kios.fragment.entity.TransTeacherAttandenceModel;
import com.melveza.kios.framework.FragmentBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.JsonUtil;
import com.melveza.kios.utils.SelectMixModeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师端 点名与统计 有一些全局变量 需要注意
 */
public class MainTeacherAttendanceFragment extends FragmentBase implements AdapterView.OnItemClickListener {
	private ListView listview;
	/**
	 * Shows how many loaded students have a status other than "none".
	 */
	private TextView counts;//统计人数
	private TextView classname;
	private List<ComunityModel> comunityModels;
	private MyAdapter mAdapter;
	private ReceiveBroadCast receiveBroadCast;
	/**
	 * Id of the class whose students are shown and queried; it stays null when the user has no
	 * classes, and then nothing is loaded.
	 */
	private String classId;
	private CheckBox bt_selectall;

	/**
	 * True while select-all is on; it picks which branch the next select-all click takes and is
	 * cleared by reset.
	 */
	private boolean flag;
	private int checkNum;

	@Override
	protected int setContentViewResId() {
		return R.layout.main_teacher_attendance;
	}

	@Override
	protected void findWigetAndListener() {
		counts = (TextView) contentView.findViewById(R.id.counts);
		listview = (ListView) contentView.findViewById(R.id.listview);
		bt_selectall = (CheckBox) contentView.findViewById(R.id.bt_selectall);
		classname = (TextView) getViewById(R.id.classname);
		classname.setOnClickListener(this);
		bt_selectall.setOnClickListener(this);
		listview.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {

		comunityModels = new ArrayList<ComunityModel>();
		//本地模型
		mAdapter = new MyAdapter(comunityModels, getActivity());
		listview.setAdapter(mAdapter);
		// Defaults to the first class the user belongs to.
		if(ScmApplication.user.getClass_ids()!= null && ScmApplication.user.getClass_ids().size()>0){
			classId = ScmApplication.user.getClass_ids().get(0).getClass_id();
			classname.setText(ScmApplication.user.getClass_ids().get(0).getClass_name());
		}
		if (!TextUtils.isEmpty(classId)) {
			//获取学生信息
			getInfo();
		}
		receiveBroadCast = new ReceiveBroadCast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.attendance.register");
		// Registered here and unregistered in onDestroyView, so submit commands arrive only while
		// this view exists.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiveBroadCast, filter);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiveBroadCast);
	}
	

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		if (checkTaskResult(result)) {
			switch (task.getId()) {
				case 10:
					comunityModels.clear();
					// The adapter gets the new list, so later positions index into this fresh
					// list, not the one just cleared.
					comunityModels = (List<ComunityModel>) result[0];
					mAdapter.setData(comunityModels);
					mAdapter.notifyDataSetChanged();
					int sum = 0;
					// Counts present students, e.g. statuses ["none","1","none"] give "出勤：1 人".
					for (int i = 0; i < comunityModels.size(); i++) {
						if(!comunityModels.get(i).getStatus().equals("none")){
							sum++;
						}
					}
					counts.setText("出勤：" + sum + " 人");
					break;
				// Submit and reset both use id 22: "failed" means an error, "success" comes from a
				// reset, and any other value is read as the number of students submitted.
				case 22:
					if(result[0]!= null){
						if(result[0].equals("failed")){
							Toast.makeText(getActivity(),"提交失败，请重试！",Toast.LENGTH_SHORT).show();
						}else if(result[0].equals("success")){
							Toast.makeText(getActivity(),"重置成功！",Toast.LENGTH_SHORT).show();
							reset(false);
							getInfo();
						}else{
							Toast.makeText(getActivity(),"提交"+result[0]+"人成功！",Toast.LENGTH_SHORT).show();
							reset(false);
							getInfo();
						}
					}
				// Case 22 has no break and falls into this empty default.
				default:
					break;
			}
		}
	}

	/**上传成功以后要刷新数据*/
	private void reset(boolean flags){
		//重置全选
		bt_selectall.setChecked(false);
		bt_selectall.setText("全选");
		flag = false;
		//重置单选
		for (int i = 0; i < comunityModels.size(); i++) {
			// Only entries that are currently true are rewritten, and every caller passes false,
			// so this clears all checks for the loaded positions.
			if(MyAdapter.getIsSelected().get(i)){
				MyAdapter.getIsSelected().put(i,flags);
			}
		}
	}

	/**
	 * 获取学生列表
	 */
	public void getInfo() {
		//根据class_id的不同，去取不同的班级信息
		 String _url = "http://app.school-portal.example/api/FriendList?class_id=" + classId;
		// Task id 10 routes the parsed List<ComunityModel> to the list branch of onPostExecute.
		RequestTask task = new RequestTask(this);
		task.setId(10);
		addTask(task);
		progressDialogFlag = true;
		task.execute(_url, new TypeToken<List<ComunityModel>>() {});
	}

	/**
	 * 提交数据
	 * @param _json
	 * @param type
	 */
	public void sendInfo(String _json, String type) {
		 String _url = "http://app.school-portal.example/api/PostAttendance?type=" + type;
		RequestTask task = new RequestTask(this);
		// The reply is handled by the id-22 branch, which reloads the list after a non-failed
		// reply.
		task.setId(22);
		addTask(task);
		progressDialogFlag = true;
		// Sends the JSON array built by commitData as the request body.
		task.execute(_url, new TypeToken<String>() {}, _json,"");
	}

	/**
	 * 提交数据
	 * @param _json
	 */
	public void sendInfoReset(String _json) {
		 String _url = "http://app.school-portal.example/api/ResetAttendance?";
		RequestTask task = new RequestTask(this);
		task.setId(22);
		addTask(task);
		progressDialogFlag = true;
		task.execute(_url, new TypeToken<String>() {}, _json,"");
	}
	
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// SelectMixModeDialog is given this handler and sends the chosen ClassInfoModel as
			// msg.obj.
			switch (msg.what) {
				// 班级选择对话框选中了一个班级
				case 4368:
					ClassInfoModel model = (ClassInfoModel) msg.obj;
					classname.setText(model.getClass_name());
					classId = model.getClass_id();

					getInfo();
					break;
				default:
					break;
			}
		};
	};
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.classname:
			// The picker opens only when the user has at least one class.
			if(ScmApplication.user.getClass_ids() != null && ScmApplication.user.getClass_ids().size() > 0){
				SelectMixModeDialog mode = new SelectMixModeDialog(getActivity(), ScmApplication.user.getClass_ids(), 
						mHandler, "请选择");
				mode.show();
			}
			break;
		
		case R.id.bt_selectall:
			// The first click checks every loaded position and labels the button 反选; the next
			// click unchecks them and restores 全选.
			if (!flag) {
				flag = true;
				bt_selectall.setText("反选");
				for (int i = 0; i < comunityModels.size(); i++) {
					MyAdapter.getIsSelected().put(i, true);
				}
			} else {
				flag = false;
				bt_selectall.setText("全选");
				for (int i = 0; i < comunityModels.size(); i++) {
					if(MyAdapter.getIsSelected().get(i)){
						MyAdapter.getIsSelected().put(i, false);
					}
				}
			}
			// Redraws the rows so their checkboxes match the shared selection store.
			mAdapter.notifyDataSetChanged();
			break;
    }
	}

//	根据老师发来的指令提交数据
	private void commitData(String type) {
		List<TransTeacherAttandenceModel> lists = new ArrayList<TransTeacherAttandenceModel>();
		boolean b;
		// Collects every checked position, e.g. rows 0 and 2 checked with type "2" give two
		// entries with attendance "1" posted to PostAttendance?type=2.
		for (int i = 0; i < comunityModels.size(); i++) {
			b = MyAdapter.getIsSelected().get(i);
			if (b) {
				// 将选中的学生 加入到模型中
				TransTeacherAttandenceModel m = new TransTeacherAttandenceModel();
				m.setStudent_id(comunityModels.get(i).getId().toString());
				if(type.equals("0")){
					m.setAttendance("0");
				}else{
					m.setAttendance("1");
				}
				lists.add(m);
				}
			}
			// Type "0" sends to the reset endpoint with attendance "0"; any other type sends to
			// PostAttendance with attendance "1".
			if(type.equals("0")){
				sendInfoReset(JsonUtil.getGsonInstance().toJson(lists));
			}else{
				sendInfo(JsonUtil.getGsonInstance().toJson(lists), type);
			}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long l) {
		// Uses the ViewHolder that MyAdapter attaches to each row as its tag.
		MyAdapter.ViewHolder holder = (MyAdapter.ViewHolder) view.getTag();
		// 改变CheckBox的状态  
		holder.cb.toggle();  
		//将CheckBox的选中状况记录下来  
		MyAdapter.getIsSelected().put(position, holder.cb.isChecked());  
		//调整选定条目  
		if (holder.cb.isChecked()){
			checkNum++;
		} else{
			checkNum--;
		}
	}
	
	public class ReceiveBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"com.attendance.register")) {
				// The "id" extra carries the command type passed to commitData.
				commitData(intent.getStringExtra("id"));
			}
		}
	}
}
