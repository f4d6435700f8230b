/*
 * Exercises the parent's assessment screen, which loads the signed-in child's items and teacher
 * comment for a term. Switching terms goes through the grade picker dialog, whose grid position 1
 * is the second term. The empty cases cover a term with no assessment and a child with none at
 * all. The two parent2 cases differ only in the second argument to signIn.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.GridView;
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
public class MainExamineActivityTest
{
    /**
     * Reads the current text of a TextView found by id, as a String.
     */
    private static String text(MainExamineActivity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks grade_name to open the term picker, selects grid position 1 and confirms. The latest
     * dialog is the picker because it was just opened.
     */
    private static void pickSecondTerm(MainExamineActivity activity)
    {
        activity.findViewById(R.id.grade_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) dialog.findViewById(R.id.tonnage_gridview);
        grid.performItemClick(null, 1, 1);
        dialog.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void showsTheTermsItemsAndCommentAndSwitchesTerm() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        // setup() takes the activity through create, start and resume, so its first load has
        // already been requested.
        MainExamineActivity activity = Robolectric.buildActivity(MainExamineActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // Items arrive asynchronously; two rows mark the first term's answer.
        AppTestSupport.waitFor(() -> list.getCount() == 2);
        assertEquals("宝贝本学期进步很大", text(activity, R.id.comments));
        // getView(1, null, list) builds a fresh row for position 1 so its name can be read without
        // a laid-out list.
        assertEquals("语言表达", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.name)).getText().toString());

        pickSecondTerm(activity);
        // The second term's answer has three items, which tells it apart from the first term's
        // two.
        AppTestSupport.waitFor(() -> list.getCount() == 3);
        assertEquals("第二学期", text(activity, R.id.grade_name));
        assertEquals("宝贝爱唱歌，继续加油", text(activity, R.id.comments));
    }

    /** 刘二二 has an assessment for the first term only: the second term's empty answer empties list and comment. */
    @Test
    public void termWithoutAssessmentEmptiesListAndComment() throws Exception
    {
        AppTestSupport.signIn("parent2", 1);
        MainExamineActivity activity = Robolectric.buildActivity(MainExamineActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // This child's first term has a single item.
        AppTestSupport.waitFor(() -> list.getCount() == 1);
        assertEquals("宝贝学会了自己吃饭", text(activity, R.id.comments));

        pickSecondTerm(activity);
        // Waits on the comment, then checks the list, so both are shown emptied by the same
        // answer.
        AppTestSupport.waitFor(() -> text(activity, R.id.comments).isEmpty());
        assertEquals(0, list.getCount());
    }

    @Test
    public void noAssessmentLeavesListAndCommentEmpty() throws Exception
    {
        AppTestSupport.signIn("parent2", 0);
        MainExamineActivity activity = Robolectric.buildActivity(MainExamineActivity.class).setup().get();
        // Right after setup the latest dialog is the progress dialog. With no rows to count, its
        // closing marks the finished request.
        Dialog progress = ShadowDialog.getLatestDialog();
        AppTestSupport.waitFor(() -> !progress.isShowing());

        assertEquals(0, ((ListView) activity.findViewById(R.id.listview)).getCount());
        // The comment is expected to be an empty string, not left at some placeholder text.
        assertEquals("", text(activity, R.id.comments));
    }
}
