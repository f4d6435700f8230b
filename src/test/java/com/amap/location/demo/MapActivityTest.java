/*
 * Drives the map screen under Robolectric against the replacement backend. Each test signs in a
 * parent and opens MapActivity through openMapWithPosition, which hands the location service a fix
 * and waits for the screen's static position field p to be filled. The tests then check the
 * marker, the labels, the toasts and the activities the buttons start. setUp clears the location
 * listeners and p before every test, because both are static and would otherwise carry over from
 * an earlier test.
 */
package com.amap.location.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.BoundActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest
{
    @Before
    public void setUp()
    {
        WatchTestSupport.resetLocation();
        // Without this reset, the waitFor in openMapWithPosition could return at once on a
        // position left by an earlier test, before this screen has loaded its own.
        MapActivity.p = null;
    }

    private MapActivity openMapWithPosition() throws Exception
    {
        // The screen is set up before locate delivers the fix, in the order a real start takes.
        MapActivity activity = Robolectric.setupActivity(MapActivity.class);
        WatchTestSupport.locate();
        // p is filled after a network task finishes off the main thread, so this polls while
        // idling the main looper, and fails after 15 seconds.
        AppTestSupport.waitFor(() -> MapActivity.p != null);
        return activity;
    }

    @Test
    public void showsTheChildsWatchOnTheMap() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        // gps_id is cleared here so that the later check against WatchTestSupport.WATCH shows the
        // screen stored the bound watch again from the backend's answer.
        ScmApplication.user.setGps_id(null);
        MapActivity activity = openMapWithPosition();

        Marker marker = WatchTestSupport.map(activity).getMapScreenMarkers().get(0);
        // The snippet is filled later than the marker is placed, so it is awaited before its
        // suffix is checked.
        AppTestSupport.waitFor(() -> marker.getSnippet() != null);
        LatLng at = marker.getPosition();
        // The marker's coordinates are doubles, while p keeps them as strings, so the strings are
        // parsed and compared within 1e-9.
        assertEquals(Double.parseDouble(MapActivity.p.getLat()), at.latitude, 1e-9);
        assertEquals(Double.parseDouble(MapActivity.p.getLon()), at.longitude, 1e-9);
        assertTrue(marker.getSnippet().endsWith("附近"));
        assertEquals(WatchTestSupport.WATCH, ScmApplication.user.getGps_id());
        assertEquals("已绑定设备", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("85%", ((TextView) activity.findViewById(R.id.battery)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signalr).getVisibility());
        assertEquals(MapActivity.p.getSos(), ScmApplication.sos);

        // The enclosure button is expected to open the geofence editor, AddGeoFenceActivity.
        activity.findViewById(R.id.enclosure).performClick();
        assertEquals(AddGeoFenceActivity.class.getName(), AppTestSupport.waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheAddressAtEachTapOnTheMarker() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        MapActivity activity = openMapWithPosition();

        // The shared helper waits for the marker's snippet, then asks the screen for the marker's
        // info window and checks that it shows the same text.
        WatchTestSupport.secondTapShowsTheAddress(activity);
    }

    @Test
    public void turnsTheWatchsBluetoothOnAndOffAndFindsIt() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        MapActivity activity = openMapWithPosition();

        // Tapping bluetoothw must open the system Bluetooth settings, show the on toast and reveal
        // bluetoothy. Tapping bluetoothy then swaps the two buttons back.
        activity.findViewById(R.id.bluetoothw).performClick();
        Intent settings = AppTestSupport.waitForStartedActivity();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, settings.getAction());
        assertEquals("蓝牙开启成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bluetoothy).getVisibility());

        activity.findViewById(R.id.bluetoothy).performClick();
        // The off toast is polled for rather than asserted at once, because it only appears after
        // the main looper has run.
        AppTestSupport.waitFor(() -> "蓝牙关闭成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bluetoothw).getVisibility());

        activity.findViewById(R.id.search).performClick();
        AppTestSupport.waitFor(() -> "正在搜索设备".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void childWithoutAWatchHasNoPositionAndIsSentToBinding() throws Exception
    {
        AppTestSupport.signIn("parent2", 0);
        // For parent2's first child, p ends up with an empty latitude, and the screen says no
        // position was received.
        MapActivity activity = openMapWithPosition();

        assertEquals("", MapActivity.p.getLat());
        assertEquals("未收到你孩子的位置", ShadowToast.getTextOfLatestToast());
        // The baby button sends a parent with no watch to the binding screen.
        activity.findViewById(R.id.baby).performClick();
        assertEquals(BoundActivity.class.getName(), AppTestSupport.waitForStartedActivity().getComponent().getClassName());
    }
}
