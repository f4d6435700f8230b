/*
 * Shows the bound device id and three stored phone numbers, and lets the user change each number
 * on the device. Tapping a number row opens CheckInfoDiolog tagged "1", "2" or "3", and the dialog
 * posts the typed text to mHandler. The handler uses the dialog's static id to pick the command
 * type, caches the number in a ScmApplication static field, sends it as request 0 and shows it.
 * onPostExecute turns the reply into a toast, and the back button and back key return to the map
 * screen.
 */
package com.amap.location.demo;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.BoundActivity;
import com.melveza.kios.fragment.entity.GpsComment;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.JsonUtil;

public class BabyActivity extends ActivityBase{

	private LinearLayout idLayout;
	private TextView cid;
	private TextView spt;
	private TextView fpt;
	private TextView mpt;
	private Button back;
	private LinearLayout sp;
	private LinearLayout fp;
	private LinearLayout mp;
	/**
	 * A single command object is reused for every send; each handler branch overwrites all of its
	 * fields before turning it into JSON.
	 */
	private GpsComment gpsComment;
	private Intent navigationIntent;
	/**
	 * Handles message what 1 from CheckInfoDiolog. The branch comes from the static
	 * CheckInfoDiolog.id, which holds the tag of the most recently constructed dialog, not
	 * anything carried in the message.
	 */
	Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Tag "1" maps to ScmApplication.sos and command type 0301, "2" to dad and 0302,
				// and anything else to mom and 0303. For example, a number typed after tapping the
				// fp row sets dad, sends 0302 and fills fpt. The number is cached before sending,
				// so it stays even if the request fails.
				if (CheckInfoDiolog.id.equals("1")) {
					ScmApplication.sos = (String)msg.obj; 
					gpsComment.setCommand_id("");
					gpsComment.setGps_id(ScmApplication.user.getGps_id());
					gpsComment.setCommand_type("0301");
					gpsComment.setCommand_result("");
					gpsComment.setCommand_value((String) msg.obj);
					sendInfoReset(JsonUtil.getGsonInstance().toJson(gpsComment));
					spt.setText((String) msg.obj);
				}else if(CheckInfoDiolog.id.equals("2")){
					ScmApplication.dad = (String)msg.obj; 
					gpsComment.setCommand_id("");
					gpsComment.setGps_id(ScmApplication.user.getGps_id());
					gpsComment.setCommand_type("0302");
					gpsComment.setCommand_value((String) msg.obj);
					gpsComment.setCommand_result("");
					sendInfoReset(JsonUtil.getGsonInstance().toJson(gpsComment));
					fpt.setText((String) msg.obj);
				}else {
					ScmApplication.mom = (String)msg.obj; 
					gpsComment.setCommand_id("");
					gpsComment.setGps_id(ScmApplication.user.getGps_id());
					gpsComment.setCommand_type("0303");
					gpsComment.setCommand_value((String) msg.obj);
					gpsComment.setCommand_result("");
					sendInfoReset(JsonUtil.getGsonInstance().toJson(gpsComment));
					mpt.setText((String) msg.obj);
				}
				break;
			}
		}
	};
	@Override
	protected int setContentViewResId() {
		return R.layout.activity_baby;
	}

	@Override
	protected void findWigetAndListener() {
		idLayout = (LinearLayout) findViewById(R.id.id);
		cid = (TextView) findViewById(R.id.cid);
		spt = (TextView) findViewById(R.id.spt);
		fpt = (TextView) findViewById(R.id.fpt);
		mpt = (TextView) findViewById(R.id.mpt);
		back = (Button) findViewById(R.id.back);
		sp = (LinearLayout) findViewById(R.id.sp);
		fp = (LinearLayout) findViewById(R.id.fp);
		mp = (LinearLayout) findViewById(R.id.mp);
		back.setOnClickListener(this);
		idLayout.setOnClickListener(this);
		sp.setOnClickListener(this);
		fp.setOnClickListener(this);
		mp.setOnClickListener(this);
		// Fills the three number fields from the values cached in ScmApplication, using empty text
		// for null, so numbers entered earlier in the session reappear when the screen is
		// reopened.
		if(ScmApplication.sos!=null){
			spt.setText(ScmApplication.sos);
		}else{
			spt.setText("");
		}
		if(ScmApplication.dad!=null){
			fpt.setText(ScmApplication.dad);
		}else{
			fpt.setText("");
		}
		if(ScmApplication.mom!=null){
			mpt.setText(ScmApplication.mom);
		}else{
			mpt.setText("");
		}
		// A null or empty gps_id shows as empty text.
		if(ScmApplication.user.getGps_id()!=null&&!ScmApplication.user.getGps_id().equals("")){
			cid.setText(ScmApplication.user.getGps_id());
		}
			else{
				cid.setText("");
			}
		
	}

	@Override
	protected void initData() {
		navigationIntent = new Intent();
		gpsComment = new GpsComment();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_baby, menu);
		return true;
	}

	/**
	 * The settings item is consumed without any action; other items go to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Posts the command JSON as request 0, with the reply parsed as a String.
	 */
	public void  sendInfoReset(String json){
		String url="http://app.watch.example/api/GpsCommand";
		RequestTask task = new RequestTask(this);
		task.setId(0);
		addTask(task);
		task.execute(url,new TypeToken<String>(){},json,"");
	}
	
	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		switch (task.getId()) {
		case 0:
			// The "failed" check comes first and is written so that a null reply does not throw. A
			// null reply then means the change failed, and any other reply is taken as success.
			if("failed".equals(result[0])){
				Toast.makeText(this, "当前手表不在线", Toast.LENGTH_SHORT).show();
				return;
			}else if(result[0]==null){
				Toast.makeText(this, "电话改变失败", Toast.LENGTH_SHORT).show();
			}else {
				Toast.makeText(this, "号码上传成功", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			navigationIntent.setClass(BabyActivity.this, MapActivity.class);
			startActivity(navigationIntent);
			finish();
			break;
		// The id row opens BoundActivity without finishing this screen, unlike the back button.
		case R.id.id:
			navigationIntent.setClass(BabyActivity.this,BoundActivity.class);
			startActivity(navigationIntent);
			break;
		case R.id.sp:
			 // Each row passes its tag to the dialog, whose constructor stores it in the static id
			 // that mHandler reads.
			 new CheckInfoDiolog(BabyActivity.this,mHandler,"1").show();  
			break;
		case R.id.fp:
			new CheckInfoDiolog(BabyActivity.this,mHandler,"2").show();  
			break;
		case R.id.mp:
			new CheckInfoDiolog(BabyActivity.this,mHandler,"3").show();  
			break;
		default:
			break;
		}
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
	    // Same as the back button: on key-down it opens the map screen, finishes this one and
	    // returns false without calling super.
	    if (event.getAction() == KeyEvent.ACTION_DOWN) {
	        switch (event.getKeyCode()) {
	        case KeyEvent.KEYCODE_BACK:
	        	Intent intent = new Intent();
				intent.setClass(this, MapActivity.class);
				startActivity(intent);
				finish();
	            return false;
	        default:
	            break;
	        }
	    }
	    return super.dispatchKeyEvent(event);
	}
}
