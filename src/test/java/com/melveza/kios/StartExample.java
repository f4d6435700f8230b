/*
 * Launches the app the way a user would start it and reports what each screen shows. It starts the
 * replacement backend, can store an account first, then builds the launcher activity and follows
 * every activity the app starts, for at most 10 screens. After each screen it prints the screen's
 * visible texts and any new toast. The run ends when a screen starts nothing within about two
 * seconds.
 */
package com.melveza.kios;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melveza.kios.framework.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its host here (Robolectric) would: the replacement backend, then the manifest's
 * launcher activity, following each screen the app opens and printing its visible texts.
 * Run by README's start command; -Duser=… -Dpassword=… remember that account first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
    @Test
    public void start() throws Exception
    {
        System.out.println("Replacement backend at " + AppTestSupport.useBackend());
        Application app = RuntimeEnvironment.getApplication();
        String user = System.getProperty("user");
        if (user != null)
        {
            // Marking the first login as done and storing the name and password lets the launcher
            // screen go on with that account.
            AppConfig.setFirstLogin("1");
            AppConfig.setUserNameAndPsw(user, System.getProperty("password", ""));
        }
        String toast = null;
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cap of 10 screens ends a run in which screens keep opening one another.
        for (int screens = 0; intent != null && screens < 10; screens++)
        {
            // asSubclass throws if the started component is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // intent is cleared so that the inner loop notices only an activity that this screen
            // starts. If the loop finds none, intent stays null and the outer loop ends.
            intent = null;
            // There are at most 200 rounds of a 10 ms sleep and a looper idle, so each screen gets
            // about 2 seconds to start the next one.
            for (int i = 0; i < 200 && intent == null; i++)
            {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(app).getNextStartedActivity();
            }
            List<String> texts = new ArrayList<>();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("Screen " + screen.getSimpleName() + ": " + texts);
            // getTextOfLatestToast keeps returning the last toast, so a toast is printed only when
            // it differs from the one printed before.
            if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast))
            {
                toast = ShadowToast.getTextOfLatestToast();
                System.out.println("  toast: " + toast);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts)
    {
        // A view that is not shown is skipped together with its whole subtree, so only what a user
        // could see is collected.
        if (!view.isShown())
        {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
        {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
