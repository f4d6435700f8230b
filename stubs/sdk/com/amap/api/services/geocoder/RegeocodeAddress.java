package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK's RegeocodeAddress, which can't be had here: part of an online
 * reverse-geocoding service. 逆地理编码得到的地址
 */
public class RegeocodeAddress
{
    private final String formatAddress;

    RegeocodeAddress(String formatAddress)
    {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress()
    {
        return formatAddress;
    }
}
