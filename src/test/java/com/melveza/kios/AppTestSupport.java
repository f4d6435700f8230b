package com.melveza.kios;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.melveza.kios.framework.network.RequestTask;

import java.util.function.BooleanSupplier;

/**
 * Starts the replacement backend once, points the app at it, and waits for the app's tasks.
 */
public final class AppTestSupport
{
    private static String serverUrl;

    private AppTestSupport()
    {
    }

    /** Starts the backend (once) and sets the app's server setting to it. */
    public static synchronized String useBackend() throws Exception
    {
        if (serverUrl == null)
        {
            serverUrl = new BackendServer().start(0);
        }
        System.setProperty(RequestTask.SERVER_SETTING, serverUrl);
        return serverUrl;
    }

    /** Runs the main looper until the condition holds (network tasks finish on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean())
        {
            if (System.currentTimeMillis() > end)
            {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent waitForStartedActivity() throws InterruptedException
    {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
