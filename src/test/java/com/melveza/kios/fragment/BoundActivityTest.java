/*
 * Signs in parent2's second child and binds a watch on BoundActivity. An id that the test name
 * says another child wears is refused with a toast, and the user's gps_id stays empty. A free id
 * starts MapActivity and is stored on the local user, and signing in again shows that the backend
 * kept it.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.amap.location.demo.MapActivity;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoundActivityTest
{
    @Test
    public void bindsAFreeWatchButNotOneAnotherChildWears() throws Exception
    {
        AppTestSupport.signIn("parent2", 1);
        BoundActivity activity = Robolectric.setupActivity(BoundActivity.class);
        EditText id = (EditText) activity.findViewById(R.id.gps_id);

        // This is the same id as WatchTestSupport.WATCH, the watch shown on parent1's map in the
        // map tests.
        id.setText("52041610813938");
        activity.findViewById(R.id.bound).performClick();
        AppTestSupport.waitFor(() -> ShadowToast.showedToast("绑定失败，请检查设备号"));
        // After the refusal, gps_id must stay the empty string rather than take the refused id.
        assertEquals("", ScmApplication.user.getGps_id());

        id.setText("52041610813953");
        activity.findViewById(R.id.bound).performClick();
        assertEquals(MapActivity.class.getName(), AppTestSupport.waitForStartedActivity().getComponent().getClassName());
        assertEquals("52041610813953", ScmApplication.user.getGps_id());
        assertTrue(ShadowToast.showedToast("绑定成功"));
        // Signing in again replaces ScmApplication.user with the backend's copy, so the next check
        // reads the stored binding rather than local state.
        AppTestSupport.signIn("parent2", 1);
        assertEquals("52041610813953", ScmApplication.user.getGps_id());
    }
}
