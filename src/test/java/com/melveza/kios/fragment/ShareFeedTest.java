/*
 * Robolectric tests of the share feed in MainActivity's share tab and the screens it opens: the
 * all-comments CommentActivity, RecordActivity and ClassRecordActivity from the record menu, and
 * Rearing1Activity. openFeed signs in, builds MainActivity, taps the share tab and reads the feed
 * from the static MainShareFragment.mListView. The helpers reach MainShareListAdapter's list of
 * ShareModel behind the HeaderViewListAdapter, find shares by id and build fresh rows. Before each
 * test, setUp points AppTestSupport at the backend and clears the static
 * CommentActivity.updatedShares, so a value left by an earlier test cannot leak in. Tests that
 * need a failure call loseBackend afterwards.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.fragment.adapter.MainShareListAdapter;
import com.melveza.kios.fragment.entity.ShareModel;
import com.melveza.kios.login.MainActivity;
import com.melveza.kios.photo.GalleryLoadingActivity;
import com.melveza.kios.utils.XListViewFooter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareFeedTest
{
    /**
     * The controller is kept so a test can pause and resume MainActivity, as on returning from the
     * comments page.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> main;
    private MainActivity activity;
    /**
     * Set by openFeed, or directly by the Rearing1Activity test, and read by every row and share
     * helper.
     */
    private ListView feed;
    private ListView comments;

    /** Signs in, opens the share tab of MainActivity and waits for the first page. */
    private void openFeed(String username) throws Exception
    {
        AppTestSupport.signIn(username, 0);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        activity.findViewById(R.id.tab_share).performClick();
        // Idling the main looper runs what the tab click posted, so MainShareFragment.mListView is
        // set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        feed = MainShareFragment.mListView;
        AppTestSupport.waitFor(() -> shares().size() > 0);
    }

    private MainShareListAdapter adapter()
    {
        return (MainShareListAdapter) ((HeaderViewListAdapter) feed.getAdapter()).getWrappedAdapter();
    }

    private List<ShareModel> shares()
    {
        // Reads the adapter's list field directly, so each call shows the current contents after
        // an update, append or removal.
        return adapter().list;
    }

    private int indexOf(String shareId)
    {
        // shares() is re-read on every pass, so the search always covers the current list. It
        // returns -1 for an absent id, which the delete test uses as proof of removal.
        for (int i = 0; i < shares().size(); i++)
        {
            if (shares().get(i).getId().equals(shareId))
            {
                return i;
            }
        }
        return -1;
    }

    private View row(int position)
    {
        // A null convertView builds a new row from the current ShareModel. A row built earlier
        // keeps the state it had then.
        return adapter().getView(position, null, feed);
    }

    /** Opens parent1's feed, then share 7's all-comments page; its list is comments. */
    private CommentActivity openComments() throws Exception
    {
        openFeed("parent1");
        // Tapping the "ago" view on share 7's row starts the all-comments page, which is built
        // from the captured Intent.
        row(indexOf("7")).findViewById(R.id.ago).performClick();
        CommentActivity page = Robolectric.buildActivity(CommentActivity.class, AppTestSupport.waitForStartedActivity()).setup().get();
        comments = page.findViewById(R.id.chat_list);
        return page;
    }

    private static void send(CommentActivity page, String text)
    {
        ((EditText) page.findViewById(R.id.chat_bottom_edittext)).setText(text);
        page.findViewById(R.id.chat_bottom_sendbutton).performClick();
    }

    @Before
    public void setUp() throws Exception
    {
        AppTestSupport.useBackend();
        // updatedShares is static, so it is cleared before each test. The all-comments test then
        // only sees what its own send put there.
        CommentActivity.updatedShares = null;
    }

    @Test
    public void feedShowsNewestPageThenOlderOnLoadMore() throws Exception
    {
        openFeed("parent1");
        assertEquals(5, shares().size());
        // Ids are numeric strings. lastId is the id at index 4, the last share of the first page
        // of five.
        int lastId = Integer.parseInt(shares().get(4).getId());
        TextView title = (TextView) row(0).findViewById(R.id.share_content);
        assertEquals(shares().get(0).getMessage(), title.getText().toString());

        // scrolled to the bottom, the user taps the footer
        ListView list = feed;
        // After selecting near the end, measuring and laying out again at the current size makes
        // ListView create the bottom child views, so the last child is the footer.
        list.setSelection(list.getCount() - 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View footer = list.getChildAt(list.getChildCount() - 1);
        assertTrue(footer instanceof XListViewFooter);
        footer.performClick();

        AppTestSupport.waitFor(() -> shares().size() > 5);
        for (int i = 5; i < shares().size(); i++)
        {
            // Every share appended after index 4 must have a smaller numeric id than lastId. If
            // lastId were 3, only 2, 1 and so on could follow.
            assertTrue(Integer.parseInt(shares().get(i).getId()) < lastId);
        }
    }

    @Test
    public void likeThenUnlikeUpdatesTheRow() throws Exception
    {
        openFeed("parent1");
        int pos = indexOf("6");
        View row = row(pos);
        row.findViewById(R.id.like).performClick();
        AppTestSupport.waitFor(() -> "1".equals(shares().get(pos).getPraiseState()));
        assertEquals("1", shares().get(pos).getPraiseCnt());
        // A fresh row is built after the like so that its liker text reflects the updated
        // ShareModel.
        assertTrue(((TextView) row(pos).findViewById(R.id.liker)).getText().toString().startsWith("我"));

        // the stale icon of the same row: the server refuses a second like
        row.findViewById(R.id.like).performClick();
        // The refusal shows up only as a toast with this exact text.
        AppTestSupport.waitFor(() -> "不能再点赞了".equals(ShadowToast.getTextOfLatestToast()));

        // The freshly built row shows like1 for a share already liked. Tapping it removes the
        // like, so both state and count go back to "0".
        row(pos).findViewById(R.id.like1).performClick();
        AppTestSupport.waitFor(() -> "0".equals(shares().get(pos).getPraiseState()));
        assertEquals("0", shares().get(pos).getPraiseCnt());
    }

    @Test
    public void commentAndReplyInline() throws Exception
    {
        openFeed("parent1");
        int pos = indexOf("7");
        int before = shares().get(pos).getCommentList().size();
        View row = row(pos);
        row.findViewById(R.id.comment).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_bottom_linear).getVisibility());
        row.findViewById(R.id.chat_bottom_sendbutton).performClick();
        // No wait is needed: the empty reply is refused with a toast at once, before any request
        // is sent.
        assertEquals("回复不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) row.findViewById(R.id.chat_bottom_edittext)).setText("好漂亮");
        row.findViewById(R.id.chat_bottom_sendbutton).performClick();
        AppTestSupport.waitFor(() -> shares().get(pos).getCommentList().size() == before + 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The new comment is appended, so it sits at index before, just after the comments that
        // were already there.
        assertEquals("好漂亮", shares().get(pos).getCommentList().get(before).getComment());

        // d1 is the first comment, 刘一一's: the reply names her
        row = row(pos);
        row.findViewById(R.id.d1).performClick();
        EditText input = (EditText) row.findViewById(R.id.chat_bottom_edittext);
        // The hint is "回复", the name of the comment's author, and a colon. The reply is appended
        // at before + 1 with that author as receive_user_name.
        assertEquals("回复刘一一:", input.getHint().toString());
        input.setText("谢谢分享");
        row.findViewById(R.id.chat_bottom_sendbutton).performClick();
        AppTestSupport.waitFor(() -> shares().get(pos).getCommentList().size() == before + 2);
        assertEquals("刘一一", shares().get(pos).getCommentList().get(before + 1).getReceive_user_name());
    }

    @Test
    public void familyMemberLikesAndCommentsAsTheChild() throws Exception
    {
        // parent3 acts for the same child. The like still reads as "我", and the comment's
        // send_user_name is the child's name "张小宝".
        openFeed("parent3");
        int pos = indexOf("4");
        row(pos).findViewById(R.id.like).performClick();
        AppTestSupport.waitFor(() -> "1".equals(shares().get(pos).getPraiseState()));
        assertTrue(((TextView) row(pos).findViewById(R.id.liker)).getText().toString().startsWith("我"));
        int before = shares().get(pos).getCommentList().size();
        View row = row(pos);
        row.findViewById(R.id.comment).performClick();
        ((EditText) row.findViewById(R.id.chat_bottom_edittext)).setText("奶奶来了");
        row.findViewById(R.id.chat_bottom_sendbutton).performClick();
        AppTestSupport.waitFor(() -> shares().get(pos).getCommentList().size() == before + 1);
        assertEquals("张小宝", shares().get(pos).getCommentList().get(before).getSend_user_name());
    }

    @Test
    public void replyingToMyOwnCommentIsRefused() throws Exception
    {
        openFeed("teacher");
        int pos = indexOf("7");
        View row = row(pos);
        // d2 is the teacher's own comment
        row.findViewById(R.id.d2).performClick();
        ((EditText) row.findViewById(R.id.chat_bottom_edittext)).setText("再说一句");
        row.findViewById(R.id.chat_bottom_sendbutton).performClick();
        // Asserted without waiting: a reply to one's own comment is refused at once with a toast.
        assertEquals("不能回复自己", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteMyOwnShareOnlyAfterConfirming() throws Exception
    {
        openFeed("parent1");
        int mine = -1;
        for (int i = 0; i < shares().size(); i++)
        {
            // Only shares whose user_id is "s1" show the delete button; all others have it GONE.
            // mine keeps the first such index, so the test needs parent1 to own at least one
            // share.
            boolean own = "s1".equals(shares().get(i).getUser_id());
            assertEquals(own ? View.VISIBLE : View.GONE, row(i).findViewById(R.id.delete).getVisibility());
            if (own && mine < 0)
            {
                mine = i;
            }
        }
        String id = shares().get(mine).getId();
        int count = shares().size();
        row(mine).findViewById(R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除分享信息？", shadowOf(dialog).getMessage().toString());
        // The dialog's message is checked first. Only the positive button sends the delete, after
        // which the list shrinks by one and the id is no longer found.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppTestSupport.waitFor(() -> shares().size() == count - 1);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, indexOf(id));
    }

    @Test
    public void recordMenuOpensGrowthRecordAndClassAlbum() throws Exception
    {
        openFeed("parent1");
        activity.findViewById(R.id.record).performClick();
        // The record view opens a popup window. Its lv_popup_list offers the growth record at item
        // 0 and the class album at item 1.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_popup_list);
        menu.performItemClick(null, 0, 0);
        Intent record = AppTestSupport.waitForStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());

        RecordActivity records = Robolectric.buildActivity(RecordActivity.class, record).setup().get();
        ListView list = records.findViewById(R.id.record_list);
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        boolean found = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            String text = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.share_content)).getText().toString();
            assertFalse(text.equals("户外活动"));
            // found collects a match over all rows, while each row is also checked to be some
            // other text than "户外活动". The test therefore needs the child's own record present and
            // that other entry absent.
            found |= text.equals("小宝今天学会了系鞋带");
        }
        assertTrue(found);

        activity.findViewById(R.id.record).performClick();
        // The menu list found on the first opening is reused for the second tap instead of being
        // looked up again.
        menu.performItemClick(null, 1, 1);
        Intent album = AppTestSupport.waitForStartedActivity();
        ClassRecordActivity photos = Robolectric.buildActivity(ClassRecordActivity.class, album).setup().get();
        android.widget.GridView grid = photos.findViewById(R.id.album_grid);
        AppTestSupport.waitFor(() -> grid.getAdapter().getCount() > 0);
        grid.performItemClick(null, 0, 0);
        Intent gallery = AppTestSupport.waitForStartedActivity();
        assertEquals(GalleryLoadingActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery receives a "pathList" extra with as many paths as the grid has photos.
        assertEquals(grid.getAdapter().getCount(), gallery.getStringArrayListExtra("pathList").size());
    }

    @Test
    public void allCommentsPageRepliesToTheTappedComment() throws Exception
    {
        openFeed("parent1");
        row(indexOf("7")).findViewById(R.id.ago).performClick();
        Intent intent = AppTestSupport.waitForStartedActivity();
        CommentActivity page = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        ListView comments = page.findViewById(R.id.chat_list);
        int before = comments.getAdapter().getCount();

        // the first comment is 刘一一's
        comments.performItemClick(null, 0, 0);
        EditText input = page.findViewById(R.id.chat_bottom_edittext);
        assertEquals("回复刘一一:", input.getHint().toString());
        input.setText("同意");
        page.findViewById(R.id.chat_bottom_sendbutton).performClick();

        AppTestSupport.waitFor(() -> comments.getAdapter().getCount() == before + 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The page publishes the updated shares in the static updatedShares, with the changed
        // share at index 0, and the feed index of share 7 in the static position.
        ShareModel updated = CommentActivity.updatedShares.get(0);
        assertEquals("刘一一", updated.getCommentList().get(before).getReceive_user_name());
        assertEquals(indexOf("7"), CommentActivity.position);

        // back on the feed: the share takes the page's comments once, then a tab switch starts afresh
        main.pause().resume();
        assertEquals(before + 1, shares().get(indexOf("7")).getCommentList().size());
        // No assertion follows: the round trip through the home tab only has to run without
        // throwing once the update has been applied.
        activity.findViewById(R.id.tab_home).performClick();
        activity.findViewById(R.id.tab_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void allCommentsPageRepliesToACommentAddedThere() throws Exception
    {
        CommentActivity page = openComments();
        int before = comments.getAdapter().getCount();
        send(page, "我也来说两句");
        AppTestSupport.waitFor(() -> comments.getAdapter().getCount() == before + 1);

        // the refreshed list ends with the new comment, 张小宝's
        comments.performItemClick(null, before, before);
        assertEquals("回复张小宝:", ((EditText) page.findViewById(R.id.chat_bottom_edittext)).getHint().toString());
    }

    @Test
    public void allCommentsPageKeepsItsCommentsWhenOffline() throws Exception
    {
        CommentActivity page = openComments();
        int before = comments.getAdapter().getCount();
        AppTestSupport.loseBackend();
        // Both the backend and the active network are gone, so the send fails with this toast and
        // the comment list keeps its count.
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        send(page, "没发出去");

        AppTestSupport.waitFor(() -> "网络不给力啊！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, comments.getAdapter().getCount());
    }

    @Test
    public void loadMoreOnAnEmptyFeedLoadsNothing() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.loseBackend();
        activity.findViewById(R.id.tab_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View hint = activity.findViewById(R.id.get);
        // With the backend lost before the tab opens, the first page fails and the "get" hint is
        // shown.
        AppTestSupport.waitFor(() -> hint.getVisibility() == View.VISIBLE);

        // In the empty feed, adapter position 1 is the footer, cast to TextView. Clicking it must
        // leave "查看更多" unchanged.
        TextView footer = (TextView) MainShareFragment.mListView.getAdapter().getView(1, null, MainShareFragment.mListView);
        footer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("查看更多", footer.getText().toString());
    }

    @Test
    public void failedLoadMoreStopsLoadingAndSaysSo() throws Exception
    {
        openFeed("parent1");
        AppTestSupport.loseBackend();
        TextView footer = (TextView) feed.getAdapter().getView(feed.getCount() - 1, null, feed);
        footer.performClick();
        // The footer switches to "正在加载..." as soon as it is clicked, before the request fails.
        assertEquals("正在加载...", footer.getText().toString());

        View hint = activity.findViewById(R.id.get);
        AppTestSupport.waitFor(() -> hint.getVisibility() == View.VISIBLE);
        // After the failure, the footer goes back to "查看更多" and a "请重试！" toast appears.
        assertEquals("查看更多", footer.getText().toString());
        assertEquals("请重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rearing1ActivityShowsTheClassFeed() throws Exception
    {
        AppTestSupport.signIn("teacher", 0);
        // Rearing1Activity's public mListView is put into feed, so shares() reads this screen's
        // adapter. A teacher sees five shares and the "get" hint stays GONE.
        feed = Robolectric.buildActivity(Rearing1Activity.class, new Intent(RuntimeEnvironment.getApplication(), Rearing1Activity.class)).setup().get().mListView;
        AppTestSupport.waitFor(() -> shares().size() > 0);
        assertEquals(5, shares().size());
        assertEquals(View.GONE, feed.getRootView().findViewById(R.id.get).getVisibility());
    }
}
