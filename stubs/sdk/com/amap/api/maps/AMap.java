/*
 * Holds markers, lines, camera and listeners in memory; nothing is drawn.
 */
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's map controller, which can't be had here: part of a map renderer.
 * 地图：保存代码设置的标记、折线、镜头和监听器；打开“我的位置”时激活定位源
 */
public class AMap
{
    public static final int LOCATION_TYPE_LOCATE = 1;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private CameraPosition camera = new CameraPosition(null, 10);
    private LocationSource locationSource;
    private OnMapClickListener mapClickListener;
    private int myLocationType;

    /** 信息窗口适配器 */
    public interface InfoWindowAdapter
    {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** 点击地图 */
    public interface OnMapClickListener
    {
        void onMapClick(LatLng point);
    }

    /** 点击标记 */
    public interface OnMarkerClickListener
    {
        boolean onMarkerClick(Marker marker);
    }

    public UiSettings getUiSettings()
    {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update)
    {
        camera = update.apply(camera);
    }

    public CameraPosition getCameraPosition()
    {
        return camera;
    }

    public Marker addMarker(MarkerOptions options)
    {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMapScreenMarkers()
    {
        return markers;
    }

    public Polyline addPolyline(PolylineOptions options)
    {
        Polyline polyline = new Polyline(this, options.getPoints());
        polylines.add(polyline);
        return polyline;
    }

    /** 地图上现有的折线（被 remove 的不在其中） */
    public List<Polyline> getPolylines()
    {
        return polylines;
    }

    /**
     * Ignored here, unlike AMap, which builds marker info windows from this adapter.
     */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter)
    {
    }

    public void setOnMapClickListener(OnMapClickListener listener)
    {
        mapClickListener = listener;
    }

    /** 用户在地图上点了一下 point（渲染器把触摸换成坐标后调用） */
    public void performMapClick(LatLng point)
    {
        if (mapClickListener != null)
        {
            mapClickListener.onMapClick(point);
        }
    }

    /**
     * Ignored here, so marker taps never reach it, unlike AMap.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener)
    {
    }

    public void setLocationSource(LocationSource source)
    {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled)
    {
        if (locationSource == null)
        {
            return;
        }
        if (enabled)
        {
            // This listener drops each location, so, unlike AMap, no my-location point is shown.
            locationSource.activate(new LocationSource.OnLocationChangedListener()
            {
                @Override
                public void onLocationChanged(android.location.Location location)
                {
                }
            });
        }
        else
        {
            locationSource.deactivate();
        }
    }

    public void setMyLocationType(int type)
    {
        myLocationType = type;
    }
}
