/*
 * Lists the class's English-corner entries, lets the user delete one, and reads typed text aloud.
 * initData fetches the entries as task 32. The adapter posts message 18 carrying an entry id to
 * mHandler, which starts delete task 33, and a "success" reply fetches the list again. The two
 * checkboxes keep one speed selected and pass it to the adapter, whose static mSpeech also speaks
 * the input box. Leaving by the back button or the back key opens MainActivity, cancels all tasks
 * and finishes.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.MainIntelligenceListAdapter;
import com.melveza.kios.fragment.entity.IntelligenceModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.login.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MainIntelligenceActivity extends ActivityBase{
	
	private LinearLayout layout;
	private Button backButton;
	private EditText input;
	private ListView listView;
	private MainIntelligenceListAdapter adapter;
	private CheckBox normal;
	private CheckBox slow;
	private List<IntelligenceModel>list;
	
	/**
	 * Receives requests from the adapter; only what 18 is handled, and a null obj is ignored.
	 */
	Handler mHandler = new Handler() {
	    @Override
	    public void handleMessage(Message msg) {
	        switch (msg.what) {
	        case 18:
	        	if(msg.obj!=null){
	        		taskDeleteInfo((String) msg.obj);
	        	}
	        	break;
	        }
	    }
	};
	

	@Override
	protected int setContentViewResId() {
		return R.layout.main_intelligence_layout;
	}

	@Override
	protected void initData() {
		// The list view is looked up here rather than in findWigetAndListener. The adapter also
		// gets mHandler so it can post delete requests.
		listView=(ListView) findViewById(R.id.listview);
		list=new ArrayList<IntelligenceModel>();
		adapter=new MainIntelligenceListAdapter(this, list,mHandler);
		listView.setAdapter(adapter);
		taskGetInfo();
	}

	@Override
	protected void findWigetAndListener() {
		backButton=(Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		input=(EditText) findViewById(R.id.add_word);
		normal=(CheckBox) getViewById(R.id.normal);
		slow=(CheckBox) getViewById(R.id.slow);
		layout=(LinearLayout) getViewById(R.id.play_layout);
		layout.setOnClickListener(this);
		// Unchecking one box checks the other. Example: unchecking normal calls setSlow and checks
		// slow, whose listener calls setSlow again and sets normal to false. Normal is already
		// false, so no further change callback fires and the chain stops.
		normal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					adapter.setNormal();
					slow.setChecked(false);
				}
				if(!isChecked){
					adapter.setSlow();
					slow.setChecked(true);
				}
			}
		});
		
		slow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					adapter.setSlow();
					normal.setChecked(false);
				}
				if(!isChecked){
					adapter.setNormal();
					normal.setChecked(true);
				}
			}
		});
		
	}
	
	private void taskDeleteInfo(String id){
		RequestTask task=new RequestTask(this);
		task.setId(33);
		addTask(task);
		progressDialogFlag = true;
		// The reply is parsed as a String and compared with "success" in onPostExecute.
		task.execute("http://app.campus-service.example/api/EnglishCorner?id="+id, new TypeToken<String>(){});
	}
	
	private void taskGetInfo(){
		String url="http://app.campus-service.example/api/EnglishCorner?class_id="+ScmApplication.user.getClass_id();
		RequestTask task=new RequestTask(this);
		task.setId(32);
		addTask(task);
		progressDialogFlag = true;
		task.execute(url,new TypeToken<List<IntelligenceModel>>(){});
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		if(checkTaskResult(result)){
			switch (task.getId()) {
			case 32:
				// Clears the input box on every reload, including the reload that follows a
				// successful delete.
				input.setText("");
				list.clear();
				list=(List<IntelligenceModel>) result[0];
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				break;
			case 33:
				// Casts result[0] to String. This branch is reached only after checkTaskResult has
				// accepted the result.
				if(((String) result[0]).equals("success")){
					taskGetInfo();
					// The reload is started before the toast is shown, so the list refreshes
					// asynchronously behind the message.
					Toast.makeText(this, "删除成功！", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(this, "请重试！", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			
			}
		}
	}

	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.back:
			AppTools.dismissSoftKey(arg0);
			Intent i=new Intent();
			i.setClass(MainIntelligenceActivity.this,MainActivity.class);
			startActivity(i);
			cancelAllTasks();
			finish();
			break;
		case R.id.play_layout:
			if(!TextUtils.isEmpty(input.getText().toString())){
				// Uses the adapter's static speech engine. QUEUE_FLUSH drops anything still being
				// spoken before reading the new text.
				MainIntelligenceListAdapter.mSpeech.speak(input.getText().toString(),TextToSpeech.QUEUE_FLUSH,null);
			}else{
				Toast.makeText(this, "请输入要朗读的单词或句子！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Notifies the adapter before the base teardown. The null check covers the case where
		// initData never ran.
		if (adapter!=null) adapter.setDestroy();
		super.onDestroy();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A back-key press repeats the back-button path. Returning without calling super keeps the
		// default back handling from also running for this event.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			Intent i=new Intent();
			i.setClass(MainIntelligenceActivity.this,MainActivity.class);
			startActivity(i);
			cancelAllTasks();
			finish();
			return false;
		}
		return super.dispatchKeyEvent(event);
	}
	
}
