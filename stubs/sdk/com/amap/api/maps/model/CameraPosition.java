package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's CameraPosition, which can't be had here: part of a map renderer.
 * 镜头位置：中心点和缩放级别
 */
public final class CameraPosition
{
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom)
    {
        this.target = target;
        this.zoom = zoom;
    }
}
