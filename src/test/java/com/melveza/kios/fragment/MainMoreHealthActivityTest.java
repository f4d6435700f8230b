/*
 * Tests for the health screen and its record screen. Each test signs in a given account and child
 * index, starts the screen through open, and waits until the progress dialog raised during startup
 * stops showing. It then reads TextViews and visibilities. Pages are turned either by clicking the
 * right arrow or by synthetic left swipes on the page container, and a swipe past the last page
 * finishes the activity. Expected texts differ between parent1 and parent2 and between child 0 and
 * child 1, so each assertion belongs to the account and index it opens.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMoreHealthActivityTest
{
    private static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the screen as child index of the account and waits for its measurement. */
    private static <T extends Activity> T open(Class<T> screen, String username, int index) throws Exception
    {
        AppTestSupport.signIn(username, index);
        // The explicit Intent names the screen class. setup() runs create, start and resume before
        // returning.
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        // The dialog is captured right after setup, so the wait below tracks the dialog raised
        // while the screen started and not one shown later.
        Dialog progress = ShadowDialog.getLatestDialog();
        // Loading counts as done once that dialog has stopped showing.
        AppTestSupport.waitFor(() -> !progress.isShowing());
        return activity;
    }

    @Test
    public void showsTemperatureAndWeightOnTwoPages() throws Exception
    {
        MainMoreHealthActivity activity = open(MainMoreHealthActivity.class, "parent1", 0);
        // With parent1 and child 0, the first page shows the temperature, the weight and the
        // weight band, and tw is visible.
        assertEquals("36.8℃", text(activity, R.id.a));
        assertEquals("20Kg", text(activity, R.id.b));
        assertEquals("偏瘦", text(activity, R.id.b2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tw).getVisibility());

        // The right arrow turns to the second page: tw is hidden and the tz tip with the nutrition
        // advice appears.
        activity.findViewById(R.id.right).performClick();

        assertEquals(View.GONE, activity.findViewById(R.id.tw).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tz).getVisibility());
        assertEquals("你的宝贝偏瘦哦, 需要多加营养", text(activity, R.id.tz));
    }

    private static void swipeLeft(View view)
    {
        // The swipe runs from 90% to 10% of the width. For example, a 480 px wide view gets
        // ACTION_DOWN at x 432 and ACTION_MOVE/ACTION_UP at x 48. Y stays at 10, and the event
        // times 0, 10 and 20 ms keep the three events in order.
        float from = view.getWidth() * 0.9f;
        float to = view.getWidth() * 0.1f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, 10, 0));
    }

    @Test
    public void swipingTurnsToWeightThenPastTheLastPageCloses() throws Exception
    {
        MainMoreHealthActivity activity = open(MainMoreHealthActivity.class, "parent1", 0);
        View pages = activity.findViewById(R.id.switchLayoutID);

        // The first swipe only turns the page and must not finish the screen. The second swipe,
        // from the last page, must finish it.
        swipeLeft(pages);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tz).getVisibility());
        assertFalse(activity.isFinishing());

        swipeLeft(pages);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feverAboveThirtySevenAndAHalfAndBmiBand() throws Exception
    {
        // parent2's child 0 has a temperature above the fever line and a weight band different
        // from parent1's.
        MainMoreHealthActivity activity = open(MainMoreHealthActivity.class, "parent2", 0);
        assertEquals("发热", text(activity, R.id.a2));
        assertEquals("偏胖", text(activity, R.id.b2));

        // The record screen, opened for the same account and child, shows the same 38.2℃ reading
        // with the same status.
        MainMoreHealthyRecordActivity record = open(MainMoreHealthyRecordActivity.class, "parent2", 0);
        assertEquals("38.2℃", text(record, R.id.value_time));
        assertEquals("发热", text(record, R.id.status));
    }

    @Test
    public void missingHeightAsksForItInsteadOfBmi() throws Exception
    {
        // Child index 1 of parent2 has no height. The band shows the "..." placeholder, and the
        // tip asks for the height instead of giving advice.
        MainMoreHealthActivity activity = open(MainMoreHealthActivity.class, "parent2", 1);

        assertEquals("...", text(activity, R.id.b2));
        assertEquals("记得在个人信息里填写孩子的身高哦", text(activity, R.id.tz));
    }
}
