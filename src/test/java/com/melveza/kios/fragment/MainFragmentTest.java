/*
 * Covers MainActivity's home tab, where the title shows the school name and each of six tiles must
 * start its own screen. It also covers the school news screen, which lists two articles; tapping a
 * row starts the detail screen with the article's title and HTML memo as extras.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest
{
    /** The home tab shows the school and its six tiles open their screens. */
    @Test
    public void homeTabTilesOpenTheirScreens() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The tiles are not there right after setup, so the test polls until the first tile
        // exists.
        AppTestSupport.waitFor(() -> main.findViewById(R.id.schoole) != null);
        assertEquals("阳光幼儿园", ((TextView) main.findViewById(R.id.title)).getText().toString());
        // tiles and screens are parallel arrays: clicking tiles[i] must start screens[i].
        int[] tiles = {R.id.schoole, R.id.education, R.id.examine_info, R.id.intelligence_house, R.id.food, R.id.course};
        Class<?>[] screens = {MainSchooleActivity.class, MainEducationActivity.class, SafeActivity.class, RearingActivity.class,
                MainNewFoodActivity.class, MainTeachingArrangementActivity.class};
        for (int i = 0; i < tiles.length; i++)
        {
            main.findViewById(tiles[i]).performClick();
            // Each click is matched with the next started activity, so the loop checks the tiles
            // in order.
            assertEquals(screens[i].getName(), AppTestSupport.waitForStartedActivity().getComponent().getClassName());
        }
    }

    /** J16: the school's news list; a row opens the article with its title and HTML. */
    @Test
    public void schoolNewsRowOpensTheArticle() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        MainSchooleActivity news = Robolectric.setupActivity(MainSchooleActivity.class);
        ListView list = (ListView) news.findViewById(R.id.listview);
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        // Row 1 is built through HomeTestSupport.row and its title is read from that built view.
        assertEquals("家长开放日", ((TextView) HomeTestSupport.row(list, 1).findViewById(R.id.title)).getText().toString());

        list.performItemClick(HomeTestSupport.row(list, 1), 1, 1);
        Intent article = AppTestSupport.waitForStartedActivity();
        // News articles open in the same detail screen that the health tab uses.
        assertEquals(MainHealthFragmentDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("家长开放日", article.getStringExtra("title"));
        // The memo extra carries the article's HTML exactly as served.
        assertEquals("<p>欢迎家长来园参观。</p>", article.getStringExtra("memo"));
    }
}
