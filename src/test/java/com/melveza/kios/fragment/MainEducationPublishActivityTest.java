/*
 * Drives the teacher's publish screen end to end under Robolectric. It checks the default class
 * label and the toast for empty content, then publishes text with a photo and confirms the post
 * through the backend's Classroom query for today's date. It then switches class through the
 * picker dialog and publishes again. Both classes must keep their own post for today.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.framework.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainEducationPublishActivityTest
{
    @Test
    public void teacherPublishesTodaysPostWithAPhoto() throws Exception
    {
        // Signs in before the activity is set up, because the class label is read straight after
        // setup.
        AppTestSupport.signIn("teacher", 0);
        MainEducationPublishActivity activity = Robolectric.setupActivity(MainEducationPublishActivity.class);
        assertEquals("大一班", ((TextView) activity.findViewById(R.id.classname)).getText().toString());
        // Runs queued main-looper work so the screen has settled before the first click.
        shadowOf(Looper.getMainLooper()).idle();

        // A commit with an empty content field is expected to give only the warning toast checked
        // below.
        activity.findViewById(R.id.commit).performClick();
        assertEquals("作业内容不能为空哦……", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.content)).setText("今天学了数字1到10，回家数一数家里的椅子。");
        // Attaches a photo, so the published post is expected to carry a /files/ path next to its
        // text.
        PhotoTaking.takePhoto(activity);
        activity.findViewById(R.id.commit).performClick();
        // Publishing is asynchronous, so this polls until the success toast appears rather than
        // checking at once.
        AppTestSupport.waitFor(() -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Queries the backend directly for class_id 1 and today's date formatted as yyyy_MM_dd,
        // bypassing the screen's own list.
        String posts = ProfileTest.get("/api/Classroom?class_id=1&date=" + AppTools.getTime(DateUtil.yyyy_MM_dd));
        assertTrue(posts.contains("今天学了数字1到10") && posts.contains("/files/"));

        ListView list = activity.findViewById(R.id.listview);
        // Once loaded, the list for the current class shows exactly the one post just made.
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        // 中二班 has no post today: publishing there makes a new one and leaves 大一班's alone
        activity.findViewById(R.id.classname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((GridView) dialog.findViewById(R.id.tonnage_gridview)).performItemClick(null, 1, 1);
        dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("中二班", ((TextView) activity.findViewById(R.id.classname)).getText().toString());
        // The list empties after the switch, which shows it reloads for the newly picked class.
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 0);
        ((EditText) activity.findViewById(R.id.content)).setText("明天穿运动鞋来上体育课");
        // Clears earlier toasts so the next wait cannot match the first 发布成功！ again.
        ShadowToast.reset();
        activity.findViewById(R.id.commit).performClick();
        AppTestSupport.waitFor(() -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The same date suffix is shared by both queries, so both classes are read for the same
        // day.
        String today = "&date=" + AppTools.getTime(DateUtil.yyyy_MM_dd);
        assertTrue(ProfileTest.get("/api/Classroom?class_id=2" + today).contains("明天穿运动鞋"));
        assertTrue(ProfileTest.get("/api/Classroom?class_id=1" + today).contains("今天学了数字1到10"));
    }
}
