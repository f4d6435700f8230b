package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's MarkerOptions, which can't be had here: part of a map renderer.
 * 标记的选项
 */
public final class MarkerOptions
{
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions icon(BitmapDescriptor icon)
    {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v)
    {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
