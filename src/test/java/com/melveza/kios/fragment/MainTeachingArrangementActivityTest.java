/*
 * Checks the teaching arrangement screen. It waits for the course list's adapter, compares day and
 * course rows built with HomeTestSupport.row, clicks the second day, and then taps the picture
 * button to check which viewer Intent is started and with which path.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.photo.GalleryLoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTeachingArrangementActivityTest
{
    /** J19: the class's days on the left, the chosen day's courses on the right, the picture in the viewer. */
    @Test
    public void dayOnTheLeftShowsItsCourses() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        MainTeachingArrangementActivity screen = Robolectric.setupActivity(MainTeachingArrangementActivity.class);
        ListView days = (ListView) screen.findViewById(R.id.left_listview);
        ListView courses = (ListView) screen.findViewById(R.id.right_listview);
        // The right-hand adapter being set marks the load as done. The day list is read at the
        // same time.
        AppTestSupport.waitFor(() -> courses.getAdapter() != null);
        assertEquals(2, days.getAdapter().getCount());
        assertEquals("音乐", ((TextView) HomeTestSupport.row(courses, 1).findViewById(R.id.name)).getText().toString());

        // performItemClick with the row view, position 1 and id 1 drives the list's item-click
        // listener as a tap would.
        days.performItemClick(HomeTestSupport.row(days, 1), 1, 1);
        assertEquals(3, courses.getAdapter().getCount());
        assertEquals("15:00", ((TextView) HomeTestSupport.row(courses, 2).findViewById(R.id.time)).getText().toString());
        // The clicked day row is marked selected, after its three courses replace the first day's
        // two.
        assertEquals(true, HomeTestSupport.row(days, 1).isSelected());

        screen.findViewById(R.id.cs).performClick();
        Intent viewer = AppTestSupport.waitForStartedActivity();
        assertEquals(GalleryLoadingActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the picture URLs as a string ArrayList under the pathList extra, and the
        // first one is checked.
        assertEquals("http://kios.example/files/photo1.png", viewer.getStringArrayListExtra("pathList").get(0));
    }
}
