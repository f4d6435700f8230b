package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK's LatLonPoint, which can't be had here: part of an online
 * location service. 经纬度点
 */
public class LatLonPoint
{
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }
}
