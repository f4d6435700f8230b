package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

/**
 * Stand-in for the AMap search SDK's GeocodeSearch, which can't be had here: an online
 * reverse-geocoding web service. It answers from the coordinates alone: the address names the
 * hemispheres and degrees of the point, delivered on the main thread with rCode 0.
 * 逆地理编码：由坐标得出地址文字，异步回调
 */
public class GeocodeSearch
{
    /** 高德坐标系 */
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    /** 编码结果回调 */
    public interface OnGeocodeSearchListener
    {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context)
    {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener)
    {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query)
    {
        LatLonPoint p = query.getPoint();
        final String address = String.format(Locale.ROOT, "%s%.4f度%s%.4f度",
                p.getLatitude() >= 0 ? "北纬" : "南纬", Math.abs(p.getLatitude()),
                p.getLongitude() >= 0 ? "东经" : "西经", Math.abs(p.getLongitude()));
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                if (listener != null)
                {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(address)), 0);
                }
            }
        });
    }
}
