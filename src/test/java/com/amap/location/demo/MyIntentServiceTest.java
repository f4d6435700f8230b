/*
 * Checks the geofence alarm service. Once MyIntentService is started, a watch report posted to the
 * backend followed by a phone fix makes the app start DialogActivity, whose content text names the
 * fence entered or left. alarmAfterMoving chains the report, the fix, the started intent and the
 * built dialog, so each call returns the text of one alarm. The static fence counters in
 * ScmApplication are zeroed first so that counts from earlier tests in the same process do not
 * carry over.
 */
package com.amap.location.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.location.AMapLocException;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.DialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyIntentServiceTest
{
    /** The watch moves, the phone gets a fix, and the alarm screen opens with this text. */
    private static String alarmAfterMoving(String lat, String lon) throws Exception
    {
        // The report is posted before the fix, so the check that the fix sets off can read the new
        // position.
        WatchTestSupport.report(WatchTestSupport.WATCH, lat, lon);
        WatchTestSupport.locate();
        Intent alarm = AppTestSupport.waitForStartedActivity();
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, alarm).setup().get();
        String text = ((TextView) dialog.findViewById(R.id.content)).getText().toString();
        // Tapping know dismisses the alarm, as a user would, before the next move.
        dialog.findViewById(R.id.know).performClick();
        return text;
    }

    @Test
    public void alarmsWhenTheChildEntersAndLeavesAFence() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        WatchTestSupport.resetLocation();
        ScmApplication.bothFenceEntered[0] = 0;
        ScmApplication.bothFenceLeft[0] = 0;
        // The service is created and started with flags 0 and start id 1, and it stays alive for
        // the rest of the test.
        MyIntentService service = Robolectric.buildService(MyIntentService.class).create().startCommand(0, 1).get();

        // The first point lies inside the kindergarten fence and the second lies outside it, so
        // the two calls yield the entry alarm and then the exit alarm.
        assertEquals("您的孩子已经进入了幼儿园电子围栏", alarmAfterMoving("22.5400", "113.9500"));
        assertEquals("您的孩子已经离开了幼儿园电子围栏", alarmAfterMoving("22.5600", "113.9700"));
        // Sending alarms must not make the service stop itself.
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void stoppedServiceHearsNoMoreFixes() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        WatchTestSupport.resetLocation();
        // The service is started and destroyed at once. The fix delivered afterwards records in
        // heard whether anything calls its getAMapException.
        Robolectric.buildService(MyIntentService.class).create().startCommand(0, 1).destroy();
        boolean[] heard = {false};
        LocationManagerProxy.getInstance(RuntimeEnvironment.getApplication()).setLocation(new AMapLocation("lbs")
        {
            @Override
            public AMapLocException getAMapException()
            {
                heard[0] = true;
                return super.getAMapException();
            }
        });

        assertFalse(heard[0]);
    }

    @Test
    public void alarmsInsideAFenceOfMoreThanFourCorners() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        WatchTestSupport.resetLocation();
        // The child is switched to SPARE_WATCH, the watch the six-corner fence below is posted
        // for.
        ScmApplication.user.setGps_id(WatchTestSupport.SPARE_WATCH);
        // an L of six corners: its upper arm lies outside the shape of the first four
        WatchTestSupport.http("POST", "/api/Geofence", "{\"gps_id\":\"" + WatchTestSupport.SPARE_WATCH + "\",\"name\":\"花园\",\"type\":\"in\",\"points\":["
                + "{\"lat\":\"22.570\",\"lon\":\"113.970\"},{\"lat\":\"22.570\",\"lon\":\"113.974\"},{\"lat\":\"22.572\",\"lon\":\"113.974\"},"
                + "{\"lat\":\"22.572\",\"lon\":\"113.972\"},{\"lat\":\"22.574\",\"lon\":\"113.972\"},{\"lat\":\"22.574\",\"lon\":\"113.970\"}]}");
        // inFenceEntered is zeroed as a whole, so no earlier entry count of any fence carries
        // over.
        Arrays.fill(ScmApplication.inFenceEntered, 0);
        Robolectric.buildService(MyIntentService.class).create().startCommand(0, 1);

        // The point 22.5730, 113.9710 lies inside the upper arm, between latitudes 22.572 and
        // 22.574 and longitudes 113.970 and 113.972. The first four corners reach only to latitude
        // 22.572, so the alarm proves that all six corners are used.
        assertEquals("您的孩子已经进入了花园电子围栏", alarmAfterMoving("22.5730", "113.9710"));
    }
}
