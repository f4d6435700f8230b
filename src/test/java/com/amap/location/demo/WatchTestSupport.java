package com.amap.location.demo;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Helpers of the watch tests: the phone's location fix, the watch's own uploads, the map. */
final class WatchTestSupport
{
    static final String WATCH = "52041610813938";
    static final String OFFLINE_WATCH = "52041610813946";
    static final String SPARE_WATCH = "52041610813953";

    private WatchTestSupport()
    {
    }

    /** Drops the location listeners earlier tests left registered. */
    static void resetLocation()
    {
        LocationManagerProxy.getInstance(RuntimeEnvironment.getApplication()).destroy();
    }

    /** The location service gets a fix. */
    static void locate()
    {
        LocationManagerProxy.getInstance(RuntimeEnvironment.getApplication()).setLocation(new AMapLocation("lbs"));
    }

    static AMap map(Activity activity)
    {
        return ((MapView) activity.findViewById(R.id.map)).getMap();
    }

    /** The watch uploads where it is. */
    static void report(String gpsId, String lat, String lon) throws Exception
    {
        http("POST", "/api/GpsReport", "{\"gps_id\":\"" + gpsId + "\",\"lat\":\"" + lat + "\",\"lon\":\"" + lon + "\"}");
    }

    static String http(String method, String path, String json) throws Exception
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppTestSupport.useBackend() + path).openConnection();
        connection.setRequestMethod(method);
        if (json != null)
        {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream())
            {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream())
        {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
