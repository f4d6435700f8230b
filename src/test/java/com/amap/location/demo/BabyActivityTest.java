/*
 * Drives BabyActivity under Robolectric. A helper opens the activity, clicks a row, types a number
 * into the dialog that opens, and confirms it. One test expects the upload to succeed and the
 * number to show on screen and in ScmApplication.sos. The other sets the user's gps_id to
 * WatchTestSupport.OFFLINE_WATCH and expects the offline toast.
 */
package com.amap.location.demo;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BabyActivityTest
{
    private BabyActivity setNumber(int row, String number)
    {
        BabyActivity activity = Robolectric.setupActivity(BabyActivity.class);
        activity.findViewById(row).performClick();
        // The row's click is expected to have opened this dialog, the most recent one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone)).setText(number);
        dialog.findViewById(R.id.confim).performClick();
        return activity;
    }

    @Test
    public void setsTheWatchsSosNumber() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        BabyActivity activity = setNumber(R.id.sp, "13700000000");

        // The upload finishes later, so the test waits for the toast before it reads the screen
        // and ScmApplication.sos.
        AppTestSupport.waitFor(() -> "号码上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13700000000", ((TextView) activity.findViewById(R.id.spt)).getText().toString());
        assertEquals(WatchTestSupport.WATCH, ((TextView) activity.findViewById(R.id.cid)).getText().toString());
        assertEquals("13700000000", ScmApplication.sos);
    }

    @Test
    public void offlineWatchRefusesTheNumber() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        ScmApplication.user.setGps_id(WatchTestSupport.OFFLINE_WATCH);
        setNumber(R.id.mp, "13700000001");

        AppTestSupport.waitFor(() -> "当前手表不在线".equals(ShadowToast.getTextOfLatestToast()));
    }
}
