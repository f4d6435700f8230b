package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation, which can't be had here: the device's location
 * service. 一次定位结果
 */
public class BDLocation
{
    private double latitude;
    private double longitude;

    public double getLatitude()
    {
        return latitude;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }
}
