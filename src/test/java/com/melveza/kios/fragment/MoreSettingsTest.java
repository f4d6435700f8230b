/*
 * Drives the change-password and about screens through their fields and commit buttons, and checks
 * the toasts they show. changePassword starts a fresh screen for each attempt, fills the old, new
 * and confirm fields, and clicks commit. Attempts that reach the server wait for the screen to
 * finish or for a toast, while the input checks read the toast right after the click. The server
 * test changes parent3's password and then sets it back, so the account ends with the password it
 * started with.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.framework.utils.AppConfig;
import com.melveza.kios.login.data.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Change password, and about with feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingsTest
{
    private static SlideChangePwdActivity changePassword(String oldPassword, String newPassword, String confirm)
    {
        // A new screen per call keeps field values from earlier attempts out of the next one.
        SlideChangePwdActivity screen = Robolectric.setupActivity(SlideChangePwdActivity.class);
        ((EditText) screen.findViewById(R.id.chang_pwd_old)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.chang_pwd_new)).setText(newPassword);
        ((EditText) screen.findViewById(R.id.chang_pwd_confirm)).setText(confirm);
        screen.findViewById(R.id.commit).performClick();
        return screen;
    }

    @Test
    public void changedPasswordIsTheOneTheBackendTakes() throws Exception
    {
        AppTestSupport.signIn("parent3", 0);
        SlideChangePwdActivity screen = changePassword("123456", "abc1234", "abc1234");
        AppTestSupport.waitFor(screen::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // After success the new password is also the one stored locally by AppConfig.
        assertEquals("abc1234", AppConfig.getUserPsw());

        // The old password is no longer accepted: the failure toast appears and the screen stays
        // open.
        SlideChangePwdActivity wrongOld = changePassword("123456", "654321", "654321");
        AppTestSupport.waitFor(() -> "修改失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrongOld.isFinishing());

        // This changes the password back to 123456, the one used at the start of the test.
        AppTestSupport.waitFor(changePassword("abc1234", "123456", "123456")::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordChecksStopTheRequest() throws Exception
    {
        AppTestSupport.signIn("parent3", 0);
        // The three checks are a 5-character new password, a mismatched confirmation and an empty
        // old password. Each toast is read with no wait after the click.
        changePassword("123456", "12345", "12345");
        assertEquals("密码长度不能少于6！", ShadowToast.getTextOfLatestToast());
        changePassword("123456", "1234567", "7654321");
        assertEquals("新密码不一致！", ShadowToast.getTextOfLatestToast());
        changePassword("", "1234567", "1234567");
        assertEquals("请输入原始密码！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentAndEmptyFeedbackIsNot() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        SlideAboutActivity about = Robolectric.setupActivity(SlideAboutActivity.class);
        // Commit with an empty field shows the fill-in prompt.
        about.findViewById(R.id.commit).performClick();
        assertEquals("请填写内容！", ShadowToast.getTextOfLatestToast());

        EditText content = (EditText) about.findViewById(R.id.content);
        // The content has spaces and '&', which would split a query string if sent unencoded.
        content.setText("希望增加 午睡 记录&照片");
        about.findViewById(R.id.commit).performClick();
        AppTestSupport.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit clears the field.
        assertEquals("", content.getText().toString());
    }

    @Test
    public void feedbackGoesOutWhateverTheRankName() throws Exception
    {
        Gson gson = new Gson();
        // The user returned by signIn goes through a JSON tree, so rank_name can be replaced by a
        // value with a space before the user is stored back as ScmApplication.user.
        JsonObject user = gson.toJsonTree(AppTestSupport.signIn("parent1", 0)).getAsJsonObject();
        user.addProperty("rank_name", "class parent");
        ScmApplication.user = gson.fromJson(user, Users.class);
        SlideAboutActivity about = Robolectric.setupActivity(SlideAboutActivity.class);

        ((EditText) about.findViewById(R.id.content)).setText("谢谢老师");
        about.findViewById(R.id.commit).performClick();
        AppTestSupport.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
