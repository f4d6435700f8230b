package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's Marker, which can't be had here: part of a map renderer.
 * 地图上的标记：位置、图标和说明文字
 */
public final class Marker
{
    private final BitmapDescriptor icon;
    private LatLng position;
    private String snippet;

    public Marker(MarkerOptions options)
    {
        icon = options.icon;
    }

    public void setPosition(LatLng position)
    {
        this.position = position;
    }

    public LatLng getPosition()
    {
        return position;
    }

    public void setSnippet(String snippet)
    {
        this.snippet = snippet;
    }

    public String getSnippet()
    {
        return snippet;
    }
}
