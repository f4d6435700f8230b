/*
 * Tests the teacher's attendance and rating screen. Every case opens it through open() or
 * reopened(), both of which store the controller in screen so close() can tear it down afterwards.
 * For roll call, a pupil row is tapped, then commit, then a mode is chosen in the dialog: position
 * 0 marks arrival and 2 resets. The reopened cases open, load and destroy one screen before
 * opening another, then require exactly one toast for one submission. Rating works on the second
 * child view of the content, after the charts tab is clicked.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainExamineTeacherActivityTest
{
    /** The open screen: closed after each case, as its fragments' receivers outlive a case otherwise. */
    private ActivityController<MainExamineTeacherActivity> screen;

    @After
    public void close()
    {
        // Needs screen to have been set by open() in the case; the full pause, stop and destroy
        // sequence is what takes down the fragments.
        screen.pause().stop().destroy();
    }

    @Test
    public void rollCallMarksArrivalThenResets() throws Exception
    {
        AppTestSupport.signIn("teacher", 0);
        MainExamineTeacherActivity activity = open();
        // Reaches the attendance fragment through the activity's field and searches that
        // fragment's own view for counts.
        TextView counts = (TextView) activity.attendanceFragment.getView().findViewById(R.id.counts);
        ListView list = (ListView) activity.attendanceFragment.getView().findViewById(R.id.listview);
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        // No pupil has arrived before the first submission.
        assertEquals("出勤：0 人", counts.getText().toString());

        // Passes the built row view for position 0 so the click selects the first pupil.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        chooseMode(activity, 0);
        // Arrival mode raises the count from 0 to 1, and the toast reports one pupil submitted.
        AppTestSupport.waitFor(() -> "出勤：1 人".equals(counts.getText().toString()));
        assertEquals("提交1人成功！", ShadowToast.getTextOfLatestToast());

        // Selects the same first pupil again and applies mode 2 (reset), which brings the count
        // back to 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        chooseMode(activity, 2);
        AppTestSupport.waitFor(() -> "出勤：0 人".equals(counts.getText().toString()));
        assertEquals("重置成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reopenedRollCallSubmitsOnce() throws Exception
    {
        MainExamineTeacherActivity activity = reopened();
        ListView list = attendanceList(activity);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        chooseMode(activity, 0);
        // A second toast here would mean the destroyed first screen also answered this one
        // submission.
        assertOneToast();
    }

    @Test
    public void reopenedRatingSubmitsOnce() throws Exception
    {
        rateSecondPupil(reopened());
        assertOneToast();
    }

    @Test
    public void onlyRatedPupilsAreSent() throws Exception
    {
        AppTestSupport.signIn("teacher", 0);
        // Of the two pupils only the second gets a rating, so the success toast must report one
        // pupil.
        rateSecondPupil(open());
        AppTestSupport.waitFor(() -> "提交1人成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the rating tab, gives the second pupil 4 stars and taps 提交. */
    private static void rateSecondPupil(MainExamineTeacherActivity activity) throws Exception
    {
        // The charts view switches to the rating tab; idling lets the fragment's view attach
        // before the list is looked up.
        activity.findViewById(R.id.charts).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looks up the list again on every poll because it may not exist until the fragment has
        // loaded.
        AppTestSupport.waitFor(() -> commentList(activity).getAdapter().getCount() == 2);

        ListView comments = commentList(activity);
        ((RatingBar) comments.getAdapter().getView(1, null, comments).findViewById(R.id.ratingbar)).setRating(4);
        activity.findViewById(R.id.commit).performClick();
    }

    /** Taps 提交 and picks the mode at the position (到校, 离校, 重置) in the dialog. */
    private static void chooseMode(MainExamineTeacherActivity activity, int position)
    {
        // Commit opens the mode dialog; the latest dialog right after the click is that one.
        activity.findViewById(R.id.commit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView modes = (GridView) dialog.findViewById(R.id.tonnage_gridview);
        // No view is passed; position and id are both the mode's index.
        modes.performItemClick(null, position, position);
        dialog.findViewById(R.id.confirm).performClick();
    }

    private MainExamineTeacherActivity open()
    {
        // Keeps the controller in the field so close() destroys this screen after the case.
        screen = Robolectric.buildActivity(MainExamineTeacherActivity.class).setup();
        return screen.get();
    }

    /** Signs in as the teacher, opens the screen, leaves it once it has loaded, and opens it again. */
    private MainExamineTeacherActivity reopened() throws Exception
    {
        AppTestSupport.signIn("teacher", 0);
        // The first screen's controller stays local, so it is torn down here and not by close().
        ActivityController<MainExamineTeacherActivity> left = Robolectric.buildActivity(MainExamineTeacherActivity.class).setup();
        // Waits until the first screen has fully loaded before leaving it, so its fragments have
        // done their setup.
        AppTestSupport.waitFor(() -> attendanceList(left.get()).getAdapter().getCount() == 2);
        left.pause().stop().destroy();
        MainExamineTeacherActivity activity = open();
        // The second screen must load its own two pupils before any submission is made.
        AppTestSupport.waitFor(() -> attendanceList(activity).getAdapter().getCount() == 2);
        return activity;
    }

    /** Waits for the submission's toast: the requests run one after another, so a left screen's would answer first. */
    private static void assertOneToast() throws Exception
    {
        // First waits for any toast, then requires the count to be exactly one.
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private static ListView attendanceList(MainExamineTeacherActivity activity)
    {
        return (ListView) activity.attendanceFragment.getView().findViewById(R.id.listview);
    }

    /** The rating fragment's list: its view is the second in the activity's content. */
    private static ListView commentList(MainExamineTeacherActivity activity)
    {
        // Depends on child order: index 1 of the content container is the rating fragment's view.
        return (ListView) ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(1).findViewById(R.id.listview);
    }
}
