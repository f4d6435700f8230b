/*
 * Tests the message list. An unread message shows a state marker; opening it shows a
 * MineInfoDialog, and the marker must then disappear. Opening a read message must start no
 * AsyncTask, which is counted through an executor override. The push entry lists the other
 * parent's messages, and back starts MainActivity.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.fragment.adapter.MineInfoDialog;
import com.melveza.kios.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MainInfoActivityTest
{
    /**
     * Builds a fresh row view for a position, so it reflects the adapter's current data.
     */
    private static View row(ListView list, int position)
    {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Accepts MainInfoActivity or any subclass, so PushMainInfoActivity goes through the same
     * setup and wait for rows.
     */
    private static ListView openList(Class<? extends MainInfoActivity> screen) throws Exception
    {
        MainInfoActivity activity = Robolectric.buildActivity(screen).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        AppTestSupport.waitFor(() -> list.getCount() > 0);
        return list;
    }

    @Test
    public void openingAnUnreadMessageShowsItAndMarksItRead() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        ListView list = openList(MainInfoActivity.class);
        // Row 0 is unread, so its state marker starts out visible.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.state).getVisibility());

        list.performItemClick(null, 0, 0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MineInfoDialog);
        assertEquals("春游通知", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The expected body keeps the leading spaces that the dialog shows before the text.
        assertEquals("      周五去植物园春游，请带好水壶。", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // Marking as read happens asynchronously; a freshly built row shows the marker once the
        // adapter's data changes.
        AppTestSupport.waitFor(() -> row(list, 0).findViewById(R.id.state).getVisibility() == View.GONE);
    }

    @Test
    public void openingAReadMessageSendsNothing() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        ListView list = openList(MainInfoActivity.class);
        // Installed after openList, so only tasks started by the click below are counted. Each one
        // still runs on its own single-thread executor.
        AtomicInteger requests = new AtomicInteger();
        ShadowPausedAsyncTask.overrideExecutor(command -> {
            requests.incrementAndGet();
            Executors.newSingleThreadExecutor().execute(command);
        });

        // Position 1 is a message that is already read.
        list.performItemClick(null, 1, 1);

        assertEquals("家长会", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        // A count of zero shows that opening a read message started no AsyncTask.
        assertEquals(0, requests.get());
    }

    @Test
    public void pushEntryListsMessagesAndGoesBackToMain() throws Exception
    {
        AppTestSupport.signIn("parent2", 0);
        ListView list = openList(PushMainInfoActivity.class);
        assertEquals("体检通知", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());

        // Reaches the back button through the list's root view, that is, the activity's layout.
        list.getRootView().findViewById(R.id.back).performClick();

        assertEquals(MainActivity.class.getName(), AppTestSupport.waitForStartedActivity().getComponent().getClassName());
    }
}
