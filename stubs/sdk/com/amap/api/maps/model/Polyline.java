package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's Polyline, which can't be had here: part of a map renderer.
 * 地图上的折线
 */
public final class Polyline
{
    private final AMap map;
    private final List<LatLng> points;

    public Polyline(AMap map, List<LatLng> points)
    {
        this.map = map;
        this.points = new ArrayList<LatLng>(points);
    }

    public List<LatLng> getPoints()
    {
        return points;
    }

    public void remove()
    {
        map.getPolylines().remove(this);
    }
}
