/*
 * Tests LoginActivity's sign-in button. A correct account opens MainActivity, sets
 * ScmApplication.user and stores the name and password in AppConfig. An empty password is refused
 * on the spot, and a wrong one is refused after the server answers; in both cases the screen
 * stays. setUp builds a fresh activity for each test, and login fills both fields before clicking.
 */
package com.melveza.kios.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.framework.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest
{
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception
    {
        // The backend is selected before the activity is created, so any request the activity
        // makes goes to it.
        AppTestSupport.useBackend();
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    private void login(String name, String password)
    {
        ((EditText) activity.findViewById(R.id.user_name)).setText(name);
        ((EditText) activity.findViewById(R.id.user_pwd)).setText(password);
        activity.findViewById(R.id.login_button2).performClick();
    }

    @Test
    public void goodAccountOpensMainAndIsRemembered() throws Exception
    {
        login("parent1", "123456");

        // The next activity starts only once the asynchronous login returns, so it is waited for
        // before the toast and user are checked.
        Intent next = AppTestSupport.waitForStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登陆成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("s1", ScmApplication.user.getId());
        assertEquals("parent1", AppConfig.getUserName());
        assertEquals("123456", AppConfig.getUserPsw());
    }

    @Test
    public void emptyPasswordIsRefusedWithoutRequest() throws Exception
    {
        // The refusal toast is already the latest right after the click, and no activity is
        // started, so this check runs before any request.
        login("parent1", "");

        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsReportedAndStays() throws Exception
    {
        login("parent1", "wrong");

        // Here the refusal comes with the server's answer, so the toast is waited for; the screen
        // must still not start another activity.
        AppTestSupport.waitFor(() -> "用户名或密码错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
