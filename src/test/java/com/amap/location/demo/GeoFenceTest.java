/*
 * Covers the three fence screens under Robolectric: the list in AddGeoFenceActivity, the viewer
 * ShowGeoFenceActivity and the drawing screen GeoFenceActivity. The tests list, open, cap and
 * delete fences, and draw and save one before reading it back from the server. They also check
 * that a failed upload stays on its screen and how many points an outline has, and they hand the
 * marker and timer checks to WatchTestSupport. showFence builds the viewer's intent from raw
 * corner pairs.
 */
package com.amap.location.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.entity.GenFence;
import com.melveza.kios.fragment.entity.PointLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GeoFenceTest
{
    /**
     * Four corners as latitude, longitude pairs, spaced 0.002 degrees apart on each axis.
     */
    private static final double[] SQUARE = {22.539, 113.949, 22.539, 113.951, 22.541, 113.951, 22.541, 113.949};

    /** The fence screen's intent for a fence with these corners (latitude, longitude, ...). */
    private static Intent showFence(double... corners)
    {
        List<PointLocation> points = new ArrayList<>();
        // Reads two values per corner, so the argument count must be even, because an odd count
        // fails on corners[i + 1].
        for (int i = 0; i < corners.length; i += 2)
        {
            PointLocation point = new PointLocation();
            // Coordinates travel as strings, so 22.539 becomes "22.539".
            point.setLat(String.valueOf(corners[i]));
            point.setLon(String.valueOf(corners[i + 1]));
            points.add(point);
        }
        GenFence fence = new GenFence();
        fence.setName("花园");
        fence.setPoints(points);
        return new Intent(RuntimeEnvironment.getApplication(), ShowGeoFenceActivity.class).putExtra("genFen", fence);
    }

    @Test
    public void listsViewsLimitsAndDeletesFences() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        ScmApplication.user.setGps_id(WatchTestSupport.OFFLINE_WATCH);
        AddGeoFenceActivity activity = Robolectric.setupActivity(AddGeoFenceActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.ges);
        // The list is filled later, so the test waits until all three fences are there.
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 3);

        activity.findViewById(R.id.add).performClick();
        assertEquals("最多只能设置三条围栏", ShadowToast.getTextOfLatestToast());
        // With three fences, the add button only shows the limit toast and starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Clicking row 1 is expected to start the viewer, and the captured intent is then used to
        // build it.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent show = AppTestSupport.waitForStartedActivity();
        ShowGeoFenceActivity fence = Robolectric.buildActivity(ShowGeoFenceActivity.class, show).setup().get();
        assertEquals("小区", ((TextView) fence.findViewById(R.id.title)).getText().toString());
        // The viewer draws the stored fence as one polyline of five points.
        assertEquals(5, WatchTestSupport.map(fence).getPolylines().get(0).getPoints().size());

        // The long-click listener is called directly for row 0, and the positive button of the
        // dialog it opens confirms the delete.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(ShadowToast.showedToast("删除成功"));
    }

    @Test
    public void drawsAndSavesAFence() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        ScmApplication.user.setGps_id(WatchTestSupport.SPARE_WATCH);
        GeoFenceActivity activity = Robolectric.setupActivity(GeoFenceActivity.class);
        AMap map = WatchTestSupport.map(activity);
        // a first drawing, cleared: its corners are not saved
        for (int corner = 0; corner < 4; corner++)
        {
            map.performMapClick(new LatLng(22.60 + corner * 0.01, 113.80));
        }
        // Cancel clears the first drawing, so only the next four taps form the fence. The last
        // assertion checks this through the absence of 113.8.
        activity.findViewById(R.id.cancel).performClick();
        map.performMapClick(new LatLng(22.50, 113.90));
        map.performMapClick(new LatLng(22.50, 113.91));
        map.performMapClick(new LatLng(22.51, 113.91));
        map.performMapClick(new LatLng(22.51, 113.90));
        // Four taps give five points, one more than the taps, just as six corners give seven in
        // fenceScreenDrawsEveryCorner.
        assertEquals(5, map.getPolylines().get(0).getPoints().size());

        activity.findViewById(R.id.save).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.genfen)).setText("操场");
        ((RadioGroup) save.findViewById(R.id.RG)).check(R.id.b3);
        ((RadioGroup) save.findViewById(R.id.RG)).check(R.id.b1);
        // b3 is checked and then b1, so the last check is the one saved, and the server must
        // report the type in.
        save.findViewById(R.id.confim).performClick();

        // A saved fence is expected to lead back to the list screen.
        assertEquals(AddGeoFenceActivity.class.getName(), AppTestSupport.waitForStartedActivity().getComponent().getClassName());
        assertEquals("围栏上传成功", ShadowToast.getTextOfLatestToast());
        String fences = WatchTestSupport.http("GET", "/api/Geofence?gps_id=" + WatchTestSupport.SPARE_WATCH, null);
        // Accepts both key orders, because the JSON text need not keep its field order.
        assertTrue(fences, fences.contains("\"name\":\"操场\",\"type\":\"in\"") || fences.contains("\"type\":\"in\",\"name\":\"操场\""));
        // The corner 22.51, 113.90 must come back as the strings 22.51 and 113.9. No 113.8 may
        // appear, which shows the cleared drawing was not sent.
        assertTrue(fences, fences.contains("{\"lat\":\"22.51\",\"lon\":\"113.9\"}") && !fences.contains("113.8"));
    }

    @Test
    public void failedUploadIsNoSuccess() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        // The upload is expected to fail for this gps_id. No corners are tapped, and the dialog is
        // confirmed as it opens.
        ScmApplication.user.setGps_id("52041610800000");
        GeoFenceActivity activity = Robolectric.setupActivity(GeoFenceActivity.class);
        activity.findViewById(R.id.save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confim).performClick();

        AppTestSupport.waitFor(() -> "围栏上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // Unlike the saved case, a failed upload starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void drawingScreenShowsTheAddressAtEachTapOnTheMarker() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        WatchTestSupport.secondTapShowsTheAddress(Robolectric.setupActivity(GeoFenceActivity.class));
    }

    @Test
    public void fenceScreenShowsTheAddressAtEachTapOnTheMarker() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        WatchTestSupport.secondTapShowsTheAddress(Robolectric.buildActivity(ShowGeoFenceActivity.class, showFence(SQUARE)).setup().get());
    }

    @Test
    public void fenceScreenDrawsEveryCorner() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        // an L of six corners
        ShowGeoFenceActivity activity = Robolectric.buildActivity(ShowGeoFenceActivity.class,
                showFence(22.570, 113.970, 22.570, 113.974, 22.572, 113.974, 22.572, 113.972, 22.574, 113.972, 22.574, 113.970)).setup().get();

        // Six corners give seven points, so no corner is dropped from the outline.
        assertEquals(7, WatchTestSupport.map(activity).getPolylines().get(0).getPoints().size());
    }

    @Test
    public void destroyedDrawingScreenStopsPolling() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        WatchTestSupport.destroyStopsTheTimer(GeoFenceActivity.class, null);
    }

    @Test
    public void destroyedFenceScreenStopsPolling() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        // The viewer gets the SQUARE intent, while the drawing screen above is started with null.
        WatchTestSupport.destroyStopsTheTimer(ShowGeoFenceActivity.class, showFence(SQUARE));
    }
}
