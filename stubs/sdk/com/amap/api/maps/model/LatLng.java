package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's LatLng, which can't be had here: part of a map renderer.
 * 经纬度
 */
public final class LatLng
{
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString()
    {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
