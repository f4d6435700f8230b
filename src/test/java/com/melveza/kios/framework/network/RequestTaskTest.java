/*
 * Checks that RequestTask reports a failed request through its listener instead of throwing. A
 * request to a path the server does not serve must reach onPostExecute with an Exception as the
 * first element of the result array.
 */
package com.melveza.kios.framework.network;

import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.framework.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest
{
    /**
     * Written by the listener callback and polled by waitFor; it stays null until onPostExecute
     * runs.
     */
    private Object[] result;

    @Test
    public void unknownPathGivesAnExceptionAsResult() throws Exception
    {
        AppTestSupport.useBackend();
        // execute takes the URL followed by a TypeToken naming the type the body would be read
        // into.
        new RequestTask(new Task.TaskListener()
        {
            public void onPreExecute(Task<?, ?> task)
            {
            }

            public void onPostExecute(Task<?, ?> task, Object[] r)
            {
                result = r;
            }

            public void onProgressUpdate(Task<?, ?> task, String... values)
            {
            }
        }).execute("http://app.example/api/NoSuchPath", new TypeToken<List<String>>()
        {
        });
        AppTestSupport.waitFor(() -> result != null);
        assertTrue(result[0] instanceof Exception);
    }
}
