/*
 * Checks that logging in with an account that has two children leads to UsersActivity, and that
 * picking the second row makes that child the current user and opens MainActivity.
 */
package com.melveza.kios.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsersActivityTest
{
    @Test
    public void parentOfTwoPicksTheSecondChild() throws Exception
    {
        AppTestSupport.useBackend();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.user_name)).setText("parent2");
        ((EditText) login.findViewById(R.id.user_pwd)).setText("123456");
        login.findViewById(R.id.login_button2).performClick();
        Intent next = AppTestSupport.waitForStartedActivity();
        // parent2 must reach the picker rather than going straight to MainActivity.
        assertEquals(UsersActivity.class.getName(), next.getComponent().getClassName());

        // The picker is built from the started intent, so it receives whatever extras the login
        // put there.
        UsersActivity users = Robolectric.buildActivity(UsersActivity.class, next).setup().get();
        ListView list = (ListView) users.findViewById(R.id.listview);
        // Position 1 is the second child. The assertions then check the user ScmApplication holds,
        // and the MainActivity start.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        assertEquals("s3", ScmApplication.user.getId());
        assertEquals("中二班", ScmApplication.user.getClass_name());
        assertEquals(MainActivity.class.getName(), AppTestSupport.waitForStartedActivity().getComponent().getClassName());
    }
}
