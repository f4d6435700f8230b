/*
 * Tests the meal menu screen, whose opening tab depends on the device hour. openAtHour fakes that
 * hour by setting the JVM default time zone to an offset from the current UTC hour, then signs in,
 * starts the screen and waits for the menu to load. restoreZone puts the original zone back after
 * each test, so the zone change does not outlive the test.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainNewFoodActivityTest
{
    /**
     * Index 0 is Sunday, so the array is indexed with HomeTestSupport.dayOfWeek() - 1.
     */
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * This is captured when the instance is created, which happens before any test body changes
     * the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone()
    {
        TimeZone.setDefault(zone);
    }

    /** Opens the menu with the device clock at the given hour (by choosing the time zone). */
    private static MainNewFoodActivity openAtHour(int hour) throws Exception
    {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // This gives the offset that turns the current UTC hour into the wanted hour, kept in
        // -12..11. Example: hour 12 at UTC hour 20 gives floorMod(4, 24) - 12 = -8, and 20 - 8 =
        // 12. Hour 10 at UTC hour 3 gives 19 - 12 = 7, and 3 + 7 = 10.
        int offset = Math.floorMod(hour - utcHour + 12, 24) - 12;
        // %+03d writes a sign and two digits, so -8 becomes "GMT-08:00" and 7 becomes "GMT+07:00".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        AppTestSupport.signIn("parent1", 0);
        MainNewFoodActivity screen = Robolectric.setupActivity(MainNewFoodActivity.class);
        // With VISIBLE 0, INVISIBLE 4 and GONE 8, the sum equals GONE when, for example, exactly
        // one of the three markers is GONE and the other two are VISIBLE. The food check comes
        // first so the wait also covers that field being set.
        AppTestSupport.waitFor(() -> ScmApplication.food != null && screen.findViewById(R.id.breakfast1).getVisibility()
                + screen.findViewById(R.id.lunch1).getVisibility() + screen.findViewById(R.id.dinner1).getVisibility() == View.GONE);
        return screen;
    }

    private static String dish(MainNewFoodActivity screen, int list, int position)
    {
        return ((TextView) HomeTestSupport.row((ListView) screen.findViewById(list), position).findViewById(R.id.name)).getText().toString();
    }

    /** J20: at noon the lunch tab opens on today's dishes; another weekday and another meal can be picked. */
    @Test
    public void lunchAtNoonThenAnotherDayAndMeal() throws Exception
    {
        MainNewFoodActivity screen = openAtHour(12);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.listview2).getVisibility());
        assertEquals("m43", ScmApplication.food);
        assertEquals(WEEKDAYS[HomeTestSupport.dayOfWeek() - 1], ((TextView) screen.findViewById(R.id.weekend)).getText().toString());
        // The first lunch dish begins with today's weekday name, which shows the list holds
        // today's dishes.
        assertTrue(dish(screen, R.id.listview2, 0).startsWith(WEEKDAYS[HomeTestSupport.dayOfWeek() - 1]));

        // Picking Wednesday changes both the heading and the dishes in the current lunch list.
        HomeTestSupport.pickWeekday(screen, 3);
        assertEquals("星期三", ((TextView) screen.findViewById(R.id.weekend)).getText().toString());
        assertEquals("星期三豆腐", dish(screen, R.id.listview2, 1));
        // Tapping breakfast swaps the visible list from listview2 to listview1 and keeps the
        // picked weekday.
        screen.findViewById(R.id.breakfast_layout).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.listview1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.listview2).getVisibility());
        assertEquals("星期三酸奶", dish(screen, R.id.listview1, 0));
    }

    /** The opening tab follows the hour: up to 10 breakfast, from 14 dinner. */
    @Test
    public void openingTabFollowsTheHour() throws Exception
    {
        // Each call sets a new zone and starts a fresh screen. Hour 10 still opens on breakfast,
        // and hour 14 already opens on dinner.
        assertEquals(View.VISIBLE, openAtHour(10).findViewById(R.id.breakfast2).getVisibility());
        assertEquals(View.VISIBLE, openAtHour(14).findViewById(R.id.dinner2).getVisibility());
    }
}
