/*
 * Each case signs in and opens MainActivity on the more tab through openMeTab. Rows are checked
 * through the intents they start, the text of the latest dialog, toasts, and files on the backend.
 * Avatar uploads go through ProfileTest.choosePhotoFromGallery and are checked against the
 * backend's /files paths. The exit case installs a SecurityManager that turns System.exit into an
 * exception, so the run survives and the stored flag can be checked.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.framework.utils.AppConfig;
import com.melveza.kios.login.MainActivity;
import com.melveza.kios.login.data.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/**
 * The "me" tab of MainActivity: avatar, calls, update check, exit, and the screens its rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMoreFragmentTest
{
    /**
     * Clicks the tab and idles the looper so the fragment's rows are attached before any is looked
     * up.
     */
    private static MainActivity openMeTab() throws Exception
    {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Reads the text of a view in the most recently shown dialog.
     */
    private static String dialogText(int id)
    {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void rowsOpenTheirScreensByAccount() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        MainActivity main = openMeTab();
        main.findViewById(R.id.top_pic).performClick();
        // getNextStartedActivity takes each started intent in turn, so every click is matched with
        // its own screen.
        assertEquals(MainMoreInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.more_pwd_layout).performClick();
        assertEquals(SlideChangePwdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With parent3 signed in, the same avatar row must open MainMoreInfo1Activity instead.
        AppTestSupport.signIn("parent3", 0);
        MainActivity other = openMeTab();
        other.findViewById(R.id.top_pic).performClick();
        assertEquals(MainMoreInfo1Activity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avatarIsUploaded() throws Exception
    {
        AppTestSupport.signIn("teacher", 0);
        MainActivity main = openMeTab();
        main.findViewById(R.id.imageview).performClick();
        ProfileTest.choosePhotoFromGallery(main);
        AppTestSupport.waitFor(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The teacher's upload is expected to land on the backend as logo_t1.jpg.
        assertTrue(ProfileTest.get("/files/logo_t1.jpg") != null);
    }

    @Test
    public void childsAvatarComesBackAtTheNextSignIn() throws Exception
    {
        AppTestSupport.signIn("parent2", 0);
        MainActivity main = openMeTab();
        main.findViewById(R.id.imageview).performClick();
        ProfileTest.choosePhotoFromGallery(main);
        AppTestSupport.waitFor(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Signing in again returns the user as stored, whose photo must now point to the uploaded
        // logo_s2.jpg.
        assertTrue(AppTestSupport.signIn("parent2", 0).getPhoto().endsWith("/files/logo_s2.jpg"));
    }

    @Test
    public void callsTheClassTeacherOrCustomerService() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        MainActivity main = openMeTab();
        main.findViewById(R.id.more_yingji_layout).performClick();
        // The class-teacher dialog shows the teacher's phone as its content and the teacher's name
        // as its title.
        assertEquals("13800000001", dialogText(R.id.content));
        assertEquals("王丽", dialogText(R.id.title));
        // Confirming starts an intent whose data is the number as a tel: URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals("tel:13800000001", shadowOf(main).getNextStartedActivity().getData().toString());

        main.findViewById(R.id.more_contact).performClick();
        assertEquals("010-55501234", dialogText(R.id.content));
        // The customer-service dialog starts the call through aciton_phone rather than confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.aciton_phone).performClick();
        assertEquals("tel:010-55501234", shadowOf(main).getNextStartedActivity().getData().toString());

        // Swaps in a user with an empty teacherTel and keeps only the name.
        ScmApplication.user = new Gson().fromJson("{\"teacherTel\":\"\",\"teacherName\":\"王丽\"}", Users.class);
        main.findViewById(R.id.more_yingji_layout).performClick();
        // With an empty number the row must only toast; no dialog is checked.
        assertEquals("暂无电话！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckOffersTheNewerVersion() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        MainActivity main = openMeTab();
        main.findViewById(R.id.more_update_layout).performClick();
        // The version check is asynchronous, so this waits until an alert dialog has been shown.
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        // The positive button, followed by idling, runs the work it posts before the started
        // intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download opens as ACTION_VIEW on a URL ending in /files/kios.apk.
        assertTrue(download.getData().toString().endsWith("/files/kios.apk"));
    }

    @Test
    public void exitAsksThenRemembersToShowTheLogin() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        MainActivity main = openMeTab();
        main.findViewById(R.id.more_exit_layout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定退出吗？", shadowOf(dialog).getMessage().toString());

        // Saves the current manager so the finally block can put it back.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager()
        {
            // Permits every permission check, including the one for setting the manager back in
            // finally.
            @Override
            public void checkPermission(Permission perm)
            {
            }

            @Override
            public void checkExit(int status)
            {
                // Turns an exit into an exception that carries its status, which the catch below
                // checks.
                throw new SecurityException("exit " + status);
            }
        });
        try
        {
            // Confirming exit may call System.exit; if no exit happens, the test still goes on to
            // check the flag.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        catch (SecurityException exited)
        {
            // The app must exit with status 0.
            assertEquals("exit 0", exited.getMessage());
        }
        finally
        {
            // Put back even on failure, so later tests run under the previous manager.
            System.setSecurityManager(before);
        }
        // The flag must be "1" even when the app exits.
        assertEquals("1", AppConfig.getData("flag"));
    }
}
