/*
 * Robolectric tests for the parenting-knowledge screens: RearingActivity's category list,
 * KnowActivity's articles grouped by date in an XListView, and NewsActivity's article page with
 * its share action. Each test signs in through AppTestSupport, waits on a condition before
 * asserting anything that loads asynchronously, and takes the Intent a click starts to build the
 * next activity. The helpers read the list through its HeaderViewListAdapter so that only date
 * groups are counted. pullDown replays a downward drag from the top of the list.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.utils.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RearingActivityTest
{
    /**
     * Builds KnowActivity as a category tap would, with the extras "id" and "title". setup() runs
     * create, start and resume, so the views exist and the first load has been started before the
     * test reads them.
     */
    private static KnowActivity openCategory(String id, String title)
    {
        Intent intent = new Intent().putExtra("id", id).putExtra("title", title);
        return Robolectric.buildActivity(KnowActivity.class, intent).setup().get();
    }

    private static int groups(XListView list)
    {
        // The cast shows the list's adapter is a HeaderViewListAdapter, so the wrapped adapter's
        // count covers only the date groups and not the header or footer rows.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static View group(XListView list, int position)
    {
        // A null convertView makes the adapter build a new row for the zero-based group position,
        // whether or not that group is on screen.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(position, null, list);
    }

    private static String groupDate(XListView list, int position)
    {
        // Reads a group's ptime text, the date string the tests compare, such as "2016-10-25
        // 10:00:00".
        return ((TextView) group(list, position).findViewById(R.id.ptime)).getText().toString();
    }

    /** Scrolls to the top and pulls the list down, as for earlier articles. */
    private static void pullDown(XListView list)
    {
        // Scrolling up half a screen at a time until position 0 is first visible makes the drag
        // start from the top of the list.
        while (list.getFirstVisiblePosition() > 0)
        {
            list.scrollListBy(-list.getHeight() / 2);
        }
        long now = SystemClock.uptimeMillis();
        // A down at y=10 and an up at y=300, 100 ms later and with the same down time, form a
        // single 290-pixel downward drag at x=10.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 300, 0));
    }

    /** J25: categories → a category's articles, oldest group first → an article, shared with its title and link. */
    @Test
    public void categoryArticleAndShare() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        RearingActivity rearing = Robolectric.setupActivity(RearingActivity.class);
        ListView categories = (ListView) rearing.findViewById(R.id.listview);
        // The categories arrive asynchronously, so the click waits until all three rows are
        // present.
        AppTestSupport.waitFor(() -> categories.getAdapter().getCount() == 3);
        categories.performItemClick(HomeTestSupport.row(categories, 0), 0, 0);
        Intent know = AppTestSupport.waitForStartedActivity();
        assertEquals("k1", know.getStringExtra("id"));

        // Built from the captured Intent, so KnowActivity gets the id and title extras exactly as
        // the category tap set them.
        KnowActivity articles = Robolectric.buildActivity(KnowActivity.class, know).setup().get();
        assertEquals("饮食营养", ((TextView) articles.findViewById(R.id.title)).getText().toString());
        XListView list = (XListView) articles.findViewById(R.id.listView);
        AppTestSupport.waitFor(() -> groups(list) == 2);
        assertEquals("2016-10-25 10:00:00", groupDate(list, 1));
        // r1 is the first article slot of group 1. Tapping it starts an activity whose "id" extra
        // names the article, here a3.
        group(list, 1).findViewById(R.id.r1).performClick();
        Intent article = AppTestSupport.waitForStartedActivity();
        assertEquals("a3", article.getStringExtra("id"));

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, article).setup().get();
        WebView content = (WebView) news.findViewById(R.id.content);
        // The shadow records the last loadDataWithBaseURL call. It stays null until the article
        // body has been loaded into the WebView.
        AppTestSupport.waitFor(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>零食要适量。</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);
        news.findViewById(R.id.share).performClick();
        // The started Intent carries the real send Intent in EXTRA_INTENT, the way
        // Intent.createChooser wraps it, so the test unwraps it before checking the action and
        // text.
        Intent send = shadowOf(news).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the article title, one space, then the article's link.
        assertEquals("少吃零食 http://kios.example/article/a3", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** With the server out of reach, a pull-down of the categories stops its spinner. */
    @Test
    public void failedPullDownStopsTheSpinner() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        // The backend is lost before the activity starts, so both the first load and the refresh
        // fail.
        AppTestSupport.loseBackend();
        RearingActivity rearing = Robolectric.setupActivity(RearingActivity.class);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) rearing.findViewById(R.id.swipe_container);
        // The spinner is turned on by hand and onRefresh is called directly, without the swipe
        // gesture. The test passes only if the failure path turns refreshing off again.
        swipe.setRefreshing(true);
        rearing.onRefresh();
        AppTestSupport.waitFor(() -> !swipe.isRefreshing());
    }

    /** A row that showed a day of two articles, reused for a day of seven, shows that day's first four. */
    @Test
    public void reusedRowShowsADayOfSeven() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        XListView list = (XListView) openCategory("k1", "饮食营养").findViewById(R.id.listView);
        AppTestSupport.waitFor(() -> groups(list) == 2);
        ListAdapter days = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Passing group 0's row as convertView for position 1 makes the adapter reuse a row that
        // showed two articles for a day of seven, the recycling path ListView takes while
        // scrolling.
        View row = days.getView(1, days.getView(0, null, list), list);
        // The fourth slot, left unused by the two-article day, has to be visible again and must
        // show the new day's fourth title.
        assertEquals(View.VISIBLE, row.findViewById(R.id.r4).getVisibility());
        assertEquals("晚餐清淡", ((TextView) row.findViewById(R.id.content4)).getText().toString());
    }

    /** A pull-down for earlier articles, or a category without any, answers "[]": "no new data" instead of a crash. */
    @Test
    public void emptyReplyShowsNoNewData() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        KnowActivity articles = openCategory("k2", "情绪管理");
        XListView list = (XListView) articles.findViewById(R.id.listView);
        AppTestSupport.waitFor(() -> groups(list) == 1);
        // k2 has one group. Pulling down for earlier articles gets an empty reply, which must
        // raise the toast and leave the count at 1.
        pullDown(list);
        AppTestSupport.waitFor(() -> "当前没有新数据...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, groups(list));

        // Clearing the toasts stops the next wait from matching the toast left by the pull-down.
        ShadowToast.reset();
        KnowActivity none = openCategory("k9", "无");
        AppTestSupport.waitFor(() -> "当前没有新数据...".equals(ShadowToast.getTextOfLatestToast()));
        // When k9's first reply is empty, the activity's rdate field must still be null.
        assertTrue(none.rdate == null);
    }

    /** Each pull-down puts the earlier page, in order, before what is shown: 21 days read 01 … 21. */
    @Test
    public void pullDownsKeepTheDaysInOrder() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        XListView list = (XListView) openCategory("k3", "成长日记").findViewById(R.id.listView);
        // Groups come in pages of up to ten: the first load gives 10, the first pull-down adds 10
        // more, and the second adds the last one, for 21.
        AppTestSupport.waitFor(() -> groups(list) == 10);
        pullDown(list);
        AppTestSupport.waitFor(() -> groups(list) == 20);
        pullDown(list);
        AppTestSupport.waitFor(() -> groups(list) == 21);
        for (int day = 1; day <= 21; day++)
        {
            // Day d must sit at index d-1, for example day 1 at 0 and day 21 at 20. Each earlier
            // page therefore has to go in ahead of the groups already shown, in ascending order.
            assertEquals(String.format("2016-10-%02d 08:00:00", day), groupDate(list, day - 1));
        }
    }

    /** J7: a tapped 育儿知识 notification opens the catalog it names; a category opened later loads its own. */
    @Test
    public void notificationOpensItsCatalogThenCategoriesTheirOwn() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        Application app = RuntimeEnvironment.getApplication();
        // This is the broadcast FrontiaPushMessageReceiver gets for a tapped notification: the
        // method onNotificationClicked, the title, and custom JSON naming catalog k2 with
        // message_type parentingKnowledge. setPackage limits delivery to this app.
        app.sendBroadcast(new Intent(FrontiaPushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(FrontiaPushMessageReceiver.METHOD, "onNotificationClicked")
                .putExtra(FrontiaPushMessageReceiver.TITLE, "情绪管理")
                .putExtra(FrontiaPushMessageReceiver.CUSTOM_CONTENT, "{\"message_id\":\"k2\",\"message_type\":\"parentingKnowledge\"}"));
        // The activity the receiver starts becomes the KnowActivity launch, and its title comes
        // from the notification's TITLE.
        KnowActivity pushed = Robolectric.buildActivity(KnowActivity.class, AppTestSupport.waitForStartedActivity()).setup().get();
        assertEquals("情绪管理", ((TextView) pushed.findViewById(R.id.title)).getText().toString());
        XListView pushedList = (XListView) pushed.findViewById(R.id.listView);
        AppTestSupport.waitFor(() -> groups(pushedList) == 1);
        assertEquals("2016-10-22 09:00:00", groupDate(pushedList, 0));

        XListView list = (XListView) openCategory("k1", "饮食营养").findViewById(R.id.listView);
        // k1, opened afterwards, must show its own two groups and not k2's single group, so the
        // notification's id must not carry over.
        AppTestSupport.waitFor(() -> groups(list) == 2);
    }
}
