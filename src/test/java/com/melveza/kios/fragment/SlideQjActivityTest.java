/*
 * Drives the request screen SlideQjActivity under Robolectric as a signed-in parent. One test
 * submits a request with a photo, then follows the new list row into SlideQjDetailsActivity. The
 * other checks two refusals: an empty request, and a photo beyond the third. Each test signs in
 * through AppTestSupport.signIn before the activity is set up, and list and toast checks that
 * depend on server answers wait through AppTestSupport.waitFor.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.QjModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SlideQjActivityTest
{
    @Test
    public void parentAppliesWithAPhotoAndOpensItsDetails() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        SlideQjActivity activity = Robolectric.setupActivity(SlideQjActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // The list fills asynchronously. The count is taken only after the first load, so the
        // later check for before + 1 measures the new request alone.
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        int before = list.getAdapter().getCount();

        // Confirming the start time dialog without changing it keeps its default choice. Idling
        // the main looper runs the posted work, so the chosen time is set before the form is
        // filled.
        activity.findViewById(R.id.startTime).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.content)).setText("带宝宝去医院复查");
        PhotoTaking.takePhoto(activity);
        activity.findViewById(R.id.commit).performClick();
        // Both conditions are waited on together, so the row checks below cannot read the list
        // before it has reloaded with the new request.
        AppTestSupport.waitFor(() -> "请假成功！".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getCount() == before + 1);

        // The new request is expected at position 0. Its title is the pupil's name and its status
        // is the text an unapproved request shows.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("张小宝", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("待审核", ((TextView) row.findViewById(R.id.status)).getText().toString());
        // Tapping the row starts the details activity. The started intent carries the request as a
        // serializable extra under "model".
        list.performItemClick(row, 0, 0);
        Intent next = AppTestSupport.waitForStartedActivity();
        QjModel model = (QjModel) next.getSerializableExtra("model");
        // the picked start time carries this year, not one the year picker wrapped to
        assertTrue(model.getStart_date(), model.getStart_date().startsWith(Calendar.getInstance().get(Calendar.YEAR) + "-"));

        // The details screen is built from that same intent. One photo was taken, so only the
        // first image view is visible and the second stays GONE.
        SlideQjDetailsActivity details = Robolectric.buildActivity(SlideQjDetailsActivity.class, next).setup().get();
        assertEquals("事 假", ((TextView) details.findViewById(R.id.type)).getText().toString());
        assertEquals("带宝宝去医院复查", ((TextView) details.findViewById(R.id.content)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.imageView1).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.imageView2).getVisibility());
    }

    @Test
    public void emptyRequestAndAFourthPhotoAreRefused() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        SlideQjActivity activity = Robolectric.setupActivity(SlideQjActivity.class);
        // Committing an untouched form gives the empty-content toast straight away, so there is no
        // wait here.
        activity.findViewById(R.id.commit).performClick();
        assertEquals("请假内容不能为空哦……", ShadowToast.getTextOfLatestToast());

        // Three photos fill every slot and make the third image container visible. The next tap on
        // select is then refused with a toast.
        for (int i = 0; i < 3; i++)
        {
            PhotoTaking.takePhoto(activity);
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView3_layout).getVisibility());
        activity.findViewById(R.id.select).performClick();
        assertEquals("亲，最多三张图片哦！", ShadowToast.getTextOfLatestToast());
    }
}
