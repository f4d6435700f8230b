/*
 * Covers the health tab. In MainActivity it lists two articles and opens one with its title and
 * memo; in Main1Activity the screen opens on that tab already selected. It also shows that the
 * carousel starts turning after a failed first load once a refresh brings its pages.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.login.Main1Activity;
import com.melveza.kios.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainHealthFragmentTest
{
    @Test
    public void healthTabListsArticlesAndOpensOne() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_health).performClick();
        // The list does not exist until the health fragment is attached, so the null check guards
        // the cast.
        AppTestSupport.waitFor(() -> main.findViewById(R.id.listview) != null
                && ((ListView) main.findViewById(R.id.listview)).getCount() == 2);
        ListView list = (ListView) main.findViewById(R.id.listview);
        assertEquals("儿童护眼小知识", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.title)).getText().toString());

        // Passes no view: the click is driven only by position 1.
        list.performItemClick(null, 1, 1);

        Intent detail = AppTestSupport.waitForStartedActivity();
        assertEquals(MainHealthFragmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("儿童护眼小知识", detail.getStringExtra("title"));
        assertEquals("<p>每天户外活动两小时。</p>", detail.getStringExtra("memo"));
    }

    /** The first load fails, so the carousel's first turn (a second after the start) finds no pages; a pull-down loads them and it turns. */
    @Test
    public void carouselTurnsAfterAFailedFirstLoad() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        // Cuts the backend off before the screen opens, so the first load fails.
        AppTestSupport.loseBackend();
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog closes once the failed request has finished.
        AppTestSupport.waitFor(() -> !progress.isShowing());
        // 1500 ms is past the carousel's first turn at one second, so that turn happens while
        // there are no pages.
        Thread.sleep(1500);

        // Restores the backend before the refresh, so the reload succeeds.
        AppTestSupport.useBackend();
        ((MainHealthFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content)).onRefresh();
        // Current item 1 means the carousel moved on from page 0 after the reload.
        AppTestSupport.waitFor(() -> ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem() == 1);
    }

    @Test
    public void healthPushScreenOpensOnTheHealthTab() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        // An existing list is taken as the sign that the health fragment has been put in place.
        AppTestSupport.waitFor(() -> main.findViewById(R.id.listview) != null);

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof MainHealthFragment);
        assertTrue(main.findViewById(R.id.tab_health).isSelected());
    }
}
