package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's AMapLocation, which can't be had here: the device's location
 * service. 一次定位结果（成功时错误码为 0）
 */
public class AMapLocation extends Location
{
    private AMapLocException exception = new AMapLocException(0);

    public AMapLocation(String provider)
    {
        super(provider);
    }

    public AMapLocException getAMapException()
    {
        return exception;
    }

    public void setAMapException(AMapLocException exception)
    {
        this.exception = exception;
    }
}
