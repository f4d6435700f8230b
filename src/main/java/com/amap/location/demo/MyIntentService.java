/*
 * Runs a background location watch that turns each successful fix into a fence check for one
 * tracked device. Once created, it asks for periodic network fixes. Each fix with error code 0
 * fetches the device position from the server as task id 0, and a position with coordinates and a
 * gps_id triggers a fence download as task id 1. onPostExecute routes both replies by task id,
 * builds up to ten polygons from the fences and tests the stored position against each one.
 * isInside keeps per-fence entered and left flags in ScmApplication, so each crossing vibrates and
 * opens DialogActivity once rather than on every fix.
 */
package com.amap.location.demo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.google.gson.reflect.TypeToken;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.DialogActivity;
import com.melveza.kios.fragment.entity.GenFence;
import com.melveza.kios.fragment.entity.PointLocation;
import com.melveza.kios.fragment.entity.Position;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;

import java.util.ArrayList;
import java.util.List;

import polygon.Point;
import polygon.Polygon;

public class MyIntentService extends Service implements AMapLocationListener,Task.TaskListener, View.OnClickListener{
	/**
	 * Collects every request that taskGetInfo and taskGetInfo1 start through addTask; the list is
	 * created on first use and nothing in this class takes entries out.
	 */
	private ArrayList<Task<?, ?>> m_tasks;
	public static final String TAG = "Tagg";
    private Double lat;
	private Double lon;
	private static LocationManagerProxy mLocationManagerProxy;
	/**
	 * Public static so the fence list from the latest id 1 reply is visible outside the service;
	 * it is replaced on each fence download.
	 */
	public static List<GenFence> lists;
	private Position position;//小孩位置
	private ArrayList<LatLng> list;
	private Polyline polyline;
    protected boolean progressDialogFlag;
	/**
	 * Slot i holds the polygon for lists.get(i), or null when that fence has fewer than four
	 * points; with ten slots, fences past the tenth are never checked.
	 */
	private Polygon polygons[];
	 public static Vibrator vibrator = null;//声明一个振动器对象
	 private static final String UNDEFINE_ERROR = "网络不给力啊！";
	private static final String ACTION_FOO = "com.amap.location.demo.action.FOO";
	private static final String ACTION_BAZ = "com.amap.location.demo.action.BAZ";

	private static final String EXTRA_PARAM1 = "com.amap.location.demo.extra.PARAM1";
	private static final String EXTRA_PARAM2 = "com.amap.location.demo.extra.PARAM2";

	public static void startActionFoo(Context context, String param1,
			String param2) {
		Intent intent = new Intent(context, MyIntentService.class);
		intent.setAction(ACTION_FOO);
		intent.putExtra(EXTRA_PARAM1, param1);
		intent.putExtra(EXTRA_PARAM2, param2);
		context.startService(intent);
	}

	public static void startActionBaz(Context context, String param1,
			String param2) {
		Intent intent = new Intent(context, MyIntentService.class);
		intent.setAction(ACTION_BAZ);
		intent.putExtra(EXTRA_PARAM1, param1);
		intent.putExtra(EXTRA_PARAM2, param2);
		context.startService(intent);
	}

	public MyIntentService() {
		super();
	}

	// A started service that runs until it is stopped: the location listener is registered once,
	// when it is created, keeps getting fixes, and is removed when it is destroyed
	@Override
	public void onCreate() {
		super.onCreate();
		onHandleIntent(null);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The intent's action and extras are not read here; START_NOT_STICKY means the system does
		// not recreate the service after killing it, so watching stops until something starts it
		// again.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the listener that onHandleIntent registered; the static proxy is assigned
		// there, so this relies on onCreate having run.
		mLocationManagerProxy.removeUpdates(this);
	}

	/**
	 * Called only from onCreate, with a null intent; it resets the collections and the polygon
	 * slots, then registers this service for fixes.
	 */
	protected void onHandleIntent(Intent intent) {

		vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE); //获取系统震动服务
		list = new ArrayList<LatLng>();
		lists = new ArrayList<GenFence>();
		polygons = new Polygon[10];
		mLocationManagerProxy = LocationManagerProxy.getInstance(this);
		// With GPS off, fixes come from the "lbs" provider every 2*60*1000 = 120000 ms with a
		// distance threshold of 150, and each one is delivered to onLocationChanged(AMapLocation).
		mLocationManagerProxy.setGpsEnable(false);
		mLocationManagerProxy.requestLocationData("lbs", 2*60*1000, 150, this);

	}

	private void handleActionFoo(String param1, String param2) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	private void handleActionBaz(String param1, String param2) {
		throw new UnsupportedOperationException("Not yet implemented");
	}
	@Override
	public void onLocationChanged(Location location) {

	}
	@Override
	public void onStatusChanged(String s, int i, Bundle bundle) {

	}

	@Override
	public void onProviderEnabled(String s) {

	}

	@Override
	public void onProviderDisabled(String s) {

	}
	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		
		// Error code 0 marks a good fix; the fix's own coordinates are not used, it only triggers
		// a server fetch of the stored position, so a failed fix skips this round.
		if(aMapLocation.getAMapException().getErrorCode()==0){
			Log.i(TAG, "find");
				taskGetInfo();

		}
		
	}
	
	private void taskGetInfo() {
		// Sends the logged-in user's id with rank_name=parent, and the reply is parsed as a
		// Position.
		String url ="https://app.tracker.example/api/Position?"+"user_id="+ScmApplication.user.getId()+"&"+"rank_name=parent";
		RequestTask task = new RequestTask(this);
		// Id 0 routes the reply to the position branch of onPostExecute; taskGetInfo1 uses id 1
		// for the fence list.
		task.setId(0);
		addTask(task);
		task.execute(url,new TypeToken<Position>(){});
	}
	private void taskGetInfo1(String cid) {
		String url = "https://app.tracker.example/api/Geofence?gps_id="+cid ;
		RequestTask task=new RequestTask(this);
		task.setId(1);
		addTask(task);
		task.execute(url,new TypeToken<List<GenFence>>(){});
	}
	public void addTask(Task<?, ?> task) {
		if (m_tasks == null) {
			m_tasks = new ArrayList<Task<?, ?>>();
		}

		m_tasks.add(task);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onPreExecute(Task<?, ?> task) {

	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		if (checkTaskResult(result)) {
			switch (task.getId()) {
			case 0:
				position = (Position) result[0];
				// Both coordinate strings must be non-empty before they are parsed; otherwise lat
				// and lon keep their previous values and no fence download starts.
				if(!position.getLat().equals("")&&!position.getLon().equals("")){

					lat = Double.valueOf(position.getLat());
					lon = Double.valueOf(position.getLon());
				//坐标更新
				if(position.getGps_id()!=null){
					// The fence query uses the gps_id held on ScmApplication.user, while the null
					// check is on the position's gps_id.
					taskGetInfo1(ScmApplication.user.getGps_id());
				}}

				break;
			case 1:
				lists = (List<GenFence>) result[0];
				
				// lf becomes 0 for an empty fence list and 1 otherwise, recording in the
				// application whether any fence exists.
				if(lists.size()==0){
					ScmApplication.lf = 0;
				}else{if (lists!=null&&lists.size()!=0){
					ScmApplication.lf = 1;
                     // Example: 12 fences give polygons 0 to 9 only, and a fence with 3 points
                     // leaves its slot null so updateLocation1 skips it. Slots past the new list
                     // size keep older polygons but are never read, because the check loops only
                     // up to lists.size().
                     for(int i=0;i<lists.size()&&i<polygons.length;i++){
                    	 if(lists.get(i).getPoints()==null||lists.get(i).getPoints().size()<4){
                    		 polygons[i] = null;
                    		 continue;
                    	 }
                    	 Polygon.Builder builder = Polygon.Builder();
                    	 for (PointLocation point : lists.get(i).getPoints()) {
                    		 // Each vertex takes latitude as its first coordinate and longitude as
                    		 // its second, the same order updateLocation1 uses for the tested
                    		 // point.
                    		 builder.addVertex(new Point(Float.valueOf(point.getLat()), Float.valueOf(point.getLon())));
                    	 }
                    	 polygons[i] = builder.build();
                     }
                     // Runs the containment check right after the polygons are rebuilt, so every
                     // fence reply is followed by one pass over all fences.
                     updateLocation1(lat, lon);
				}
                }
				break;
			}
		}
	}
	
	public boolean checkTaskResult(Object[] result) {
		boolean ok = false;

		// Clears the progress flag whether or not the result is usable.
		progressDialogFlag = false;

		// A result counts as good only when the array exists and its first element is present and
		// not an Exception; otherwise a toast shows when AppTools.netWorkJuder() returns false.
		if (result != null && result[0] != null && !(result[0] instanceof Exception)) {
			ok = true;
		} else if (!AppTools.netWorkJuder()) {
			Toast.makeText(this, UNDEFINE_ERROR, Toast.LENGTH_SHORT).show();
		}

		return ok;
	}

	//逐个围栏检查当前位置是否在多边形内
	private void updateLocation1(double latitude, double longtitude) {
         if(polygons!=null&&lists.size()!=0&&lists!=null){
        	 for(int i=0;i<lists.size()&&i<polygons.length;i++){
                 if(polygons[i]==null){
                	 continue;
                 }
                 // The tested point comes from the stored position strings rather than the
                 // latitude and longitude parameters, and the fence index i selects the matching
                 // flag slots in ScmApplication.
                 isInside(polygons[i],new Point(Float.valueOf(position.getLat()), Float.valueOf(position.getLon())),lists.get(i).getType(),i,lists.get(i).getName());
        	 }
         }



  }

	@Override
	public void onProgressUpdate(Task<?, ?> task, String... values) {

	}
	/**
	 * Alerts fire on a change of state, not on every fix: each fence keeps its flags across fixes.
	 * For "in", entering alerts and sets inFenceEntered[i]; leaving only resets it, so the next
	 * entry alerts again.
	 */
	private void isInside(Polygon polygon,Point point,String type,int i,String name) {
		 boolean inside=false;
         inside= polygon.contains(point);
         if (type.equals("in")){
        	 if (inside&&ScmApplication.inFenceEntered[i]==0){

				     // Pattern {0, 20000} with repeat -1 starts at once, vibrates for 20000 ms and
				     // does not repeat.
				     vibrator.vibrate(new long[] { 0, 20000}, -1);
					 Intent it = new Intent();
					 it.setClass(this, DialogActivity.class);
					 it.putExtra("type", type);
					 it.putExtra("name", name);
					 // A service has no activity task of its own, so NEW_TASK is needed to start
					 // the dialog activity from here.
					 it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					 startActivity(it);
				 ScmApplication.inFenceEntered[i] = 1;
			      }
			  else if(!inside&&ScmApplication.inFenceEntered[i] == 1){
				  ScmApplication.inFenceEntered[i]=0;
				  }
         }
         else if (type.equals("out")){
        	 // For "out", the alert fires on leaving: outFenceLeft[i] goes from 0 to 1 when the
        	 // device is first found outside, and back to 0 once it is inside, which arms the next
        	 // exit alert.
        	 if (inside&&ScmApplication.outFenceLeft[i] == 1){
        		 ScmApplication.outFenceLeft[i] = 0;

        	 }
        	 else if(!inside&&ScmApplication.outFenceLeft[i] == 0){
        		 vibrator.vibrate(new long[] { 0, 20000}, -1);
        		 Intent it = new Intent();
				 it.setClass(this, DialogActivity.class);
				 it.putExtra("type", type);
				 it.putExtra("name", name);
				 it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				 startActivity(it);
        	  ScmApplication.outFenceLeft[i]=1;
        	 }
         }
         else if (type.equals("both")){
        	 // Trace for "both", starting with both flags at 0 and the device outside: the first
        	 // check alerts as leaving and sets left=1. Entering alerts and sets entered=1,
        	 // left=0. Leaving again alerts and sets entered=0, left=1, and later outside fixes
        	 // stay silent.
        	 if (inside&&ScmApplication.bothFenceEntered[i] == 0){
        		 vibrator.vibrate(new long[] { 0, 20000}, -1);
        		 Intent it = new Intent();
				 it.setClass(this, DialogActivity.class);
				 it.putExtra("type", "in");// 进入双向围栏：DialogActivity 只在 "in" 时说“进入了”
				 it.putExtra("name", name);
				 it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				 startActivity(it);
        		 ScmApplication.bothFenceEntered[i]=1;
        		 ScmApplication.bothFenceLeft[i]=0;
        	 }
        	  else
        	  if(!inside&&ScmApplication.bothFenceLeft[i] == 0){
        		  vibrator.vibrate(new long[] { 0, 20000}, -1);
        		  Intent it = new Intent();
				  it.setClass(this, DialogActivity.class);
				  it.putExtra("type", type);
				  it.putExtra("name", name);
				  it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				  startActivity(it);
        		  ScmApplication.bothFenceEntered[i]=0;
        		  ScmApplication.bothFenceLeft[i]=1;
        	 }  
         }
        
	}
	
}
