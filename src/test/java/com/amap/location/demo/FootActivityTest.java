/*
 * Drives FootActivity under Robolectric through its time dialog. choose sets one time field with
 * the hour and minute pickers, and openTimeDialog starts the activity and opens that dialog. The
 * tests check that two reported watch positions come back as a polyline ending at the later one,
 * and that a child without a watch only gets a toast. Two shared checks are handed to
 * WatchTestSupport.
 */
package com.amap.location.demo;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FootActivityTest
{
    /** Picks hour:minute of today in the time chooser the field opens. */
    private static void choose(Dialog timeDialog, int field, int hour, int minute)
    {
        timeDialog.findViewById(field).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        ((NumberPicker) chooser.findViewById(R.id.hourpicker)).setValue(hour);
        ((NumberPicker) chooser.findViewById(R.id.minutepicker)).setValue(minute);
        chooser.findViewById(R.id.confim).performClick();
        // Runs the work posted to the main thread, so the chosen time is shown before the caller
        // reads it.
        ShadowLooper.idleMainLooper();
    }

    private static FootActivity openTimeDialog()
    {
        FootActivity activity = Robolectric.setupActivity(FootActivity.class);
        activity.findViewById(R.id.time).performClick();
        return activity;
    }

    @Test
    public void replaysTodaysTrack() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        WatchTestSupport.report(WatchTestSupport.WATCH, "22.5501", "113.9601");
        WatchTestSupport.report(WatchTestSupport.WATCH, "22.5502", "113.9602");
        FootActivity activity = openTimeDialog();
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        choose(timeDialog, R.id.startTime, 10, 5);
        // The label ends with the day mark and the time with seconds added, so 10:05 shows as
        // 10:05:00.
        assertTrue(((TextView) timeDialog.findViewById(R.id.startTime)).getText().toString().endsWith("日 10:05:00"));
        // The window is then widened to 00:00 through 23:59 so the reports fall inside it.
        choose(timeDialog, R.id.startTime, 0, 0);
        choose(timeDialog, R.id.endTime, 23, 59);
        timeDialog.findViewById(R.id.confim).performClick();

        AMap map = WatchTestSupport.map(activity);
        // The track loads later, so the test waits for the first polyline.
        AppTestSupport.waitFor(() -> !map.getPolylines().isEmpty());
        List<LatLng> track = map.getPolylines().get(0).getPoints();
        LatLng last = track.get(track.size() - 1);
        // The test asks for at least two points, not exactly two: it only needs both reports
        // present, and the last point must be the later report.
        assertTrue(track.size() >= 2);
        assertTrue(last.latitude == 22.5502 && last.longitude == 113.9602);
    }

    @Test
    public void childWithoutAWatchHasNoTrack() throws Exception
    {
        AppTestSupport.signIn("parent2", 0);
        openTimeDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.confim).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowToast.showedToast("请先绑定设备"));
    }

    @Test
    public void showsTheAddressAtEachTapOnTheMarker() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        WatchTestSupport.secondTapShowsTheAddress(Robolectric.setupActivity(FootActivity.class));
    }

    @Test
    public void destroyedScreenStopsPolling() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        WatchTestSupport.destroyStopsTheTimer(FootActivity.class, null);
    }
}
