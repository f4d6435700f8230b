package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for the AMap SDK's LocationSource, which can't be had here: part of a map renderer.
 * 地图的定位源：地图打开“我的位置”时激活它
 */
public interface LocationSource
{
    /** 定位源把位置交给地图 */
    interface OnLocationChangedListener
    {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
