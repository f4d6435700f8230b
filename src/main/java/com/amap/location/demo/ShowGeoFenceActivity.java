/*
 * Shows one fence from the launching intent as a closed polyline on a map, and tracks one position
 * fetched from a server on a repeating timer. A daemon Timer fires at once and then every 120
 * seconds. Its task only posts message 272 to mHandler, so the network request starts on the main
 * thread. The RequestTask result reaches onPostExecute. That method parses latitude and longitude,
 * centres the camera on the first valid fix, moves the photo marker and starts an asynchronous
 * reverse geocode. The geocode answer, in onRegeocodeSearched, becomes the marker's snippet, which
 * getInfoWindow renders when the info window is built. Back, by button or key, opens
 * AddGeoFenceActivity, cancels the timer and finishes.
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

/**
 * 电子围栏中的实时定位 demo。
 */
public class ShowGeoFenceActivity extends Activity implements Task.TaskListener,
        View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.InfoWindowAdapter {
	public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";

	public static final String TAG = "Tagg";
	private int i = 0;

	private MapView mMapView;
	private Intent backIntent;

	private static LocationManagerProxy mLocationManagerProxy;


	private Polyline polyline;

	private TextView title;

	private  String lastLat ;
	private AMap mAMap;
	private Marker mGPSMarker;
	/**
	 * Marker drawn with the user's photo: created in init, moved by updateLocation1, and given the
	 * reverse-geocoded address as its snippet.
	 */
	private Marker mGPSMarker1;
	/**
	 * Fence read from the intent extra genFen; its name becomes the title and its points the
	 * outline in setUpMap.
	 */
	private GenFence bean;
	private Button button;
	// 地址逆编码
	private GeocodeSearch geocoderSearch;
	private ArrayList<LatLng> list;

	private    Double lat;
	private    Double lon;
    PointLocation p;
    List<PointLocation> pointLocationList;

	private UiSettings mUiSettings;
	/**
	 * 当地址编码查询有结果的时候，回调此方法
	 *
	 * @param result
	 * @param rCode
	 */
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
	}

	/**
	 * 当逆地址编码查询有结果的时候，回调此方法
	 *
	 * @param result
	 * @param rCode
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Only 0 is treated as success; 27 and 32 each get their own message, and any other code
		// is shown with its number.
		if (rCode == 0) {

			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				// The new snippet shows the next time the info window is built, because
				// getInfoWindow reads it at that moment.
				addressName = result.getRegeocodeAddress().getFormatAddress()
						+ "附近";
				mGPSMarker1.setSnippet(addressName);
			} else {
				Toast.makeText(ShowGeoFenceActivity.this, "对不起，没有搜索到相关数据！",
						Toast.LENGTH_SHORT).show();
			}
		} else if (rCode == 27) {
			Toast.makeText(ShowGeoFenceActivity.this, "搜索失败,请检查网络连接！",
					Toast.LENGTH_SHORT).show();

		} else if (rCode == 32) {
			Toast.makeText(ShowGeoFenceActivity.this, "key验证无效！",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(ShowGeoFenceActivity.this, "未知错误，请稍后重试!错误码为"
					+ rCode, Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		this.setContentView(R.layout.activity_showgeofence);
		// The intent must carry extras with a GenFence under genFen; with no extras this line
		// throws, and with the key missing bean.getName() below throws.
		bean = (GenFence) getIntent().getExtras().get("genFen");
		title = (TextView) findViewById(R.id.title);
		title.setText(bean.getName());
		button = (Button) findViewById(R.id.back);
		button.setOnClickListener(this);

		geocoderSearch = new GeocodeSearch(this);
		geocoderSearch.setOnGeocodeSearchListener(this);

		init(savedInstanceState);
	}

	/**
	 * 初始化AMap对象
	 */
	private void init(Bundle bundle) {
		mMapView = (MapView) findViewById(R.id.map);
		// MapView needs the saved state here, and onResume, onPause and onDestroy forwarded later,
		// which the lifecycle methods below do.
		mMapView.onCreate(bundle);
		mLocationManagerProxy = null;

		// mAMap is null on the first pass, so the marker, timer and map setup run once per
		// activity instance.
		if (mAMap == null) {
			mAMap = mMapView.getMap();
			// 自定义系统定位小蓝点

			int width = 78;
			int height = 83;
			// The marker icon is a 78 by 83 frame with the location drawable as background and the
			// user's photo inside, turned into a bitmap by fromView.
			FrameLayout frameLayout = new FrameLayout(this);
			frameLayout.setLayoutParams(new LinearLayout.LayoutParams(width,height));
			frameLayout.setBackgroundResource(R.drawable.location);

			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

			AppTools.setImageViewAvatar(imageView,
					ScmApplication.user.getPhoto(), "0");

			imageView.setPadding(5, 2, 5, 8);

			frameLayout.addView(imageView);
			gpsIconDescriptor = BitmapDescriptorFactory
					.fromView(frameLayout);
			final MarkerOptions markOptions = new MarkerOptions();
			// Anchor 0.5, 0.5 puts the centre of the icon on the marker position.
			markOptions.icon(gpsIconDescriptor).anchor(0.5f, 0.5f);
			// No position is set in these options; updateLocation1 places the marker once a valid
			// fix arrives.
			mGPSMarker1 = mAMap.addMarker(markOptions);

		//每隔2分钟请求服务器，看移动端位置有没变化
			final TimerTask task = new TimerTask() {
				@Override
				public void run() {
					// Runs on the timer's thread, so it only posts a message; mHandler, created on
					// the main thread, then starts the request there.
					mHandler.sendMessage(mHandler.obtainMessage(272));
				}
			};
			// Timer(true) runs on a daemon thread; delay 0 and period 120000 ms give one request
			// at start, then one every two minutes until timer.cancel().
			timer = new Timer(true);
			timer.schedule(task, 0, 1000 * 120);

			mUiSettings = mAMap.getUiSettings();
			setUpMap();
            backIntent = new Intent();
		}
		
	}
	private void setUpMap() {

		// Zoom 16 is set before any fix; the first valid position later changes only the centre,
		// so this zoom stays.
		mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
		mUiSettings.setZoomControlsEnabled(false);
		// Markers take their info windows from getInfoWindow below.
		mAMap.setInfoWindowAdapter(this);


		//画出围栏
		if(bean!= null){
			// Every point is drawn, and point 0 is added again at the end to close the shape. A
			// fence needs at least one point or get() throws.
			PolylineOptions options = new PolylineOptions();
			for (PointLocation point : bean.getPoints()) {
				options.add(new LatLng(Double.valueOf(point.getLat()), Double.valueOf(point.getLon())));
			}
			// The outline is 5 pixels wide in magenta at alpha 127 of 255, about half transparent.
			polyline = mAMap.addPolyline(options
			.add(new LatLng(Double.valueOf(bean.getPoints().get(0).getLat()),Double.valueOf(bean.getPoints().get(0).getLon())))
			.width(5)
			.color(Color.argb(127, 255, 0, 255)));


		}
	}

	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// 272 is the only message handled here, and the timer task is what posts it.
			case 272:
				taskGetInfo();
				break;
			default:
				break;
			}
		};
	};
	private Timer timer;
	/**
	 * 请求服务器获取当前位置
	 */
	private void taskGetInfo() {
		// Asks for the current user's position with rank_name=parent; the TypeToken makes the
		// response parse into a Position.
		String url = "https://app.example/api/Position" + "?user_id="
				+ ScmApplication.user.getId() + "&rank_name=parent";
		RequestTask task = new RequestTask(this);
		// Id 0 sends the result to the case 0 branch of onPostExecute.
		task.setId(0);
		// Registered so that onDestroy can cancel it through cancelAllTasks.
		addTask(task);
		task.execute(url, new TypeToken<Position>() {
		});
	}

	private Polygon polygon;
	private PendingIntent mPendingIntent;
	private BitmapDescriptor gpsIconDescriptor;

	/**
	 * 刷新GPSMarker实现地点变化效果
	 *
	 * @param latitude
	 * @param longtitude
	 */
	private void updateLocation(double latitude, double longtitude) {
		if (mGPSMarker != null) {
			mGPSMarker.setPosition(new LatLng(latitude, longtitude));
		}
	}

	/**
	 * Starts an asynchronous reverse geocode for the point and moves the photo marker there; the
	 * address arrives later in onRegeocodeSearched.
	 */
	private void updateLocation1(double latitude, double longtitude) {
		// 逆地址编码
		latLonPoint = new LatLonPoint(latitude, longtitude);
		getAddress(latLonPoint);
		if (mGPSMarker1 != null) {
			mGPSMarker1.setPosition(new LatLng(latitude, longtitude));
		}
	}

	private LatLonPoint latLonPoint;
	private String addressName;

	public void getAddress(LatLonPoint latLonPoint) {
		// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);

		// Returns at once; the result is delivered to the listener set in onCreate.
		geocoderSearch.getFromLocationAsyn(query);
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
		// Stops the two-minute polling; cancelAllTasks then cancels the requests still held in
		// m_tasks.
		timer.cancel();
		cancelAllTasks();
	}

    @Override
    public void onPreExecute(Task<?, ?> task) {
        // The dialog is created on the first request and reused; it is shown only while
        // progressDialogFlag is true, and checkTaskResult resets that flag to false.
        if (m_progressDialog == null) {
            m_progressDialog = Utils.getProgressDialog(this);
        }
        if (progressDialogFlag) {
            m_progressDialog.show();
        }
    }
protected CustomProgressDialog m_progressDialog;
	protected boolean progressDialogFlag;
    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result) {
        // checkTaskResult dismisses the dialog and rejects a null array, a null first element or
        // an Exception before the cast below.
        if (checkTaskResult(result)) {
            switch (task.getId()) {
                case 0: // 请求的位置数据
                    Position p = (Position) result[0];
                    // An empty string in either coordinate means no position; a string that is not
                    // a number makes Double.valueOf throw.
                    if (p.getLat().equals("") || p.getLon().equals("")) {
                        Toast.makeText(this, "未收到你孩子的位置", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        lat = Double.valueOf(p.getLat());
                        lon = Double.valueOf(p.getLon());
                        // lastLat is still null until the first valid position arrives, so the camera is
                        // centred only once; later updates move the marker without moving the
                        // camera.
                        if(lastLat == null){
                            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lon)));
                        }
                        lastLat = p.getLat();
                        updateLocation1(lat, lon);
                    }
                    break;
            }
        }
    }

    @Override
    public void onProgressUpdate(Task<?, ?> task, String... values) {

    }


    private ArrayList<Task<?, ?>> m_tasks;
    /**
     * 追加任务到任务列表。
     *
     * @param task
     */
    public void addTask(Task<?, ?> task) {
        // The list is created on first use, so cancelAllTasks must allow for null.
        if (m_tasks == null)
            m_tasks = new ArrayList<>();
        m_tasks.add(task);
    }
    /**
     * 取消所有任务。
     */
    public void cancelAllTasks() {
        if (m_tasks != null) {
            for (int i = 0; i < m_tasks.size(); ++i)
                m_tasks.get(i).cancel(true);
        }

    }


    private TextView snippetUi;
    private TypeToken<Bitmap> typeToken;
    private static final String UNDEFINE_ERROR = "网络不给力啊！";
    @Override
    public View getInfoWindow(Marker marker) {
        View view;
        // Each call inflates the custom layout and fills it in, so every tap shows the address.
        view = getLayoutInflater().inflate(
                R.layout.custom_info_window, null);
        render(marker, view);

        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow returns a view on every call, so this content callback supplies nothing.
        return null;
    }

    /**
     * 自定义View并且绑定数据方法
     *
     * @param marker marker对象
     * @param view   点聚合图层View
     */
    public void render(Marker marker, View view) {
        // The snippet holds the reverse-geocoded address; until a geocode succeeds it is null, and
        // the text is then set empty.
        String content = marker.getSnippet();
        snippetUi = (TextView) view.findViewById(R.id.snippet);
        if (content != null) {
            SpannableString titleText = new SpannableString(content);
            // The span covers the whole string, from 0 to its length, with flags 0.
            titleText.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
                    titleText.length(), 0);
            snippetUi.setTextSize(13);
            snippetUi.setText(titleText);

        } else {
            snippetUi.setText("");
        }
    }


    /**
     * 检查任务结果是否有效。
     *
     * @param result
     * @return true：有效 false：无效
     */
    public boolean checkTaskResult(Object[] result) {
        // Every result, valid or not, clears the flag and dismisses the dialog; that dialog is
        // created in onPreExecute, so onPreExecute must have run first.
        progressDialogFlag = false;
        m_progressDialog.dismiss();
        if (result == null || result[0] == null || result[0] instanceof Exception) {
            // The network message appears only when AppTools.netWorkJuder() returns false;
            // otherwise a failed result shows nothing.
            if(!AppTools.netWorkJuder()){
                Toast.makeText(this, UNDEFINE_ERROR, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// backIntent was created empty in init, so AddGeoFenceActivity starts without extras.
			backIntent.setClass(this, AddGeoFenceActivity.class);
			startActivity(backIntent);
            // Cancelling here stops polling at once; onDestroy calls cancel again, and a second
            // call on a Timer has no effect.
            timer.cancel();
			finish();
			break;

		default:
			break;
		}

	}

    /**
     * 监听返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Judge if the event is touched down.
        boolean canBack = true;
        // Only the down event of the back key is consumed: it opens AddGeoFenceActivity, stops the
        // timer and finishes, then returns false without calling super, so the default back
        // handling does not also run; other keys and actions go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Judge if the code of touched event is back.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                canBack = false;
                Intent intent = new Intent();
                intent.setClass(ShowGeoFenceActivity.this, AddGeoFenceActivity.class);
                startActivity(intent);
                timer.cancel();
                this.finish();

            }
        }
        if (canBack) {
            return super.dispatchKeyEvent(event);
        }
        return false;
    }

}
