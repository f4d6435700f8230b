package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.melveza.kios.R;
import com.melveza.kios.alipay.PayDemoActivity;
import com.unionpay.uppayplugin.demo.EntryActivity;
import com.weixin.paydemo.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J42: the pay demo chooser opens each vendor's demo screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MorePayActivityTest
{
    @Test
    public void buttonsOpenTheThreeDemos()
    {
        MorePayActivity activity = Robolectric.setupActivity(MorePayActivity.class);
        int[] buttons = {R.id.ali, R.id.un, R.id.wx};
        Class<?>[] demos = {PayDemoActivity.class, EntryActivity.class, PayActivity.class};
        for (int i = 0; i < buttons.length; i++)
        {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(demos[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
