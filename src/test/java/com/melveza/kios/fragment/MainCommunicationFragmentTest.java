/*
 * Tests the communication tab of the parent screen, MainActivity, and of the teacher screen,
 * Main1Activity. openTab clicks the tab and polls until the fragment's list exists and shows the
 * expected number of contacts. Clicking a row must open a conversation with that contact's target
 * id. failedPullDown points the app at a dead server and runs a refresh by hand, to show that a
 * failed load still stops the spinner.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.login.Main1Activity;
import com.melveza.kios.login.MainActivity;

import io.rong.imkit.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainCommunicationFragmentTest
{
    /** Opens the communication tab and waits until its list shows count contacts. */
    private static ListView openTab(Activity main, int count) throws Exception
    {
        main.findViewById(R.id.tab_communication).performClick();
        // The list view exists only once the fragment's view has been created, so null is checked
        // before the adapter count.
        AppTestSupport.waitFor(() -> main.findViewById(R.id.listview) != null
                && ((ListView) main.findViewById(R.id.listview)).getAdapter().getCount() == count);
        return (ListView) main.findViewById(R.id.listview);
    }

    /** With the server out of reach, opens the tab and pulls its list down: the spinner stops. */
    private static void failedPullDown(Class<? extends MainActivity> screen) throws Exception
    {
        // loseBackend redirects requests to port 1, where none succeed. The next test's signIn
        // calls useBackend, which points the app back at the backend.
        AppTestSupport.loseBackend();
        MainActivity main = Robolectric.setupActivity(screen);
        main.findViewById(R.id.tab_communication).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipe_container);
        // The spinner is turned on and onRefresh is called on the fragment in main_content, which
        // stands in for a pull-down gesture. The wait passes only if the failure path clears the
        // spinner.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().findFragmentById(R.id.main_content)).onRefresh();
        AppTestSupport.waitFor(() -> !swipe.isRefreshing());
    }

    private static String name(ListView list, int position)
    {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.communication_name)).getText().toString();
    }

    @Test
    public void parentChatsWithTheClassTeacher() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // countTextView is static, and the check on infocounts below expects the tab to show this
        // value.
        MainActivity.countTextView.setText("3");
        ListView list = openTab(main, 1);

        assertEquals("王丽", name(list, 0));
        assertEquals("3", ((TextView) main.findViewById(R.id.infocounts)).getText().toString());

        // The row's own view is passed as the clicked view, with position and id both 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent chat = AppTestSupport.waitForStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The parent's single contact opens a conversation with target id t1.
        assertEquals("t1", chat.getStringExtra(ConversationActivity.TARGET_ID));

        main.findViewById(R.id.charts).performClick();
        // The charts button is expected to start a conversation screen without a target id.
        assertNull(AppTestSupport.waitForStartedActivity().getStringExtra(ConversationActivity.TARGET_ID));
    }

    @Test
    public void teacherChatsWithTheParentsOfBothClasses() throws Exception
    {
        AppTestSupport.signIn("teacher", 0);
        Main1Activity main = Robolectric.setupActivity(Main1Activity.class);
        // The teacher's list is expected to hold 3 parents drawn from both classes.
        ListView list = openTab(main, 3);

        assertEquals("张伟", name(list, 0));
        assertEquals("李娜", name(list, 2));
        // Clicking the third row, at position 2, opens a conversation with target id s3.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals("s3", AppTestSupport.waitForStartedActivity().getStringExtra(ConversationActivity.TARGET_ID));
    }

    @Test
    public void parentsFailedPullDownStopsTheSpinner() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        failedPullDown(MainActivity.class);
    }

    @Test
    public void teachersFailedPullDownStopsTheSpinner() throws Exception
    {
        AppTestSupport.signIn("teacher", 0);
        failedPullDown(Main1Activity.class);
    }
}
