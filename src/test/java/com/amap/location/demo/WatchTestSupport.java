package com.amap.location.demo;

import static org.junit.Assert.assertEquals;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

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

    /** Waits for the address of the screen's marker; the info window of a second tap shows it too. */
    static <T extends Activity & AMap.InfoWindowAdapter> void secondTapShowsTheAddress(T screen) throws Exception
    {
        Marker marker = map(screen).getMapScreenMarkers().get(0);
        AppTestSupport.waitFor(() -> marker.getSnippet() != null);
        screen.getInfoWindow(marker);
        assertEquals(marker.getSnippet(), ((TextView) screen.getInfoWindow(marker).findViewById(R.id.snippet)).getText().toString());
    }

    private static Set<Thread> timerThreads()
    {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet())
        {
            if (thread.getName().startsWith("Timer-"))
            {
                timers.add(thread);
            }
        }
        return timers;
    }

    /** Opens the screen, destroys it as a rotation or the system does, and waits for its polling timer to stop. */
    static void destroyStopsTheTimer(Class<? extends Activity> screen, Intent intent) throws Exception
    {
        Set<Thread> before = timerThreads();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        Set<Thread> started = timerThreads();
        started.removeAll(before);
        assertEquals(1, started.size());
        controller.destroy();
        AppTestSupport.waitFor(() -> !started.iterator().next().isAlive());
    }
}
