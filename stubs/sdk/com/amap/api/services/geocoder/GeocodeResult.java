package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK's GeocodeResult, which can't be had here: part of an online
 * geocoding service. 地理编码结果（这里的代码只用到类型）
 */
public class GeocodeResult
{
}
