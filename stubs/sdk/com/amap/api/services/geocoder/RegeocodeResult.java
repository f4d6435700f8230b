package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK's RegeocodeResult, which can't be had here: part of an online
 * reverse-geocoding service. 逆地理编码结果
 */
public class RegeocodeResult
{
    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address)
    {
        this.query = query;
        this.address = address;
    }

    public RegeocodeQuery getRegeocodeQuery()
    {
        return query;
    }

    public RegeocodeAddress getRegeocodeAddress()
    {
        return address;
    }
}
