/*
 * Tests the classroom screen, MainEducationActivity. postsOf25October opens the screen's date
 * picker, sets 2016-10-25, confirms and waits until the list holds that day's 2 posts. One test
 * opens a post's details from its row; the other opens the photo viewer from a thumbnail and
 * checks the page label as the pager moves.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ReceiveEducationModel;
import com.melveza.kios.photo.GalleryLoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainEducationActivityTest
{
    /** Opens the classroom screen and picks 2016-10-25 in its date picker; returns the list once loaded. */
    private static ListView postsOf25October(MainEducationActivity screen) throws Exception
    {
        ListView list = (ListView) screen.findViewById(R.id.listview);
        screen.findViewById(R.id.date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so month 9 is October.
        picker.updateDate(2016, 9, 25);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list is filled after a network task, so the test waits for the count the backend
        // returns for that day, which is 2.
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        return list;
    }

    /** J18: the picked day's posts of the child's class; a row opens the post with its photos. */
    @Test
    public void pickedDayShowsTheClassPosts() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        MainEducationActivity screen = Robolectric.setupActivity(MainEducationActivity.class);
        ListView list = postsOf25October(screen);
        assertEquals("2016-10-25", ((TextView) screen.findViewById(R.id.date)).getText().toString());
        assertEquals("王丽", ((TextView) HomeTestSupport.row(list, 0).findViewById(R.id.name)).getText().toString());
        assertEquals("作业：画一幅秋天的画。", ((TextView) HomeTestSupport.row(list, 1).findViewById(R.id.share_content)).getText().toString());

        list.performItemClick(HomeTestSupport.row(list, 0), 0, 0);
        Intent details = AppTestSupport.waitForStartedActivity();
        assertEquals("今天学习了认识颜色。", ((ReceiveEducationModel) details.getSerializableExtra("bean")).getMemo());
        // The details screen is built from the started intent, whose extra bean carries the post.
        MainEducationDetailsActivity post = Robolectric.buildActivity(MainEducationDetailsActivity.class, details).setup().get();
        assertEquals("今天学习了认识颜色。", ((TextView) post.findViewById(R.id.share_content)).getText().toString());
        // imageView3 is hidden, consistent with the first post having two photos, as the viewer
        // test below shows.
        assertEquals(android.view.View.GONE, post.findViewById(R.id.imageView3).getVisibility());
    }

    /** J14: a post's second thumbnail opens the full-screen viewer on the second of its two photos. */
    @Test
    public void thumbnailOpensTheViewerAtItsPhoto() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        ListView list = postsOf25October(Robolectric.setupActivity(MainEducationActivity.class));
        // imageView2 is the first post's second thumbnail.
        HomeTestSupport.row(list, 0).findViewById(R.id.imageView2).performClick();
        Intent viewer = AppTestSupport.waitForStartedActivity();
        assertEquals(GalleryLoadingActivity.class.getName(), viewer.getComponent().getClassName());

        GalleryLoadingActivity gallery = Robolectric.buildActivity(GalleryLoadingActivity.class, viewer).setup().get();
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.gallery_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager index starts at 0, so current item 1 is the second photo, labelled 2/2. Moving
        // to item 0 changes the label to 1/2.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.gallery_index)).getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/2", ((TextView) gallery.findViewById(R.id.gallery_index)).getText().toString());
    }
}
