/*
 * Lists the geofences stored on the server for the current user's gps_id and lets the user open,
 * add or delete them. initData builds the adapter over an empty list and, when a gps_id is set,
 * starts request 1. onPostExecute then swaps the returned list into the adapter. A long press asks
 * for confirmation, sends delete request 2, then starts request 1 again to refresh the list. The
 * add button, the back button and the hardware back key each leave by starting another activity
 * and finishing this one.
 */
package com.amap.location.demo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.GenFenceAdapter;
import com.melveza.kios.fragment.entity.GenFenID;
import com.melveza.kios.fragment.entity.GenFence;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import polygon.Polygon;

public class AddGeoFenceActivity extends ActivityBase implements OnItemClickListener,OnItemLongClickListener{

	private TextView add;
	private Button back;
	private ListView listView;
	private Intent navigationIntent;
	private Polygon [] polygon;
	private GenFenceAdapter adapter;
	/**
	 * Current fence list. Each request-1 result replaces it wholesale and hands the same list to
	 * the adapter, so the positions passed to the click handlers index into this list.
	 */
	private List<GenFence> genFence;
	public static final String TAG = "Tagg";
	@Override
	protected int setContentViewResId() {
		return R.layout.activity_add_geo_fence;
	}

	@Override
	protected void findWigetAndListener() {
		add = (TextView) getViewById(R.id.add);
		back = (Button) getViewById(R.id.back);
		listView =(ListView) getViewById(R.id.ges);
		add.setOnClickListener(this);
		back.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
	}

	@Override
	protected void initData() {
		navigationIntent = new Intent();
		polygon = new Polygon[10];
		genFence = new ArrayList<GenFence>();
		adapter = new GenFenceAdapter(this, genFence);
		listView.setAdapter(adapter);
		// The fetch is skipped for a null or empty gps_id, which leaves the list empty.
		if(ScmApplication.user.getGps_id()!=null&&!ScmApplication.user.getGps_id().equals("")){
			taskGetInfo(ScmApplication.user.getGps_id());
		}
		
	}
	/**
	 * Starts request 1, the id that onPostExecute switches on. The type token makes RequestTask
	 * parse the reply as a list of GenFence.
	 */
	private void taskGetInfo(String cid){
		String url="https://app.watch.example/api/Geofence?gps_id="
				+ cid;
		RequestTask task = new RequestTask(this);
		task.setId(1);
		addTask(task);
		task.execute(url,new TypeToken<List<GenFence>>(){});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			navigationIntent.setClass(AddGeoFenceActivity.this, MapActivity.class);
			startActivity(navigationIntent);
			finish();
			break;
		case R.id.add:
			// Caps the list at three fences: with three or more already loaded, a toast says so
			// and the add screen is not opened.
			if(genFence.size()>=3){
				Toast.makeText(AddGeoFenceActivity.this, "最多只能设置三条围栏", Toast.LENGTH_SHORT).show();
				return;
			}
			navigationIntent.setClass(AddGeoFenceActivity.this, GeoFenceActivity.class);
			startActivity(navigationIntent);
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Intent intent = new Intent(AddGeoFenceActivity.this, ShowGeoFenceActivity.class);
		// Hands the tapped fence object itself to the detail screen as an extra.
		intent.putExtra("genFen", genFence.get(position));
		startActivity(intent);
		
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("您确定删除吗？").setTitle("友情提示").
		setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// Only the fence id is sent, wrapped in a GenFenID and turned into JSON with the
				// shared Gson instance. The refresh request is started right after, without
				// waiting for the delete reply.
				GenFenID id = new GenFenID();
				id.setGeofence_id(genFence.get(position).getGeofence_id());
				sendInfoReset(JsonUtil.getGsonInstance().toJson(id));
				taskGetInfo(ScmApplication.user.getGps_id());
			}
		}).setNegativeButton("取消", null);
		AlertDialog alert =builder.create();
		alert.show();
		// Returning true consumes the long press, so it is not also handled as a normal item
		// click.
		return true;
	}
	/**
	 * Sends the JSON body as request 2, with the reply parsed as a plain String.
	 */
	public void  sendInfoReset(String json){
		String url="https://app.watch.example/api/Geofence?type=delete";
		RequestTask task = new RequestTask(this);
		task.setId(2);
		addTask(task);
		task.execute(url,new TypeToken<String>(){},json,"");
	}
	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		
		// Results that fail checkTaskResult are dropped without any message.
		if(checkTaskResult(result)){
			switch (task.getId()) {
			case 1:
				// Replacing the list reference here means the three-fence limit and the click
				// positions follow the fresh data.
				genFence =(List<GenFence>) result[0];
				adapter.setData(genFence);
				adapter.notifyDataSetChanged();
				break;
			case 2:
				// Only the exact replies "success" and "" produce a toast; any other string passes
				// silently.
				if(result[0].equals("success")){
					Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
					}else if(result[0].equals("")){
					Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
						return ;
					}
				break;
			default:
				break;
			}
		}
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
	    // Only the key-down of back is intercepted. It opens the map screen, finishes this one and
	    // returns false without calling super, so the default back handling does not run for it.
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
