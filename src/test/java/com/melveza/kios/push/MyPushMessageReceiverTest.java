/*
 * Tests the app's push receiver by sending the broadcasts the push service would. push builds an
 * intent with FrontiaPushMessageReceiver's action, a callback method name and extras, sends it to
 * the application, and idles the main looper so the receiver runs. The bind tests read the stored
 * device back from the server over HTTP through device and baiduUser, and check the tags through
 * PushManager.listTags. The unbind test checks that the tags are cleared. The tap tests check
 * which screen a notification's custom content opens, both signed in and signed out.
 */
package com.melveza.kios.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.android.pushservice.PushManager;
import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.MainSchooleActivity;
import com.melveza.kios.fragment.SlideQjActivity;
import com.melveza.kios.fragment.SlideQjTeacherActivity;
import com.melveza.kios.framework.launcher.Welcome1Activity;
import com.melveza.kios.framework.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyPushMessageReceiverTest
{
    private Application app;

    @Before
    public void setUp() throws Exception
    {
        // useBackend also returns the server's base address, which device prefixes to its query.
        AppTestSupport.useBackend();
        app = RuntimeEnvironment.getApplication();
    }

    /** Sends the push service's broadcast for the callback, as the service would. */
    private void push(String method, String... extras)
    {
        // setPackage limits the broadcast to this app. Extras come as name, value pairs, so an odd
        // count throws on the last name.
        Intent intent = new Intent(FrontiaPushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(FrontiaPushMessageReceiver.METHOD, method);
        for (int i = 0; i < extras.length; i += 2)
        {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(intent);
        // Idling the main looper delivers the broadcast before push returns, so the checks that
        // follow see the receiver's effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(String customContent)
    {
        // Each tap has a fixed title and description; only the JSON custom content changes between
        // tests.
        push("onNotificationClicked", FrontiaPushMessageReceiver.TITLE, "通知",
                FrontiaPushMessageReceiver.DESCRIPTION, "内容", FrontiaPushMessageReceiver.CUSTOM_CONTENT, customContent);
    }

    private String startedActivity() throws Exception
    {
        return AppTestSupport.waitForStartedActivity().getComponent().getClassName();
    }

    /** The push ids the backend holds for the user's family member, or null. */
    private static JsonObject device(String userId, String parentId)
    {
        try
        {
            // Queries the server directly, outside the app. Any status other than 200 counts as no
            // record, so waitFor can poll until the receiver's registration lands.
            HttpURLConnection connection = (HttpURLConnection) new URL(AppTestSupport.useBackend()
                    + "/api/PostBaiduPushInfo?user_id=" + userId + "&rank_name=parent&parent_id=" + parentId).openConnection();
            if (connection.getResponseCode() != 200)
            {
                return null;
            }
            try (InputStream in = connection.getInputStream())
            {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        catch (Exception e)
        {
            // Network or parse errors fail the test at once instead of reading as a missing
            // record.
            throw new AssertionError(e);
        }
    }

    /** The Baidu user id of the device the backend holds for the user's family member, or null. */
    private static String baiduUser(String userId, String parentId)
    {
        JsonObject device = device(userId, parentId);
        // Only the stored Baidu user id is compared, so the other fields of the record do not
        // affect the family member checks.
        return device == null ? null : device.get("baidu_user_id").getAsString();
    }

    @Test
    public void bindRegistersPushIdsAndTagsSchoolAndClass() throws Exception
    {
        AppTestSupport.signIn("parent2", 1);
        // A tag from another class is set first. The expected list lacks it, which shows that bind
        // replaces the tags rather than adding to them.
        PushManager.setTags(app, Arrays.asList("parent_classId_9"));

        push("onBind", FrontiaPushMessageReceiver.USER_ID, "bd-user-3", FrontiaPushMessageReceiver.CHANNEL_ID, "bd-channel-3");

        // Registration reaches the server asynchronously, so the record is polled for. s3 and p2
        // are the pupil and parent ids expected for the account signed in above.
        AppTestSupport.waitFor(() -> device("s3", "p2") != null);
        JsonObject device = device("s3", "p2");
        assertEquals("bd-user-3", device.get("baidu_user_id").getAsString());
        assertEquals("bd-channel-3", device.get("baidu_channel_id").getAsString());
        assertEquals("p2", device.get("parent_id").getAsString());
        assertEquals("android", device.get("device_type").getAsString());

        // listTags answers by broadcast, so the last broadcast sent holds the current tags, here
        // the signed-in user's school and class.
        PushManager.listTags(app);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(Arrays.asList("parent_schoolId_1", "parent_classId_2"),
                sent.get(sent.size() - 1).getStringArrayListExtra(FrontiaPushMessageReceiver.TAGS));
    }

    @Test
    public void unbindSignedOutDropsTheTags() throws Exception
    {
        // With no user signed in, unbind must still clear the tags set before it, leaving the last
        // broadcast's list empty.
        ScmApplication.user = null;
        PushManager.setTags(app, Arrays.asList("parent_schoolId_1", "parent_classId_2"));

        push("onUnbind");

        PushManager.listTags(app);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(Arrays.asList(), sent.get(sent.size() - 1).getStringArrayListExtra(FrontiaPushMessageReceiver.TAGS));
    }

    @Test
    public void eachFamilyMemberKeepsItsDevice() throws Exception
    {
        // Two accounts for the same pupil s1 bind in turn. The second must get a record under p3
        // and leave the p1 device in place.
        AppTestSupport.signIn("parent1", 0);
        push("onBind", FrontiaPushMessageReceiver.USER_ID, "bd-father", FrontiaPushMessageReceiver.CHANNEL_ID, "ch-father");
        AppTestSupport.waitFor(() -> "bd-father".equals(baiduUser("s1", "p1")));
        AppTestSupport.signIn("parent3", 0);
        push("onBind", FrontiaPushMessageReceiver.USER_ID, "bd-grandma", FrontiaPushMessageReceiver.CHANNEL_ID, "ch-grandma");
        AppTestSupport.waitFor(() -> "bd-grandma".equals(baiduUser("s1", "p3")));
        assertEquals("bd-father", baiduUser("s1", "p1"));
    }

    @Test
    public void tappedNotificationSignedInOpensItsScreen() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);

        // Type absent opens SlideQjActivity and keeps the message id in BaiduUtils.Message_id. The
        // following type news tap opens MainSchooleActivity.
        tap("{\"message_id\":\"7\",\"message_type\":\"absent\"}");
        assertEquals(SlideQjActivity.class.getName(), startedActivity());
        assertEquals("7", BaiduUtils.Message_id);

        tap("{\"message_id\":\"8\",\"message_type\":\"news\"}");
        assertEquals(MainSchooleActivity.class.getName(), startedActivity());
    }

    @Test
    public void tappedAbsentSignedOutSignsInThenOpensTeacherApprovals() throws Exception
    {
        // Signed out, with the first-login flag and a saved teacher login, the tap must first go
        // to Welcome1Activity.
        ScmApplication.user = null;
        AppConfig.setFirstLogin("1");
        AppConfig.setUserNameAndPsw("teacher", "123456");

        tap("{\"message_id\":\"9\",\"message_type\":\"absent\"}");
        Intent welcome = AppTestSupport.waitForStartedActivity();
        assertEquals(Welcome1Activity.class.getName(), welcome.getComponent().getClassName());

        // Setting up Welcome1Activity signs in with the saved login, then opens the teacher
        // approval screen for the absent type. BaiduUtils.Message_type is expected to be null
        // afterwards.
        Robolectric.buildActivity(Welcome1Activity.class, welcome).setup();
        assertEquals(SlideQjTeacherActivity.class.getName(), startedActivity());
        assertEquals("t1", ScmApplication.user.getId());
        assertNull(BaiduUtils.Message_type);
    }

    @Test
    public void notificationWithoutTypeOpensNothing() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);

        // Custom content without message_type must start no activity.
        tap("{\"message_id\":\"10\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
