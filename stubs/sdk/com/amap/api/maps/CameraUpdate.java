package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap SDK's CameraUpdate, which can't be had here: part of a map renderer.
 * 镜头变化：新的中心点或缩放级别（为空的一项保持不变）
 */
public final class CameraUpdate
{
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom)
    {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition camera)
    {
        return new CameraPosition(target != null ? target : camera.target, zoom != null ? zoom : camera.zoom);
    }
}
