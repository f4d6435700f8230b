/*
 * Shows a map with a marker for a tracked device whose position comes from a server, plus status
 * icons and command buttons for that device. Once AMap calls activate, the activity builds an
 * avatar marker and asks for a network location fix every two minutes. Each successful fix only
 * triggers taskGetInfo, so the phone's own coordinates are never used. The RequestTask with id 0
 * comes back through onPostExecute, which parses a Position, updates the icons, moves the marker
 * and starts a reverse geocode whose address becomes the marker snippet drawn by getInfoWindow.
 * Clicks either open other activities or send device commands as tasks 11 to 13, and all tasks
 * share the m_tasks list and the progress dialog.
 */
package com.amap.location.demo;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.BoundActivity;
import com.melveza.kios.fragment.entity.GenFence;
import com.melveza.kios.fragment.entity.GpsComment;
import com.melveza.kios.fragment.entity.Position;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.framework.utils.CustomProgressDialog;
import com.melveza.kios.framework.utils.JsonUtil;
import com.melveza.kios.framework.utils.Utils;
import com.melveza.kios.login.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import polygon.Polygon;

/**
 * Acts as the map's location source, the AMap location listener, the callback for its own
 * RequestTasks, the click handler, the info window adapter and the reverse-geocode listener.
 */
public class MapActivity extends Activity implements LocationSource,
		AMapLocationListener, Task.TaskListener, View.OnClickListener,
		AMap.InfoWindowAdapter,GeocodeSearch.OnGeocodeSearchListener {

	private AMap mAMap;
	private MapView mMapView;
	private UiSettings mUiSettings;
	private ArrayList<LatLng> list;
	/**
	 * Static, so the last parsed server response can be read after this activity is gone; only
	 * case 0 of onPostExecute writes it.
	 */
	public static Position p;

	/**
	 * Static, so it is shared by every instance of this activity; init and deactivate tear down
	 * one left by an earlier instance.
	 */
	private static LocationManagerProxy mLocationManagerProxy;

	private LatLonPoint latLonPoint;
	/**
	 * Null until activate creates it; updateLocation1 checks for null, and onRegeocodeSearched
	 * writes its snippet.
	 */
	private Marker mGPSMarker1;
	private AMapLocation location1;
	private GeocodeSearch geocoderSearch;
	private String addressName;
	private List<GenFence> lists;
	/**
	 * Stays 0 until the first position response is handled, so the "no position received" toast
	 * appears at most once per activity instance.
	 */
	private int flag=0;
	/**
	 * Set from the last response with non-empty coordinates; the position button reads lat and lon
	 * to recenter the camera.
	 */
	private Double lat;
	private Double lon;
	/**
	 * Null until the first valid position, which is the only moment the camera is moved to the
	 * device automatically.
	 */
	private String lastLat;
	private Button button;
	private TextView baby;
	private RelativeLayout positionLayout;
	private RelativeLayout relativeLayout2;
	private RelativeLayout searchLayout;
	private BitmapDescriptor markerIcon;
	private ImageView imageView;
	private ImageView enclosure;
	private FrameLayout bluetooth;
	private FrameLayout mobile;
	private TypeToken<Bitmap> typeToken ;
	private ImageView bluetoothw;
	private ImageView bluetoothy;
	private TextView battery;
	private Polygon[] polygon;
	private Thread updateThread;
	private Timer timer;
	private ImageView signalr;
	private ImageView signalw;
	private TextView title;
	private Intent navigationIntent;
	private Intent intent;
	protected CustomProgressDialog m_progressDialog;
	/**
	 * Created lazily by addTask; onPostExecute removes each finished task, and cancelAllTasks
	 * cancels whatever is still listed.
	 */
	private ArrayList<Task<?, ?>> m_tasks;
	/**
	 * onPreExecute shows the dialog only while this is true; checkTaskResult resets it to false on
	 * every result.
	 */
	protected boolean progressDialogFlag;

	private static final String UNDEFINE_ERROR = "网络不给力啊！";
	private PendingIntent mPendingIntent;
	public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
	public static final String TAG = "Tagg";
	private TextView snippetUi;

	/**
	 * A message with what set to 272 starts the same position request as a location fix does;
	 * other codes are ignored.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 272:
					taskGetInfo();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Only the enclosure, baby and back views get click listeners here; the others are wired in
	 * onPostExecute after the first valid position. The geocoder is built before init because the
	 * first reverse geocode can only run once positions arrive.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_map);
		list = new ArrayList<LatLng>();
		title = (TextView) findViewById(R.id.title);
		baby = (TextView) findViewById(R.id.baby);
		button=(Button)findViewById(R.id.back);
		positionLayout=(RelativeLayout)findViewById(R.id.position);
		searchLayout=(RelativeLayout)findViewById(R.id.search);
		signalw=(ImageView)findViewById(R.id.signalw);
		signalr=(ImageView)findViewById(R.id.signalr);
		bluetoothw=(ImageView)findViewById(R.id.bluetoothw);
		bluetoothy=(ImageView)findViewById(R.id.bluetoothy);
		bluetooth=(FrameLayout)findViewById(R.id.bluetooth);
		battery=(TextView)findViewById(R.id.battery);
		mobile=(FrameLayout)findViewById(R.id.mobile);
		// 围栏入口：打开电子围栏列表
		enclosure=(ImageView)findViewById(R.id.enclosure);
		enclosure.setOnClickListener(this);
		baby.setOnClickListener(this);
		button.setOnClickListener(this);
		geocoderSearch = new GeocodeSearch(this);
		geocoderSearch.setOnGeocodeSearchListener(this);
		init(savedInstanceState);
	}

	/**
	 * 初始化AMap对象
	 */
	private void init(Bundle savedInstanceState) {
		imageView = new ImageView(this);
		imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		// This avatar view is later replaced by the one activate builds for the marker.
		AppTools.setImageViewAvatar(imageView,ScmApplication.user.getPhoto(),"0");

		mMapView = (MapView) findViewById(R.id.map);
		// The MapView must get onCreate with the saved state before getMap is called below.
		mMapView.onCreate(savedInstanceState);
		// Clearing the static proxy makes activate's null check pass again, so a new marker is
		// built and location updates restart for this instance.
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
		}
		mLocationManagerProxy = null;
		navigationIntent=new Intent();
		// With no bound device the layout's default title stays.
		if(ScmApplication.user.getGps_id()==null||ScmApplication.user.getGps_id().equals("")){

		}else{
			title.setText("已绑定设备");

		}
		if (mAMap == null) {
			mAMap = mMapView.getMap();
			mUiSettings = mAMap.getUiSettings();
		}
		lists=new ArrayList<GenFence>();
		// Ten slots, all left empty by the code here.
		polygon=new Polygon[10];

		setUpMap();
	}

	/**
	 * 设置一些amap的属性
	 */
	private void setUpMap() {
		// Zoom level 16 is the starting scale, and the built-in zoom buttons are hidden.
		mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
		mUiSettings.setZoomControlsEnabled(false);
		// 设置定位监听
		mAMap.setLocationSource(this);
		// 设置显示定位按钮 并且可以点击
		mAMap.setMyLocationEnabled(true);
		// Makes getInfoWindow supply the marker's popup view.
		mAMap.setInfoWindowAdapter(this);
		// 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
		mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
	}


	/**
	 * The four callbacks below come from the platform location listener interface and do nothing
	 * here.
	 */
	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}


	/**
	 * Error code 0 means the fix succeeded; the fix only acts as a two-minute timer for fetching
	 * the device position from the server.
	 */
	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location.getAMapException().getErrorCode() == 0) {
			taskGetInfo();
		}
	}

	/**
	 * Asks the server for this user's device position with rank_name=parent. Id 0 sends the result
	 * to case 0 of onPostExecute, and the TypeToken makes RequestTask parse the reply as a
	 * Position. The task is registered before execute so cancelAllTasks can reach it.
	 */
	private void taskGetInfo() {
		String url = "https://app.example/api/Position"+"?user_id="+ScmApplication.user.getId()+"&rank_name=parent";
		RequestTask task = new RequestTask(this);
		task.setId(0);
		addTask(task);
		TypeToken<Position> typeToken = new TypeToken<Position>() {
		};
		task.execute(url,typeToken);
	}

	/**
	 * 更新位置
	 */
	private void updateLocation1(double latitude,double longtitude) {
		// The marker moves at once, while the address text arrives later through
		// onRegeocodeSearched.
		latLonPoint = new LatLonPoint(latitude, longtitude);
		getAddress(latLonPoint);
		if (mGPSMarker1 != null) {
			mGPSMarker1.setPosition(new LatLng(latitude,longtitude));
		}
	}

	//响应逆地理编码
	public void getAddress(final LatLonPoint latLonPoint) {
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
		geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Code 0 is success: the formatted address plus the suffix "附近" becomes the marker
		// snippet. Code 27 shows a network message, 32 shows an invalid-key message, and any other
		// code is shown in the toast.
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				addressName = result.getRegeocodeAddress().getFormatAddress()
						+ "附近";
				mGPSMarker1.setSnippet(addressName);
			} else {
				Toast.makeText(MapActivity.this, "对不起，没有搜索到相关数据！",
						Toast.LENGTH_SHORT).show();
			}
		} else if (rCode == 27) {
			Toast.makeText(MapActivity.this, "搜索失败,请检查网络连接！",
					Toast.LENGTH_SHORT).show();
		} else if (rCode == 32) {
			Toast.makeText(MapActivity.this, "key验证无效！", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(MapActivity.this, "未知错误，请稍后重试!错误码为" + rCode,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {}
	/**
	 * 方法必须重写
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// MapView needs every lifecycle call forwarded from the activity.
		mMapView.onResume();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Location updates stop while the activity is paused.
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
		}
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

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
		// Cancels outstanding requests so their results do not arrive after the views are
		// destroyed.
		cancelAllTasks();

	}

	/**
	 * 激活定位
	 */
	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		// AMap calls this after setMyLocationEnabled(true). Setup runs only while the static proxy
		// is null: a 78 by 83 frame with the location background wraps the padded avatar and is
		// turned into a centered marker icon. Updates then come from the network provider every 2
		// * 60 * 1000 = 120000 ms, with 150 as the distance argument.
		mListener = listener;
		if (mLocationManagerProxy == null) {
			FrameLayout frameLayout = new FrameLayout(this);
			frameLayout.setLayoutParams(new LinearLayout.LayoutParams(78, 83));
			frameLayout.setBackgroundResource(R.drawable.location);
			imageView = new ImageView(this);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

			AppTools.setImageViewAvatar(imageView,ScmApplication.user.getPhoto(),"0");
			imageView.setPadding(5,2,5,8);
			frameLayout.addView(imageView);
			markerIcon = BitmapDescriptorFactory.fromView(frameLayout);
			MarkerOptions markOptions=new MarkerOptions();
			markOptions.icon(markerIcon)
					.anchor(0.5f, 0.5f);
			mGPSMarker1 = mAMap.addMarker(markOptions);
			mLocationManagerProxy = LocationManagerProxy.getInstance(this);
			mLocationManagerProxy.setGpsEnable(true);
			// 此方法为每 2 分钟更新一次定位，并将定位数据通过 AMapLocationListener 返回
			mLocationManagerProxy.requestLocationData(
					LocationProviderProxy.AMapNetwork, 2 * 60 * 1000, 150,
					this);
			// Returning false lets AMap run its default marker-click handling instead of consuming
			// the click.
			mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
				@Override
				public boolean onMarkerClick(Marker marker) {
					return false;
				}
			});
		}

	}
	/**
	 * 停止定位后回调函数
	 */
	@Override
	public void deactivate() {
		// Nulling the proxy lets the next activate rebuild the marker and request updates again.
		mListener = null;
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
		}
		mLocationManagerProxy = null;
	}

	private LocationSource.OnLocationChangedListener mListener;

	@Override
	public void onPreExecute(Task<?, ?> task) {
		// The dialog is created even when it is not shown, because checkTaskResult dismisses it on
		// every result.
		if (m_progressDialog == null) {
			m_progressDialog = Utils.getProgressDialog(this);
		}
		if (progressDialogFlag) {
			m_progressDialog.show();
		}
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		// The task leaves the list before its result is checked, so failed requests are removed
		// too.
		m_tasks.remove(task);
		if (checkTaskResult(result)) {
			switch (task.getId()) {
				case 0:
					p = (Position)result[0];
					// An empty lat or lon aborts the update: only the first such response toasts,
					// and flag is then 1, so later empty responses pass silently.
					if (p.getLat().equals("")||p.getLon().equals("")) {
						if (flag==0){
							Toast.makeText(MapActivity.this,"未收到你孩子的位置",Toast.LENGTH_SHORT).show();
						}
						flag=1;
						break;
					}
					if (flag==0){
					}
					flag=1;
					// Storing the device id on the shared user decides whether the baby click
					// opens BoundActivity or BabyActivity.
					ScmApplication.user.setGps_id(p.getGps_id());
					if (p.getGps_id()!=null){
						title.setText("已绑定设备");
					}else{
						Toast.makeText(MapActivity.this,"请先绑定设备",Toast.LENGTH_SHORT).show();
					}

					// Only the first valid response recenters the camera. For example, if the
					// first reply has lat "31.2" the camera moves, but a later "31.3" finds
					// lastLat already set and only moves the marker.
					lat = Double.valueOf(p.getLat());
					lon = Double.valueOf(p.getLon());
					if (lastLat==null){
						mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat,lon)));
					}
					lastLat=p.getLat();
					// Only the exact string "1" counts as on; any other value shows the opposite
					// icon. blue_teeth follows the same rule below.
					if (p.getOnline().equals("1")){
						signalr.setVisibility(View.VISIBLE);
						signalw.setVisibility(View.GONE);
					}else{
						signalr.setVisibility(View.GONE);
						signalw.setVisibility(View.VISIBLE);
					}
					if (p.getBlue_teeth().equals("1")){
						bluetoothw.setVisibility(View.GONE);
						bluetoothy.setVisibility(View.VISIBLE);
					}else{
						bluetoothw.setVisibility(View.VISIBLE);
						bluetoothy.setVisibility(View.GONE);
					}
					// The raw battery string gets a percent sign, so "85" shows as "85%".
					battery.setText(p.getBattery()+"%");
					updateLocation1(lat,lon);
					// These listeners are attached only here, so the position and command buttons
					// do nothing until a response with coordinates has arrived.
					button.setOnClickListener(this);
					positionLayout.setOnClickListener(this);
					searchLayout.setOnClickListener(this);
					bluetooth.setOnClickListener(this);
					bluetoothw.setOnClickListener(this);
					bluetoothy.setOnClickListener(this);
					mobile.setOnClickListener(this);
					// Copies the sos, dad and mom values into application-wide statics for other
					// screens to read.
					ScmApplication.sos=p.getSos();
					ScmApplication.dad=p.getDad();
					ScmApplication.mom=p.getMom();
					break;
				// Reply to the bluetoothw command: the string "failed" shows a watch-offline
				// toast. Any other reply opens the system Bluetooth settings and swaps the icon to
				// bluetoothy.
				case 11:
					if (result[0].equals("failed")) {
						Toast.makeText(this, "当前手表不在线", Toast.LENGTH_SHORT).show();
					} else if (result[0] == null) {
						Toast.makeText(this, "蓝牙开启失败", Toast.LENGTH_SHORT).show();
					} else {
						startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
						bluetoothw.setVisibility(View.GONE);
						bluetoothy.setVisibility(View.VISIBLE);
						bluetoothy.setOnClickListener(this);
						Toast.makeText(this, "蓝牙开启成功", Toast.LENGTH_SHORT).show();
					}
					break;
				// Reply to the bluetoothy command; on success the icons swap back to bluetoothw.
				case 12:
					if (result[0].equals("failed")) {
						Toast.makeText(this, "当前手表不在线", Toast.LENGTH_SHORT).show();
					} else if (result[0] == null) {
						Toast.makeText(this, "蓝牙关闭失败", Toast.LENGTH_SHORT).show();
					} else {
						bluetoothw.setVisibility(View.VISIBLE);
						bluetoothy.setVisibility(View.GONE);
						bluetoothw.setOnClickListener(this);
						Toast.makeText(this, "蓝牙关闭成功", Toast.LENGTH_SHORT).show();
					}
					break;
				// Reply to the search command; it only shows a toast.
				case 13:
					if (result[0].equals("failed")) {
						Toast.makeText(this, "当前手表不在线", Toast.LENGTH_SHORT).show();
					} else if (result[0] == null) {
						Toast.makeText(this, "设备搜索失败", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(this, "正在搜索设备", Toast.LENGTH_SHORT).show();
					}
					break;
			}
		}
	}

	@Override
	public void onProgressUpdate(Task<?, ?> task, String... values) {

	}

	/**
	 * Creates the list on first use, so callers need no setup step.
	 */
	public void addTask(Task<?, ?> task) {
		if (m_tasks == null) {
			m_tasks = new ArrayList<Task<?, ?>>();
		}
		m_tasks.add(task);
	}

	/**
	 * 取消task
	 *
	 * @param task
	 */
	public void cancelTask(Task<?, ?> task) {
		task.cancel(true);
	}

	/**
	 * 取消所有tasks
	 */
	public void cancelAllTasks() {
		if (m_tasks != null) {
			for (int i = 0; i < m_tasks.size(); i++) {
				m_tasks.get(i).cancel(true);
			}
		}
	}

	/**
	 * 判断当前页面的task是否在进行
	 */
	public boolean getTaskStatus() {
		// True if any listed task is RUNNING; m_tasks must already exist, which needs at least one
		// earlier addTask call.
		boolean isRunning = false;
		for (int i = 0; i < m_tasks.size(); i++) {
			if (m_tasks.get(i).getStatus() == AsyncTask.Status.RUNNING) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}

	/**
	 * 检查错误码
	 */
	public boolean checkTaskResult(Object[] result) {
		// Relies on onPreExecute having created m_progressDialog. A null array, a null first
		// element or an Exception counts as failure. The network toast appears only when
		// AppTools.netWorkJuder() returns false.
		progressDialogFlag = false;
		m_progressDialog.dismiss();
		if (result == null || result[0] == null
				|| result[0] instanceof Exception) {
			if (!AppTools.netWorkJuder()) {
				Toast.makeText(this, UNDEFINE_ERROR,Toast.LENGTH_SHORT).show();
			}
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void onClick(View v) {
		// Back, baby, enclosure and mobile open another screen and finish this one; signalw and
		// battery open BabyActivity but keep this activity on the stack.
		switch(v.getId()) {
			case R.id.back:
				navigationIntent.setClass(this, MainActivity.class);
				startActivity(navigationIntent);
				finish();
				break;
			case R.id.baby:
				// A null or empty device id sends the user to the binding screen instead of
				// BabyActivity.
				if (ScmApplication.user.getGps_id()==null||ScmApplication.user.getGps_id().equals("")){
					navigationIntent.setClass(this, BoundActivity.class);
					startActivity(navigationIntent);
					finish();
				}else{
					navigationIntent.setClass(this, BabyActivity.class);
					startActivity(navigationIntent);
					finish();
				}
				break;
			case R.id.signalw:
				navigationIntent.setClass(this, BabyActivity.class);
				startActivity(navigationIntent);
				break;
			case R.id.battery:
				navigationIntent.setClass(this, BabyActivity.class);
				startActivity(navigationIntent);
				break;
			case R.id.bluetoothw:
				// The command carries the device id, type "0100" and value "1", with empty command
				// id and result, and is serialized with Gson.
				GpsComment gpsComment=new GpsComment();
				gpsComment.setCommand_id("");
				gpsComment.setGps_id(ScmApplication.user.getGps_id());
				gpsComment.setCommand_type("0100");
				gpsComment.setCommand_value("1");
				gpsComment.setCommand_result("");

				sendInfoReset(JsonUtil.getGsonInstance().toJson(gpsComment));
				break;
			case R.id.bluetoothy:
				// Same command type as above with value "0"; its reply is handled as task 12.
				GpsComment gpsComment1=new GpsComment();
				gpsComment1.setCommand_id("");
				gpsComment1.setGps_id(ScmApplication.user.getGps_id());
				gpsComment1.setCommand_type("0100");
				gpsComment1.setCommand_value("0");
				gpsComment1.setCommand_result("");

				sendInfoReset1(JsonUtil.getGsonInstance().toJson(gpsComment1));
				break;

			case R.id.enclosure:
				navigationIntent.setClass(this, AddGeoFenceActivity.class);
				startActivity(navigationIntent);
				finish();
				break;
			case R.id.mobile:
				navigationIntent.setClass(this, FootActivity.class);
				startActivity(navigationIntent);
				finish();
				break;
			case R.id.position:
				// Recenters on the last valid server position rather than the phone's own
				// location.
				mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat,lon)));
				break;
			case R.id.search:
				// Command type "0200" with value "1"; its reply is handled as task 13.
				GpsComment gpsComment2=new GpsComment();
				gpsComment2.setCommand_id("");
				gpsComment2.setGps_id(ScmApplication.user.getGps_id());
				gpsComment2.setCommand_type("0200");
				gpsComment2.setCommand_value("1");
				gpsComment2.setCommand_result("");

				sendInfoReset2(JsonUtil.getGsonInstance().toJson(gpsComment2));
				break;
		}
	}
	/**
	 * The three senders differ only in task id, and that id picks the onPostExecute branch; the
	 * JSON is passed as an extra execute argument.
	 */
	public void sendInfoReset(String json){
		String url = "http://app.example/api/GpsCommand";
		RequestTask requestTask = new RequestTask(MapActivity.this);
		requestTask.setId(11);
		addTask(requestTask);
		TypeToken<String> typeToken = new TypeToken<String>() {

		};
		requestTask.execute(url, typeToken, json, "");

	}

	public void sendInfoReset1(String json){
		String url = "http://app.example/api/GpsCommand";
		RequestTask requestTask = new RequestTask(MapActivity.this);
		requestTask.setId(12);
		addTask(requestTask);
		TypeToken<String> typeToken = new TypeToken<String>() {

		};
		requestTask.execute(url, typeToken, json, "");

	}

	public void sendInfoReset2(String json){
		String url = "http://app.example/api/GpsCommand";
		RequestTask requestTask = new RequestTask(MapActivity.this);
		requestTask.setId(13);
		addTask(requestTask);
		TypeToken<String> typeToken = new TypeToken<String>() {

		};
		requestTask.execute(url, typeToken, json, "");

	}
	/**
	 * A back key-down opens MainActivity and finishes; super is skipped for it, so default back
	 * handling never runs. Key-up events and other keys go to the default dispatch.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_BACK:
					Intent intent1 = new Intent();
					intent1.setClass(this, MainActivity.class);
					startActivity(intent1);
					finish();
					// 拦截返回键
					return false;
				default:
					return super.dispatchKeyEvent(event);
			}
		} else {
			return super.dispatchKeyEvent(event);
		}
	}
	/**
	 * A fresh custom layout is inflated every time; because this returns a view, getInfoContents
	 * is not used for the popup.
	 */
	@Override
	public View getInfoWindow(Marker marker) {

		View view = null;
		view = getLayoutInflater().inflate(R.layout.custom_info_window,
				null);
		render(marker, view);
		return view;
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}
	/**
	 * The snippet is drawn in black at size 13. A null snippet, for example before the first
	 * reverse geocode finishes, leaves the text empty.
	 */
	public void render(Marker marker, View view) {
		String snippet = marker.getSnippet();
		snippetUi = ((TextView) view.findViewById(R.id.snippet));
		if (snippet != null) {
			SpannableString snippetText = new SpannableString(snippet);
			snippetText.setSpan(new ForegroundColorSpan(Color.BLACK), 0,   snippetText.length(), 0);
			snippetUi.setTextSize(13);
			snippetUi.setText(snippetText);
		} else {
			snippetUi.setText("");
		}
	}
}
