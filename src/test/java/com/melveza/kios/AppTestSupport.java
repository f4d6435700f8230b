package com.melveza.kios;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.login.data.Users;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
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

    /** Points the app at a port where no server listens, so each request fails (until useBackend). */
    public static void loseBackend()
    {
        System.setProperty(RequestTask.SERVER_SETTING, "http://127.0.0.1:1");
    }

    /**
     * Starts the backend and signs in as LoginActivity does (password 123456): the account's
     * users become ScmApplication.users, the child at index the signed-in user.
     */
    public static Users signIn(String username, int index) throws Exception
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(useBackend() + "/api/Login").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream())
        {
            out.write(("{\"username\":\"" + username + "\",\"password\":\"123456\"}").getBytes(StandardCharsets.UTF_8));
        }
        ScmApplication.users = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8),
                new TypeToken<List<Users>>() {}.getType());
        ScmApplication.user = ScmApplication.users.get(index);
        return ScmApplication.user;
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
