/*
 * Tests the meal screen. Today's breakfast line must start with today's weekday name, and picking
 * a weekday in the picker refills the breakfast, lunch and dinner lists. A pupil whose id has no
 * menu must leave the lunch list without an adapter.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.login.data.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainFoodActivityTest
{
    /**
     * Indexed by dayOfWeek() - 1, so 1 maps to 星期日 and 7 to 星期六.
     */
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static String line(MainFoodActivity screen, int list, int position)
    {
        // A meal line is the adapter item's toString(), for example 星期日燕麦.
        return ((ListView) screen.findViewById(list)).getAdapter().getItem(position).toString();
    }

    /** J20 (push meals): today's meals as lines; Sunday and Monday picked in the weekday picker. */
    @Test
    public void todaysMealsThenSundayAndMonday() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        MainFoodActivity screen = Robolectric.setupActivity(MainFoodActivity.class);
        // The lunch list gets an adapter only once the answer is in, so a non-null adapter marks
        // the load.
        AppTestSupport.waitFor(() -> ((ListView) screen.findViewById(R.id.lunch_listview)).getAdapter() != null);
        // Compares the first three characters, the length of each weekday name (for example 星期三).
        assertEquals(WEEKDAYS[HomeTestSupport.dayOfWeek() - 1], line(screen, R.id.breakfast_listview, 0).substring(0, 3));

        // Index 0 picks Sunday, as the 星期日 line asserted next shows.
        HomeTestSupport.pickWeekday(screen, 0);
        assertEquals("星期日燕麦", line(screen, R.id.breakfast_listview, 0));
        HomeTestSupport.pickWeekday(screen, 1);
        // Monday's lunch has two lines, and the second (position 1) is 青菜.
        assertEquals(2, ((ListView) screen.findViewById(R.id.lunch_listview)).getAdapter().getCount());
        assertEquals("星期一青菜", line(screen, R.id.lunch_listview, 1));
        assertEquals("星期一面条", line(screen, R.id.dinner_listview, 0));
    }

    /** A pupil whose school has put up no menu: the empty answer leaves the meal lists empty. */
    @Test
    public void noMenuLeavesTheMealsEmpty() throws Exception
    {
        // Signs in normally and turns the Users object into a JSON tree, then overwrites only its
        // id with s9. It is rebuilt as Users and installed as the current user, so every other
        // field stays as signed in.
        JsonObject pupil = new Gson().toJsonTree(AppTestSupport.signIn("parent1", 0)).getAsJsonObject();
        pupil.addProperty("id", "s9");
        ScmApplication.user = new Gson().fromJson(pupil, Users.class);
        MainFoodActivity screen = Robolectric.setupActivity(MainFoodActivity.class);
        // The progress dialog closing shows the empty answer has been handled.
        Dialog progress = ShadowDialog.getLatestDialog();
        AppTestSupport.waitFor(() -> !progress.isShowing());
        // With no menu, no adapter is ever set, so null rather than an empty list is expected.
        assertNull(((ListView) screen.findViewById(R.id.lunch_listview)).getAdapter());
    }
}
