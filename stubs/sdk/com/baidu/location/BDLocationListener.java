package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocationListener, which can't be had here: the device's
 * location service. 定位结果回调
 */
public interface BDLocationListener
{
    void onReceiveLocation(BDLocation location);
}
