/*
 * Shows a map marker carrying the user's photo at the latest reported position and, on request, a
 * polyline of a past trip. A Timer posts message 272 to mHandler at once and then every two
 * minutes, and the handler starts a RequestTask with id 0. That task's result, in onPostExecute,
 * moves the marker and starts a reverse geocode whose address becomes the marker's snippet, which
 * render shows in the info window. The time icon opens TimeDiolog with mHandler, and message 1
 * starts a task with id 2 whose result redraws the trip line. Running tasks are tracked in
 * m_tasks, so the shared progress dialog closes once the last one finishes.
 */
package com.amap.location.demo;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import polygon.Polygon;

public class FootActivity extends Activity implements Task.TaskListener,View.OnClickListener,AMap.InfoWindowAdapter,GeocodeSearch.OnGeocodeSearchListener{
	private MapView mMapView;
	private AMap mAMap;
	private Marker mGPSMarker,mGPSMarker1;
	private Intent navIntent;
	private Button button;
	private static LocationManagerProxy mLocationManagerProxy;
	public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
	public static final String TAG = "Tagg";
	private ArrayList<Task<?, ?>> m_tasks;
	private Double lat,lon;
	private Polyline polyline;
	private ImageView time;
	private Timer timer;
	private ArrayList<LatLng> list;
	private Polygon polygon;
	private String lastLat;
	private List<Position> positions;
	private GenFence bean;
	private LatLonPoint latLonPoint;
	protected boolean progressDialogFlag;
	protected CustomProgressDialog m_progressDialog;
	private List<PointLocation> pointLocationList;
	private PendingIntent mPendingIntent;
	private UiSettings mUiSettings;
	private BitmapDescriptor markerIcon;
    private String addressName;
    private TextView snippetUi;
    private GeocodeSearch geocoderSearch;
	/**
	 * 返回请求异常
	 */
	private static final String UNDEFINE_ERROR = "网络不给力啊！";
	private TypeToken<Bitmap> typeToken;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_foot);
		button = (Button) findViewById(R.id.back);
		time=(ImageView) findViewById(R.id.time);
		time.setOnClickListener(this);
		button.setOnClickListener(this);
		
		// The listener is registered before init starts the timer, because getAddress results come
		// back only through onRegeocodeSearched.
		geocoderSearch = new GeocodeSearch(this);
		geocoderSearch.setOnGeocodeSearchListener(this);
		init(savedInstanceState);
	
	}

	private void init(Bundle savedInstanceState) {
		mMapView = (MapView) findViewById(R.id.map);
		mMapView.onCreate(savedInstanceState);
		list=new ArrayList<LatLng>();
		positions=new ArrayList<Position>();
		mAMap = mMapView.getMap();
		mUiSettings = mAMap.getUiSettings();// 初使化地图
		
		FrameLayout frameLayout=new FrameLayout(FootActivity.this);
		// The badge is 78 by 83 pixels with the user's photo inside, padded 5, 2, 5, 8; fromView
		// turns this layout into the marker's icon image.
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(78,83);
		frameLayout.setLayoutParams(layoutParams);
		frameLayout.setBackgroundResource(R.drawable.location);
		ImageView imageView=new ImageView(FootActivity.this);
		LinearLayout.LayoutParams layoutParams2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		imageView.setLayoutParams(layoutParams2);
		AppTools.setImageViewAvatar(imageView,ScmApplication.user.getPhoto(), "0");
		imageView.setPadding(5, 2, 5, 8);
		frameLayout.addView(imageView);
		markerIcon = BitmapDescriptorFactory.fromView(frameLayout);
		MarkerOptions markOptions = new MarkerOptions();
		markOptions.icon(markerIcon).anchor(0.5f, 0.5f);
		// No position is set here; updateLocation1 sets it on each valid fix.
		mGPSMarker1 = mAMap.addMarker(markOptions);
		
		TimerTask task = new TimerTask(){  
		    @Override
		    public void run() {  
		    	// The timer runs on its own daemon thread, so it only posts message 272; mHandler,
		    	// created with the activity, runs the request on the activity's thread.
		    	mHandler.sendMessage(mHandler.obtainMessage(272));
		    }  
		};  
		timer = new Timer(true);  
		
			// First run is immediate, then every 120*1000 ms = 2 minutes; the timer is cancelled
			// on the back button or back key and when the screen is destroyed.
			timer.schedule(task, 0, 120*1000);
		
		
		

		setUpMap();

		navIntent = new Intent();
		

	}

	private void setUpMap() {

		mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
		mUiSettings.setZoomControlsEnabled(false);
		mAMap.setInfoWindowAdapter(this);
	

	}

	

	

	/**
	 * Task id 0 routes the reply to the first case of onPostExecute; unlike the trip request this
	 * does not set progressDialogFlag, so the poll does not itself ask onPreExecute to show the
	 * dialog.
	 */
	private void taskGetInfo() {
		String url = "https://app.tracker.example/api/Position?user_id="
				+ScmApplication.user.getId() + "&rank_name="
				+ "parent";
		RequestTask task = new RequestTask(this);
		task.setId(0);
		addTask(task);
		task.execute(url,

		new TypeToken<Position>() {
		});
	}
	
	
	/**
	 * Each valid fix both starts a reverse geocode for the new point and moves the marker; the
	 * address arrives later and is stored as the snippet.
	 */
	private void updateLocation1(double latitude, double longtitude) {
		latLonPoint=new LatLonPoint(latitude,longtitude);
		getAddress(latLonPoint);
		if (mGPSMarker1!=null) {
			mGPSMarker1.setPosition(new LatLng(latitude, longtitude));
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
		// The back paths may already have cancelled the timer; a second Timer.cancel does nothing.
		timer.cancel();
	}

	@Override
	public void onPreExecute(Task<?, ?> task) {
		// The shared dialog is created lazily on the first task; checkTaskResult and onPostExecute
		// dismiss this same instance, so they depend on it having been created here.
		if (m_progressDialog == null) {
			m_progressDialog = Utils.getProgressDialog(this);
		}
		if (progressDialogFlag) {
			m_progressDialog.show();
		}

	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		// Removing the finished task first means the dialog closes only when no other tracked task
		// is still pending.
		if (m_tasks != null) {
			m_tasks.remove(task);
			if (m_tasks.size() == 0) {
				// 拖动条关闭
				if (m_progressDialog.isShowing()) {
					progressDialogFlag = false;
					m_progressDialog.dismiss();
				}
			}
		}
		if (checkTaskResult(result)) {
			switch (task.getId()) {
			// 请求监护
			case 0:	
				Position p=null;
				 p = (Position) result[0];
				// An empty latitude or longitude string means no fix, so only the toast appears
				// and lastLat, the marker and the camera stay unchanged.
				if(p.getLat().equals("")||p.getLon().equals("")){
					Toast.makeText(FootActivity.this, "未收到你孩子的位置",Toast.LENGTH_SHORT).show();
				}else{
					lat = Double.valueOf(p.getLat());
					lon = Double.valueOf(p.getLon());
					// lastLat is null only before the first valid fix, so the camera recentres once and
					// later refreshes just move the marker.
					if(lastLat == null){
						mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lon)));
					}
					lastLat= p.getLat();
					updateLocation1(lat, lon);
				}
			
				break;
			case 2:
				// Fresh lists and removal of the old line make each trip query replace the
				// previous drawing; an empty result leaves no line on the map.
				list = new ArrayList<LatLng>();
				positions = new ArrayList<Position>();
				if (polyline != null) {
					polyline.remove();
				}
				positions = (List<Position>) result[0];
				if(positions.size() != 0){
				mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.valueOf(
						positions.get(0).getLat()),
						Double.valueOf(positions.get(0).getLon()))));
				for (int i = 0; i < positions.size(); i++) {
					list.add(i, new LatLng(Double.valueOf(positions.get(i)
							.getLat()), Double.valueOf(positions.get(i)
							.getLon())));
				}
				// Points are joined in the order returned; the colour is magenta at alpha 127 of
				// 255, so the map shows through the line.
				polyline = mAMap
						.addPolyline(new PolylineOptions().addAll(list)
								.width(5)
								.color(Color.argb(127, 255, 0, 255)));
			}
				break;
			}
		}
	}

	@Override
	public void onProgressUpdate(Task<?, ?> task, String... values) {

	}

	public void addTask(Task<?, ?> task) {
		if (m_tasks == null)
			m_tasks = new ArrayList<Task<?, ?>>();
		m_tasks.add(task);
	}

	/**
	 * 取消所有任务
	 */
	public void cancelAllTasks() {
		// Calls cancel(true) on each tracked task in turn; the entries stay in m_tasks.
		if (m_tasks != null) {
			for (int i = 0; i < m_tasks.size(); i++) {
				m_tasks.get(i).cancel(true);
			}
		}
	}

	/**
	 * A result counts as usable only when the array and its first element are non-null and that
	 * element is not an Exception. The progress dialog is dismissed and its flag cleared either
	 * way, and on failure the toast appears only when AppTools.netWorkJuder() returns false.
	 */
	public boolean checkTaskResult(Object[] result) {
		boolean ret = false;
		progressDialogFlag = false;
		m_progressDialog.dismiss();
		if (result != null && result[0] != null
				&& !(result[0] instanceof Exception)) {
			ret = true;
		} else {
			if (!AppTools.netWorkJuder()) {
				Toast.makeText(this, UNDEFINE_ERROR, Toast.LENGTH_SHORT).show();
			}
		}
		return ret;
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// Returns to MapActivity, stops the poll timer and finishes this screen, so no further
			// position requests are posted.
			navIntent.setClass(this,MapActivity.class);
			startActivity(navIntent);
			timer.cancel();
			finish();
			break;
		case R.id.time:
		
            // The dialog gets mHandler; case 1 of the handler reads the start and end times from
            // keys "1" and "2".
            TimeDiolog dialog=new TimeDiolog(this, mHandler);
			dialog.show();
			break;
		}
	
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Treats back-key down like the back button; returning false without calling super keeps
		// the default back handling from also running.
		if (event.getAction() == KeyEvent.ACTION_DOWN&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			
			Intent i=new Intent();
			i.setClass(this,MapActivity.class);
			startActivity(i);
			timer.cancel();
			finish();
			return false;
		}
		return super.dispatchKeyEvent(event);
	}
	
	
	  /**
	   * Start and end times are appended to the query as given; id 2 routes the reply to the trip
	   * case, and setting progressDialogFlag before execute lets onPreExecute show the dialog.
	   */
	  private void taskGetInfo(String cid, String startTime, String endTime) {
			String url = "";
		
				url = "https://app.tracker.example/api/TripLog?"
						+ "gps_id=" + cid
						+ "&time_start=" + startTime  + "&time_end=" + endTime;
		
			RequestTask task = new RequestTask(this);
			task.setId(2);
			addTask(task);
			progressDialogFlag = true;
			task.execute(url, new TypeToken<List<Position>>() {
			});
		}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 1:
				// A trip is requested only when the user has a non-empty gps_id; a missing key in
				// the bundle reaches the request as the text "null" through String.valueOf.
				if(ScmApplication.user.getGps_id() != null && !ScmApplication.user.getGps_id().equals("")){
				taskGetInfo(ScmApplication.user.getGps_id(), String.valueOf(msg.getData().get("1")), String.valueOf(msg.getData().get("2")));
				}else{
					 Toast.makeText(FootActivity.this,"请先绑定设备",Toast.LENGTH_SHORT).show();
				}
				break;
			case 272:
				taskGetInfo();
				break;
			}
		}
	};

	@Override
	public View getInfoWindow(Marker marker) {
		View infoWindow = null;
		// Each call inflates the custom layout and fills it in, so every tap shows the address.
		 infoWindow = getLayoutInflater().inflate(
				R.layout.custom_info_window, null);
		render(marker, infoWindow);
		return infoWindow;
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}
	/**
	 * 自定义infowinfow窗口
	 */
	public void render(Marker marker, View view) {
		
		// The snippet stays null until a reverse geocode succeeds, and then the window shows empty
		// text; otherwise the address is drawn in black at size 13.
		String snippet = marker.getSnippet();
		snippetUi = ((TextView) view.findViewById(R.id.snippet));
		if (snippet != null) {
			SpannableString snippetText = new SpannableString(snippet);
			snippetText.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
					snippetText.length(), 0);
			snippetUi.setTextSize(13);
			snippetUi.setText(snippetText);
			
		} else {
			snippetUi.setText("");
		}
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// 解析result获取地址描述信息
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				addressName = result.getRegeocodeAddress().getFormatAddress()+"附近"; 
				mGPSMarker1.setSnippet(addressName);
			} else {
				Toast.makeText(this, "对不起，没有搜索到相关数据！",
						Toast.LENGTH_SHORT).show();
			}
		} else if (rCode == 27) {
			Toast.makeText(this, "搜索失败,请检查网络连接！",
					Toast.LENGTH_SHORT).show();
		} else if (rCode == 32) {
			Toast.makeText(this, "key验证无效！",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "未知错误，请稍后重试!错误码为" + rCode,
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 响应逆地理编码
	 */
	public void getAddress(LatLonPoint latLonPoint) {
		// The result arrives asynchronously in onRegeocodeSearched, not as a return value of this
		// call.
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
				GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
		geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
	}

	
}
