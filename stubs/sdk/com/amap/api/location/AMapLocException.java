package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's AMapLocException, which can't be had here: the device's
 * location service. 定位错误，错误码 0 为成功
 */
public class AMapLocException extends Exception
{
    private final int errorCode;

    public AMapLocException(int errorCode)
    {
        super("AMap location error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode()
    {
        return errorCode;
    }
}
