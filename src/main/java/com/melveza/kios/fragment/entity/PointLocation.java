/*
 * Serializable vertex of a GenFence, with latitude and longitude kept as strings, so map code must
 * parse them to numbers before use.
 */
package com.melveza.kios.fragment.entity;

import java.io.Serializable;

/**
 * 电子围栏的一个顶点（经纬度为字符串）
 */
public class PointLocation implements Serializable
{
    private String lat;
    private String lon;

    public String getLat()
    {
        return lat;
    }

    public void setLat(String lat)
    {
        this.lat = lat;
    }

    public String getLon()
    {
        return lon;
    }

    public void setLon(String lon)
    {
        this.lon = lon;
    }
}
