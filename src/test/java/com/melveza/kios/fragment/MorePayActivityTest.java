/*
 * Clicks each of the three pay buttons in turn and checks that the matching demo activity was
 * started. It then builds that activity from the recorded Intent, so its startup must run without
 * throwing.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melveza.kios.R;
import com.melveza.kios.alipay.PayDemoActivity;
import com.unionpay.uppayplugin.demo.EntryActivity;
import com.weixin.paydemo.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * J42: the pay demo chooser opens each vendor's demo screen, and each screen comes up.
 */
@RunWith(RobolectricTestRunner.class)
public class MorePayActivityTest
{
    @Test
    public void buttonsOpenTheThreeDemos()
    {
        MorePayActivity activity = Robolectric.setupActivity(MorePayActivity.class);
        // buttons and demos are parallel: index i of one pairs with index i of the other, so their
        // orders must match.
        int[] buttons = {R.id.ali, R.id.un, R.id.wx};
        List<Class<? extends Activity>> demos = Arrays.asList(PayDemoActivity.class, EntryActivity.class, PayActivity.class);
        for (int i = 0; i < buttons.length; i++)
        {
            activity.findViewById(buttons[i]).performClick();
            // Taking the next started Intent removes it from the queue, so each pass sees only the
            // Intent from its own click.
            Intent demo = shadowOf(activity).getNextStartedActivity();
            assertEquals(demos.get(i).getName(), demo.getComponent().getClassName());
            // setup() runs create, start and resume on the demo, so any exception there fails the
            // test.
            Robolectric.buildActivity(demos.get(i), demo).setup();
        }
    }
}
