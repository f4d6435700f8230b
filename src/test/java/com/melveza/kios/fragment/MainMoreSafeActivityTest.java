/*
 * Checks the pick-up record screen. After sign-in it waits for the list adapter to be set, then
 * picks weekdays through HomeTestSupport.pickWeekday. For each day it checks the heading, the row
 * count and row texts read from views that HomeTestSupport.row builds.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMoreSafeActivityTest
{
    private static String text(ListView list, int position, int id)
    {
        // Reads the TextView with the given id inside the row built for that list position.
        return ((TextView) HomeTestSupport.row(list, position).findViewById(id)).getText().toString();
    }

    /** J22 (started by an Intent, as nothing in the app starts it): the pick-up records of the weekday picked. */
    @Test
    public void pickedWeekdayShowsItsRecords() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        MainMoreSafeActivity screen = Robolectric.setupActivity(MainMoreSafeActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.listview);
        // Setting the adapter marks the end of the first load, so row counts are only read after
        // it.
        AppTestSupport.waitFor(() -> list.getAdapter() != null);

        HomeTestSupport.pickWeekday(screen, 1);
        assertEquals("星期一", ((TextView) screen.findViewById(R.id.weekend)).getText().toString());
        // Weekday 1, with the heading 星期一, holds two records: an arrival first, then a 16:40
        // record by 爸爸.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("入园", text(list, 0, R.id.type));
        assertEquals("16:40", text(list, 1, R.id.time));
        assertEquals("爸爸", text(list, 1, R.id.name));

        HomeTestSupport.pickWeekday(screen, 2);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("奶奶", text(list, 0, R.id.name));
        HomeTestSupport.pickWeekday(screen, 3);
        // A weekday with no records leaves the adapter with zero rows.
        assertEquals(0, list.getAdapter().getCount());
    }
}
