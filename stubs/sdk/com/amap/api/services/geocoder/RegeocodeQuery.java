package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the AMap search SDK's RegeocodeQuery, which can't be had here: part of an online
 * reverse-geocoding service. 逆地理编码请求：点、范围（米）和坐标系
 */
public class RegeocodeQuery
{
    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType)
    {
        this.point = point;
    }

    public LatLonPoint getPoint()
    {
        return point;
    }
}
