package com.amap.api.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap location SDK's LocationManagerProxy, which can't be had here: the device's
 * location service (GPS and network fixes). It has no fix of its own: it hands each location a run
 * gives it (setLocation) to the listeners that requested updates.
 * 定位管理：登记监听器，把得到的位置交给它们
 */
public class LocationManagerProxy
{
    private static LocationManagerProxy instance;

    private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();
    private boolean gpsEnable;

    private LocationManagerProxy()
    {
    }

    public static synchronized LocationManagerProxy getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new LocationManagerProxy();
        }
        return instance;
    }

    public void setGpsEnable(boolean enable)
    {
        gpsEnable = enable;
    }

    public synchronized void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener)
    {
        listeners.add(listener);
    }

    public synchronized void removeUpdates(AMapLocationListener listener)
    {
        listeners.remove(listener);
    }

    public void destroy()
    {
        synchronized (this)
        {
            listeners.clear();
        }
        synchronized (LocationManagerProxy.class)
        {
            if (instance == this)
            {
                instance = null;
            }
        }
    }

    /** 得到一次定位：交给每个登记的监听器 */
    public void setLocation(AMapLocation location)
    {
        List<AMapLocationListener> copy;
        synchronized (this)
        {
            copy = new ArrayList<AMapLocationListener>(listeners);
        }
        for (AMapLocationListener listener : copy)
        {
            listener.onLocationChanged(location);
        }
    }
}
