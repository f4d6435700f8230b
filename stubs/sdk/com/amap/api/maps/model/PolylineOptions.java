/*
 * Only the points reach the Polyline; width and color are kept but never drawn, unlike AMap, which
 * draws the line with them.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AMap SDK's PolylineOptions, which can't be had here: part of a map renderer.
 * 折线的选项：各点、宽度和颜色
 */
public final class PolylineOptions
{
    private final List<LatLng> points = new ArrayList<LatLng>();
    private float width = 10;
    private int color;

    public PolylineOptions addAll(Iterable<LatLng> latLngs)
    {
        for (LatLng latLng : latLngs)
        {
            points.add(latLng);
        }
        return this;
    }

    public PolylineOptions add(LatLng... latLngs)
    {
        Collections.addAll(points, latLngs);
        return this;
    }

    public PolylineOptions width(float width)
    {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color)
    {
        this.color = color;
        return this;
    }

    public List<LatLng> getPoints()
    {
        return points;
    }
}
