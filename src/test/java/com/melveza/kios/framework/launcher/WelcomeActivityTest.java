/*
 * Tests where WelcomeActivity sends the user at launch. With the first-login flag and a valid
 * saved account it signs in and opens MainActivity. Without the flag it opens GuideActivity, whose
 * start button leads to LoginActivity. With the flag but no saved login, or a refused one, it
 * opens LoginActivity. Each test presets AppConfig before calling launch, which returns the class
 * name of the activity WelcomeActivity starts.
 */
package com.melveza.kios.framework.launcher;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.framework.utils.AppConfig;
import com.melveza.kios.login.GuideActivity;
import com.melveza.kios.login.LoginActivity;
import com.melveza.kios.login.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest
{
    @Before
    public void setUp() throws Exception
    {
        // Runs before each test because a launch may sign in over the network.
        AppTestSupport.useBackend();
    }

    private String launch() throws Exception
    {
        // The routing can follow an asynchronous login, so the started intent is waited for
        // instead of read at once.
        Robolectric.setupActivity(WelcomeActivity.class);
        return AppTestSupport.waitForStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rememberedLoginSignsInAndOpensMain() throws Exception
    {
        // The flag value "1" skips the guide. The user id then held by ScmApplication shows the
        // saved login really ran.
        AppConfig.setFirstLogin("1");
        AppConfig.setUserNameAndPsw("parent1", "123456");

        assertEquals(MainActivity.class.getName(), launch());
        assertEquals("s1", ScmApplication.user.getId());
    }

    @Test
    public void firstRunShowsGuideThatEndsInLogin() throws Exception
    {
        assertEquals(GuideActivity.class.getName(), launch());

        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        guide.findViewById(R.id.guide_start).performClick();
        assertEquals(LoginActivity.class.getName(), AppTestSupport.waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noSavedLoginOrStaleOneGoesToLogin() throws Exception
    {
        AppConfig.setFirstLogin("1");
        assertEquals(LoginActivity.class.getName(), launch());

        // The second launch keeps the flag but saves a password the server refuses, so a failing
        // stored login also ends on the login screen.
        AppConfig.setUserNameAndPsw("parent1", "wrong");
        assertEquals(LoginActivity.class.getName(), launch());
    }
}
