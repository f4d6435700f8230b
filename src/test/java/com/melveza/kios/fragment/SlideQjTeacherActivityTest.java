/*
 * Checks the approval round trip. A teacher approves a pupil's request in SlideQjTeacherActivity,
 * then a parent account sees the approved status in SlideQjActivity's list. Rows are found by
 * their title text rather than by a fixed position. row and status each build the row view afresh
 * from the adapter, so they read the data after any reload.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SlideQjTeacherActivityTest
{
    @Test
    public void teacherApprovesAndTheParentSeesIt() throws Exception
    {
        AppTestSupport.signIn("teacher", 0);
        SlideQjTeacherActivity activity = Robolectric.setupActivity(SlideQjTeacherActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // The wait covers the asynchronous list load. The position is looked up again afterwards
        // because waitFor only reports that the condition held.
        AppTestSupport.waitFor(() -> row(list, "刘二二") >= 0);
        int position = row(list, "刘二二");
        assertEquals("待审核", status(list, position));

        // Tapping the row opens a dialog, and its confirm button sends the approval. The wait
        // re-finds the row by name rather than reusing the old position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        AppTestSupport.waitFor(() -> "已通过".equals(status(list, row(list, "刘二二"))));

        // The parent's list is read at position 0, so the approved request must be the first row
        // this account sees.
        AppTestSupport.signIn("parent2", 1);
        SlideQjActivity parent = Robolectric.setupActivity(SlideQjActivity.class);
        ListView history = (ListView) parent.findViewById(R.id.listview);
        AppTestSupport.waitFor(() -> history.getAdapter().getCount() > 0);
        assertEquals("已通过", status(history, 0));
    }

    /** The first row showing the pupil, or -1. */
    private static int row(ListView list, String student)
    {
        // Each row is built with no convertView, so the loop reads every adapter item even if the
        // ListView has laid none out. An empty adapter gives -1.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            View row = list.getAdapter().getView(i, null, list);
            if (student.equals(((TextView) row.findViewById(R.id.title)).getText().toString()))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads one row's status text from a freshly built view, so repeated calls inside waitFor see
     * the latest adapter data.
     */
    private static String status(ListView list, int position)
    {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.status)).getText().toString();
    }
}
