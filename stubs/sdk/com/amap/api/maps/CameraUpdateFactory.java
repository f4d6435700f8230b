package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap SDK's CameraUpdateFactory, which can't be had here: part of a map renderer.
 * 生成镜头变化
 */
public final class CameraUpdateFactory
{
    private CameraUpdateFactory()
    {
    }

    public static CameraUpdate zoomTo(float zoom)
    {
        return new CameraUpdate(null, zoom);
    }

    public static CameraUpdate changeLatLng(LatLng target)
    {
        return new CameraUpdate(target, null);
    }
}
