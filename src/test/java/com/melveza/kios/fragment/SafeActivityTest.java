/*
 * A Robolectric test of SafeActivity's attendance calendar. The day helper finds a day cell by
 * month title and day number. The test clicks days and checks the check-in panel, the morning and
 * afternoon times, and the month's counts shown in daoqin, qingjia and nurecord.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeActivityTest
{
    /** The day cell with that number in the calendar's block of the titled month. */
    private static View day(ViewGroup calendar, String month, String day)
    {
        // The calendar's direct children are either month-title TextViews or groups of day cells.
        // Each title sets inMonth, so only the cell groups after the matching title are searched.
        boolean inMonth = false;
        for (int i = 0; i < calendar.getChildCount(); i++)
        {
            View child = calendar.getChildAt(i);
            if (child instanceof TextView)
            {
                inMonth = month.equals(((TextView) child).getText().toString());
                continue;
            }
            // When inMonth is false the inner loop does not run. Every child of a cell group is
            // cast to TextView.
            for (int k = 0; inMonth && k < ((ViewGroup) child).getChildCount(); k++)
            {
                TextView cell = (TextView) ((ViewGroup) child).getChildAt(k);
                if (day.equals(cell.getText().toString()))
                {
                    return cell;
                }
            }
        }
        // An AssertionError naming the day and month fails the test clearly, instead of a null
        // click further on.
        throw new AssertionError("no day " + day + " in " + month);
    }

    private static String text(SafeActivity screen, int id)
    {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** J21: a day of the calendar shows its check-in photos and times and the month's counts; a leave day hides the photos. */
    @Test
    public void chosenDayShowsItsRecordAndTheMonthsCounts() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        SafeActivity screen = Robolectric.setupActivity(SafeActivity.class);
        ViewGroup calendar = (ViewGroup) screen.findViewById(R.id.tmc_calendar);
        // The calendar fills in asynchronously, so the clicks wait until it has children.
        AppTestSupport.waitFor(() -> calendar.getChildCount() > 0);

        day(calendar, "2016年9月", "2").performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dl).getVisibility());
        assertEquals("08:10", text(screen, R.id.am_htime));
        // On that day only the morning check-in exists, so the afternoon time is INVISIBLE rather
        // than GONE.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.pm_htime).getVisibility());
        assertEquals("2", text(screen, R.id.daoqin));
        assertEquals("1", text(screen, R.id.qingjia));
        assertEquals("27", text(screen, R.id.nurecord));

        day(calendar, "2016年9月", "5").performClick();
        // Day 5 has no check-in photos, so the whole dl panel turns INVISIBLE.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.dl).getVisibility());
        day(calendar, "2016年10月", "8").performClick();
        // A day in another month switches the counts to that month's, so daoqin falls from
        // September's 2 to 1.
        assertEquals("1", text(screen, R.id.daoqin));
        assertEquals("16:30", text(screen, R.id.pm_htime));
    }
}
