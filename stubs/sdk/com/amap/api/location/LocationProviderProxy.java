package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's LocationProviderProxy, which can't be had here: the device's
 * location service. 定位方式的名字
 */
public final class LocationProviderProxy
{
    /** 网络定位 */
    public static final String AMapNetwork = "lbs";

    private LocationProviderProxy()
    {
    }
}
