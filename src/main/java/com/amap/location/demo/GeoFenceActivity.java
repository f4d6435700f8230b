/*
 * Lets the user draw a four-corner fence on an AMap map while a marker tracks a position fetched
 * from a server every two minutes. A daemon Timer posts message 272 to mHandler, which runs
 * taskGetInfo on the main thread; the RequestTask result returns through onPostExecute, which
 * moves the marker and starts a reverse geocode whose address becomes the marker's snippet, shown
 * by getInfoWindow and render. Map clicks collect vertices in list, drawing an open polyline until
 * the fourth click closes it, builds a Polygon and fills pointLocationList for the save dialog.
 * The back button, cancel button and back key reset or leave this state.
 */
package com.amap.location.demo;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.entity.GenFence;
import com.melveza.kios.fragment.entity.PointLocation;
import com.melveza.kios.fragment.entity.Position;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.framework.utils.CustomProgressDialog;
import com.melveza.kios.framework.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import polygon.Point;
import polygon.Polygon;

public class GeoFenceActivity extends Activity implements AMap.OnMapClickListener, Task.TaskListener,
		View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.InfoWindowAdapter {
	/**
	 * The mMapView lifecycle calls in onCreate, onResume, onPause and onDestroy keep the map view
	 * in step with the activity.
	 */
	private MapView mMapView;
	private AMap mAMap;
	private UiSettings mUiSettings;
	public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
     /**
      * Vertices in click order; pointCount mirrors its size, since it is the insertion index and
      * cancel resets both.
      */
     private ArrayList<LatLng> list;
     private Polyline polyline;
     private Button button;
     private LinearLayout cancel,save;
     private Double lat,lon;
     /**
      * Null until the first usable position arrives; onPostExecute uses that to centre the camera
      * only once.
      */
     private String lastLat;
     /**
      * Filled only when the fourth vertex is clicked, so the save dialog gets four points or none.
      */
     private List<PointLocation> pointLocationList;
     private static final String UNDEFINE_ERROR = "网络不给力啊！";
     public static final String TAG = "Tagg";
     private static LocationManagerProxy mLocationManagerProxy;
     private TextView baby,title,snippetUi;
     private Polygon polygon;
     private PointLocation p;
     private Intent intent;
     protected boolean progressDialogFlag;
     protected CustomProgressDialog m_progressDialog;
     private ArrayList<Task<?, ?>> m_tasks;
      private Marker mGPSMarker,mGPSMarker1;
      private LatLonPoint latLonPoint;
      private GeocodeSearch geocoderSearch;
      private BitmapDescriptor bdA;
      private LocationSource.OnLocationChangedListener mListener;
      private TypeToken<Bitmap> typeToken;
      private String addressName;
      private PendingIntent mPendingIntent;
      private GenFence fence;
      private ImageView enclosure;
      private int pointCount=0;
      /**
       * Static so the back paths can cancel it; onDestroy cancels it too.
       */
      public static Timer timer;
      /**
       * Created with the activity, so handleMessage runs on the main thread even though the
       * TimerTask posts from the timer's thread.
       */
      Handler mHandler=new Handler(){
    	  public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// 定时刷新位置
			case 272:
				taskGetInfo();
				break;
			}
		};
    	  
      };
      /**
       * Reads the int extra "status": 0 shows the outside-area toast, any other value shows the
       * inside-area toast.
       */
      private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
    	  @Override
    	  public void onReceive(Context context, Intent intent) {
    		  if (intent.getAction().equals(GEOFENCE_BROADCAST_ACTION)) {
    			  int status = intent.getExtras().getInt("status");
    			  if (status == 0) {
    				  Toast.makeText(getApplicationContext(), "不在区域", Toast.LENGTH_SHORT).show();
    			  } else {
    				  Toast.makeText(getApplicationContext(), "在区域内", Toast.LENGTH_SHORT).show();
    			  }
    		  }
    	  }
      };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_geofence);
		list = new ArrayList<LatLng>();
		button=(Button) findViewById(R.id.back);
		cancel=(LinearLayout) findViewById(R.id.cancel);
		save=(LinearLayout) findViewById(R.id.save);
		button.setOnClickListener(this);
		cancel.setOnClickListener(this);
		save.setOnClickListener(this);
		// Reverse-geocode results come back through onRegeocodeSearched on this activity.
		geocoderSearch = new GeocodeSearch(this);  
		geocoderSearch.setOnGeocodeSearchListener(this);
		init(savedInstanceState);
	
	}

	private void init(Bundle savedInstanceState) {
		mMapView = (MapView) findViewById(R.id.map);
		mMapView.onCreate(savedInstanceState);
		pointLocationList=new ArrayList<PointLocation>();
		mAMap = mMapView.getMap();
		mUiSettings = mAMap.getUiSettings();
		setUpMap();
		
		fence=new GenFence();
		// Builds a 78 by 83 pixel frame with the user's avatar inset by padding, then turns the
		// view into the bitmap used as the tracking marker's icon.
		FrameLayout fl_marker = new FrameLayout(GeoFenceActivity.this);
        fl_marker.setLayoutParams(new LinearLayout.LayoutParams(78, 83));
        fl_marker.setBackgroundResource(R.drawable.location);
        ImageView iv_marker = new ImageView(this); 
        iv_marker.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
        		LinearLayout.LayoutParams.FILL_PARENT));  
        // 设置图片
        AppTools.setImageViewAvatar(iv_marker, ScmApplication.user.getPhoto(), "0");
        iv_marker.setPadding(5, 2, 5, 8);  
        
        fl_marker. addView(iv_marker); 
        bdA= BitmapDescriptorFactory.fromView(fl_marker);
        MarkerOptions markOptions=new MarkerOptions();
        // An anchor of 0.5, 0.5 centres the icon on the coordinate instead of placing its bottom
        // edge there.
        markOptions.icon(bdA).anchor(0.5f, 0.5f);
        mGPSMarker1=mAMap.addMarker(markOptions);
        TimerTask timerTask=new TimerTask() {
			
			@Override
			public void run() {
				mHandler.sendMessage(mHandler.obtainMessage(272));
			}
		};
		// A daemon timer with delay 0 fetches at once, then every 1000*120 = 120000 ms, which is
		// two minutes.
		timer=new Timer(true);
		timer.schedule(timerTask, 0, 1000*120);
		
		intent=new Intent();
		mAMap.setOnMapClickListener(this);

	}
	private void setUpMap() {
		mAMap.moveCamera(CameraUpdateFactory
				.zoomTo(16));
		mUiSettings.setZoomControlsEnabled(false);
		// Routes all info windows through getInfoWindow and render.
		mAMap.setInfoWindowAdapter(this);
	}
	private void taskGetInfo()
	{
		String url = "https://app.example/api/Position?user_id="+ ScmApplication.user.getId()+"&rank_name=parent";
		// Id 0 is the case onPostExecute matches to treat the result as a Position.
		RequestTask task = new RequestTask(this);
		task.setId(0);
		addTask(task);
		task.execute(url, new TypeToken<Position>() {
		});
	
		
	}
	/**
	 * Moves mGPSMarker only when it is set.
	 */
	private void updateLocation(double lat, double lon) {
		if (mGPSMarker != null) {
			
			mGPSMarker.setPosition(new LatLng(lat, lon));
		}
	}
	/**
	 * The marker moves at once; its snippet changes later, when the asynchronous reverse geocode
	 * started here completes.
	 */
	private void updateLocation1(double lat, double lon) {
		 latLonPoint = new LatLonPoint(lat, lon);
		getAddress(latLonPoint);

		if (mGPSMarker1 != null) {

			mGPSMarker1.setPosition(new LatLng(lat, lon));
			if (polygon != null) {
			}
		}
	}
	public void getAddress(final LatLonPoint latLonPoint) {
		// Queries addresses within 200 around the point, using the AMap coordinate system.
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,GeocodeSearch.AMAP);
		geocoderSearch.getFromLocationAsyn(query);// 异步逆地理编码请求
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Only code 0 with a formatted address updates the snippet; 27, 32 and any other code each
		// show their own toast and leave the old snippet in place.
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
          addressName = result.getRegeocodeAddress().getFormatAddress() + "附近";  
          mGPSMarker1.setSnippet(addressName);
			} else {
				Toast.makeText(this, "对不起，没有搜索到相关数据！", Toast.LENGTH_SHORT)
						.show();
			}
		} else if (rCode == 27) {
			Toast.makeText(this, "搜索失败,请检查网络连接！", Toast.LENGTH_SHORT).show();
		} else if (rCode == 32) {
			Toast.makeText(this, "key验证无效！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "未知错误，请稍后重试!错误码为" + rCode, Toast.LENGTH_SHORT)
					.show();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	
		mMapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
		timer.cancel();
	}

	@Override
	public void onMapClick(LatLng point) {
        // Trace: clicks one to three redraw an open line through all points so far; click four
        // removes it, draws the closed outline and records the points; from click five on, the
        // point is stored but nothing is redrawn.
        list.add(pointCount, point);
        pointCount++;
        // Stops removing once the list passes four, so the closed outline stays on screen after
        // more clicks.
        if (polyline != null && list.size() <= 4) {
			polyline.remove();
        }
        if (list.size() <4) {
        	polyline = mAMap.addPolyline(new PolylineOptions().addAll(list)
          			.width(3).color(Color.argb(255 / 2, 255, 0, 255)));
		}
        
        if(list.size()==4){
          	// Latitude becomes the x and longitude the y of each vertex, cast to float.
          	polygon = Polygon.Builder()
            	.addVertex(new Point((float)(list.get(0).latitude),(float)(list.get(0).longitude)))
            	.addVertex(new Point((float)(list.get(1).latitude),(float)(list.get(1).longitude)))
            	.addVertex(new Point((float)(list.get(2).latitude),(float)(list.get(2).longitude)))
            	.addVertex(new Point((float)(list.get(3).latitude),(float)(list.get(3).longitude)))
             	.build();
          	// Adding the first point again at the end closes the quadrilateral visually.
          	polyline = mAMap.addPolyline(new PolylineOptions()
			.add(list.get(0), list.get(1), list.get(2), list.get(3),list.get(0))
			.width(5).color(Color.argb(255 / 2, 255, 0, 255)));
	
          	// Shares this same list object through the application class; cancel sets it back to
          	// null.
          	ScmApplication.latLng=list;
          	for(int i=0;i<list.size();i++){
          		p=new PointLocation();
          		p.setLat(String.valueOf(list.get(i).latitude));
          		p.setLon(String.valueOf(list.get(i).longitude));
          		pointLocationList.add(p);
          		
          	}

        }
        
        if(list.size()>4){
        	
        }
     
	}

	@Override
	public void onPreExecute(Task<?, ?> task) {
		// The dialog is created here on first use, and checkTaskResult later dismisses it, so this
		// must run before any result is checked.
		if (m_progressDialog == null) {
			m_progressDialog = Utils.getProgressDialog(this);
		}
		if (progressDialogFlag) {
			m_progressDialog.show();
		}
	}
	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		if (checkTaskResult(result)) {
			switch (task.getId()) {
			case 0:
				 Position p=(Position) result[0];
				 // Empty coordinates are skipped, so the marker keeps its last position.
				 if(!p.getLat().equals("")&&!p.getLon().equals("")){
					 lat=Double.valueOf(p.getLat());
					   lon=Double.valueOf(p.getLon());
					   // Only the first good fix moves the camera; later fixes move just the
					   // marker, so the user's panning is kept.
					   if(lastLat==null){
						   mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat,lon)));
					   }
					   lastLat=p.getLat();
					   updateLocation1(lat,lon);
				 }
				   
				break;

			default:
				break;
			}
		}
	}
	@Override
	public void onProgressUpdate(Task<?, ?> task, String... values) {
		
	}
	/**
	 * The task list is created lazily on the first add.
	 */
	public void addTask(Task<?, ?> task) {
		if (m_tasks == null) {
			m_tasks = new ArrayList<Task<?, ?>>();
		}
		m_tasks.add(task);
	}
	public void cancelTask(Task<?, ?> task) {
		task.cancel(true);
	}
	public void cancelAllTasks() {
		if (m_tasks != null) {
			for (int i = 0; i < m_tasks.size(); ++i) {
				m_tasks.get(i).cancel(true);
			}
		}
	}
	/**
	 * Returns true as soon as any tracked task is RUNNING; m_tasks starts null, so addTask must
	 * have been called first.
	 */
	public boolean getTaskStatus() {
		for (int i = 0; i < m_tasks.size(); ++i) {
			if (m_tasks.get(i).getStatus() == AsyncTask.Status.RUNNING) {
				return true;
			}
		}
		return false;
	}
	@Override
	public View getInfoWindow(Marker marker) {
		View infoWindow = null;
		// A fresh layout is inflated for each request; since this always returns a view,
		// getInfoContents is not used for the window.
		infoWindow = getLayoutInflater().inflate(
				R.layout.custom_info_window, null);
		render(marker, infoWindow);
		return infoWindow;
	}
	@Override
	public View getInfoContents(Marker marker) {
		
		return null;
	}
	public void render(Marker marker, View view) {
		String infoContent = marker.getSnippet();
		
			snippetUi = ((TextView) view
					.findViewById(R.id.snippet));
			// A null snippet, as before the first geocode finishes, shows an empty line instead of
			// stale text.
			if (infoContent != null) {
				SpannableString snippetText = new SpannableString(infoContent);
				snippetText.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
						snippetText.length(), 0);
				snippetUi.setTextSize(13);
				snippetUi.setText(snippetText);
			} else {
				snippetUi.setText("");
		
			}
		
	
	}
	/**
	 * Also hides the progress dialog whatever the result, and returns false for a null result
	 * array, a null first element or an exception.
	 */
	public boolean checkTaskResult(Object[] result) {
		boolean isCorrect = false;
		progressDialogFlag = false;
		m_progressDialog.dismiss();
		if (result == null || result[0] == null
				|| result[0] instanceof Exception) {
			// The network-error toast shows only when AppTools.netWorkJuder() returns false;
			// otherwise a failed result passes silently.
			if (AppTools.netWorkJuder()) {
			} else {
				Toast.makeText(GeoFenceActivity.this, UNDEFINE_ERROR,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			isCorrect = true;
		}
		return isCorrect;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// The timer is cancelled before finish so no fetch is posted after the activity
			// leaves.
			intent.setClass(GeoFenceActivity.this, AddGeoFenceActivity.class);
			startActivity(intent);
			timer.cancel();
			finish();
			break;
		case R.id.cancel:
			if (polyline != null) {
				polyline.remove();
			}
			pointCount=0;
			// Removing a list from itself empties it; together with pointCount = 0, the next click
			// starts a new shape at index 0.
			list.removeAll(list);
			pointLocationList.clear();
			ScmApplication.latLng=null;
			break;
		case R.id.save:
			new SaveDiolog(GeoFenceActivity.this, mHandler, pointLocationList).show();
			break;

		default:
			break;
		}
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Handles key-down only; the key-up of the back key still goes to the default dispatch.
		if(event.getAction()==KeyEvent.ACTION_DOWN&&event.getKeyCode()==KeyEvent.KEYCODE_BACK){
			Intent intent=new Intent();
			intent.setClass(GeoFenceActivity.this, AddGeoFenceActivity.class);
			startActivity(intent);
			timer.cancel();
			finish();
			// Skipping super here keeps the default back handling from also running for this
			// key-down.
			return false;
		}else{
			return super.dispatchKeyEvent(event);
		}
		
	}
}
