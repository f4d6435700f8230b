package com.amap.api.location;

import android.location.LocationListener;

/**
 * Stand-in for the AMap location SDK's AMapLocationListener, which can't be had here: the device's
 * location service. 定位结果回调
 */
public interface AMapLocationListener extends LocationListener
{
    void onLocationChanged(AMapLocation location);
}
