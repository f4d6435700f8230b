package com.amap.location.demo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.DialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyIntentServiceTest
{
    /** The watch moves, the phone gets a fix, and the alarm screen opens with this text. */
    private static String alarmAfterMoving(String lat, String lon) throws Exception
    {
        WatchTestSupport.report(WatchTestSupport.WATCH, lat, lon);
        WatchTestSupport.locate();
        Intent alarm = AppTestSupport.waitForStartedActivity();
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, alarm).setup().get();
        String text = ((TextView) dialog.findViewById(R.id.content)).getText().toString();
        dialog.findViewById(R.id.know).performClick();
        return text;
    }

    @Test
    public void alarmsWhenTheChildEntersAndLeavesAFence() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        WatchTestSupport.resetLocation();
        ScmApplication.i3[0] = 0;
        ScmApplication.i4[0] = 0;
        MyIntentService service = Robolectric.buildService(MyIntentService.class).create().get();
        service.onHandleIntent(new Intent());

        assertEquals("您的孩子已经进入了幼儿园电子围栏", alarmAfterMoving("22.5400", "113.9500"));
        assertEquals("您的孩子已经离开了幼儿园电子围栏", alarmAfterMoving("22.5600", "113.9700"));
    }
}
