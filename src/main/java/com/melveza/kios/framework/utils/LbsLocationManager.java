/*
 * Wraps one shared LocationClient. The first call to instance() builds it on the context held by
 * AppConfig, so AppConfig.setContext must run before that call. The same call configures the
 * client and starts it at once. Listeners added through setOnBDLocationListener then receive
 * fixes. openLbsLocation and colseLbsLocation start and stop that same client, checking isStarted
 * first so repeated calls do nothing.
 */
package com.melveza.kios.framework.utils;

import android.util.Log;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LbsLocationManager
{
    public static LbsLocationManager instance;
    public static LocationClient locationClient;

    public static synchronized LbsLocationManager instance()
    {
        if (instance == null)
        {
            instance = new LbsLocationManager();
            // Runs only when the singleton is first created, so the client is configured and
            // started once per process.
            InitLbsConfig();
        }
        return instance;
    }

    private static void InitLbsConfig()
    {
        locationClient = new LocationClient(AppConfig.getContext());
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 返回的定位结果是百度经纬度
        option.setCoorType("bd09ll");
        // 设置发起定位请求的间隔时间ms
        option.setScanSpan(3 * 1000);
        // 返回的定位结果包含地址信息
        option.setIsNeedAddress(true);
        // 返回的定位结果包含方向信息
        option.setNeedDeviceDirect(true);
        option.setProdName("SAM");
        locationClient.setLocOption(option);
        // 开启定位
        locationClient.start();
        Log.d("LOCATION", "START");
    }

    public void setOnBDLocationListener(BDLocationListener listener)
    {
        locationClient.registerLocationListener(listener);
    }

    public void openLbsLocation()
    {
        if (!locationClient.isStarted())
        {
            locationClient.start();
        }
    }

    public void colseLbsLocation()
    {
        if (locationClient.isStarted())
        {
            Log.d("LOCATION", "STOP");
            locationClient.stop();
        }
    }

}
