package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient, which can't be had here: the device's
 * location service. It has no fix of its own: while started it hands each location a run gives it
 * (setLocation) to the registered listeners.
 * 定位客户端：选项、开关和监听器
 */
public class LocationClient
{
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context)
    {
    }

    public void setLocOption(LocationClientOption option)
    {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener)
    {
        listeners.add(listener);
    }

    public void start()
    {
        started = true;
    }

    public void stop()
    {
        started = false;
    }

    public boolean isStarted()
    {
        return started;
    }

    /** 得到一次定位：开启时交给每个监听器 */
    public void setLocation(BDLocation location)
    {
        if (started)
        {
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
            {
                listener.onReceiveLocation(location);
            }
        }
    }
}
