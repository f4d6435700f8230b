/*
 * These settings are only stored: LocationClient never reads them, so unlike Baidu's client they
 * change no fix.
 */
package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption, which can't be had here: the device's
 * location service. 定位选项
 */
public class LocationClientOption
{
    /** 定位模式 */
    public enum LocationMode
    {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType;
    private int scanSpan;
    private boolean needAddress;
    private boolean needDeviceDirect;
    private String prodName;

    public void setLocationMode(LocationMode locationMode)
    {
        this.locationMode = locationMode;
    }

    public void setCoorType(String coorType)
    {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan)
    {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress)
    {
        this.needAddress = needAddress;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect)
    {
        this.needDeviceDirect = needDeviceDirect;
    }

    public void setProdName(String prodName)
    {
        this.prodName = prodName;
    }
}
