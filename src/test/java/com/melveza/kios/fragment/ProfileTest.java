/*
 * Tests the child profile screens against the backend: the main parent's info screen, the other
 * parent's info screen, the editor and the add-member screen. Photo changes go through
 * choosePhotoFromGallery, which answers both the gallery pick and the crop the screen starts after
 * it. Saved changes are checked by fetching backend API paths as text with get. Tests that read
 * loaded fields first wait for one of them to fill, since loading ends after setup returns.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.InfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The child's profile screens: family members, photos, edit, add a member, locked profiles.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest
{
    /** Picks "相册" in the open chooser, then answers the gallery and the crop with a photo. */
    static void choosePhotoFromGallery(Activity activity)
    {
        // The chooser is the latest dialog, so the caller must click a photo view just before this
        // call.
        Dialog chooser = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<View>();
        // The gallery entry is found by its visible text anywhere in the dialog window, not by id.
        chooser.getWindow().getDecorView().findViewsWithText(found, "相册", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // After the content URI from the gallery, the screen must start a crop, whose action is
        // checked next.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop answer carries a 20×20 bitmap in the data extra.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
    }

    static String get(String path) throws Exception
    {
        // The path is appended to the base URL from AppTestSupport.useBackend, and the body is
        // decoded as UTF-8.
        try (InputStreamReader in = new InputStreamReader(new URL(AppTestSupport.useBackend() + path).openStream(), StandardCharsets.UTF_8))
        {
            StringBuilder text = new StringBuilder();
            // This reads one char at a time until read returns -1 at the end of the stream.
            for (int c = in.read(); c >= 0; c = in.read())
            {
                text.append((char) c);
            }
            return text.toString();
        }
    }

    private static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Signs in and opens the profile screen: the child's name it shows once loaded. */
    private static String childName(String username, Class<? extends Activity> screen) throws Exception
    {
        AppTestSupport.signIn(username, 0);
        Activity profile = Robolectric.setupActivity(screen);
        // A filled sex field marks the profile as loaded, and only then is the name read.
        AppTestSupport.waitFor(() -> text(profile, R.id.tx_sex).length() > 0);
        return text(profile, R.id.tx_name);
    }

    @Test
    public void mainParentSeesFamilyAndSetsGrandmasPhoto() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        MainMoreInfoActivity info = Robolectric.setupActivity(MainMoreInfoActivity.class);
        // A filled second-member name marks the family list as loaded.
        AppTestSupport.waitFor(() -> text(info, R.id.r2_name).length() > 0);

        assertEquals("爸爸", text(info, R.id.r1_parent));
        assertEquals("奶奶", text(info, R.id.r2_parent));
        assertEquals("赵芳", text(info, R.id.r2_name));
        // With two family members shown, the third row is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.r3).getVisibility());
        assertEquals("体重过轻", text(info, R.id.tx_heath));

        info.findViewById(R.id.r1_photo).performClick();
        choosePhotoFromGallery(info);
        AppTestSupport.waitFor(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The upload is checked on the server: s1's parent list then names logo_p1.jpg.
        assertTrue(get("/api/GetParentList?user_id=s1").contains("logo_p1.jpg"));
    }

    @Test
    public void otherParentSetsOwnPhoto() throws Exception
    {
        AppTestSupport.signIn("parent3", 0);
        MainMoreInfo1Activity info = Robolectric.setupActivity(MainMoreInfo1Activity.class);
        // The test waits until the own-profile screen shows 奶奶 as the member's name.
        AppTestSupport.waitFor(() -> "奶奶".equals(text(info, R.id.r_name)));
        assertEquals("13900000003", text(info, R.id.r_phone));

        info.findViewById(R.id.r_photo).performClick();
        choosePhotoFromGallery(info);
        AppTestSupport.waitFor(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        // parent3 belongs to the same child s1, so the same list now names logo_p3.jpg.
        assertTrue(get("/api/GetParentList?user_id=s1").contains("logo_p3.jpg"));
    }

    @Test
    public void everyFamilyMemberSeesTheChildsName() throws Exception
    {
        // The two accounts reach the same child name through two different screens.
        assertEquals("张小宝", childName("parent1", MainMoreInfoActivity.class));
        assertEquals("张小宝", childName("parent3", MainMoreInfo1Activity.class));
    }

    @Test
    public void heightAndWeightTakeDigitsOnly() throws Exception
    {
        AppTestSupport.signIn("parent2", 0);
        MainMoreInfoEditActivity editor = Robolectric.buildActivity(MainMoreInfoEditActivity.class,
                new Intent().putExtra("infoModels", new InfoModel())).setup().get();
        for (int id : new int[] {R.id.edit_height, R.id.edit_weight})
        {
            EditText field = editor.findViewById(id);
            // The virtual keyboard map turns "121cm" into down and up key events. The field drops
            // the letters, so "121" remains in both fields.
            for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("121cm".toCharArray()))
            {
                field.dispatchKeyEvent(key);
            }
            assertEquals("121", field.getText().toString());
        }
    }

    @Test
    public void editSavesTheProfileAndReopensIt() throws Exception
    {
        AppTestSupport.signIn("parent2", 0);
        MainMoreInfoActivity info = Robolectric.setupActivity(MainMoreInfoActivity.class);
        AppTestSupport.waitFor(() -> text(info, R.id.tx_favorite).length() > 0);
        info.findViewById(R.id.edit).performClick();
        // The Intent from the edit click carries the profile into the editor, which shows the
        // current hobby.
        Intent edit = shadowOf(info).getNextStartedActivity();

        MainMoreInfoEditActivity editor = Robolectric.buildActivity(MainMoreInfoEditActivity.class, edit).setup().get();
        assertEquals("唱歌", ((EditText) editor.findViewById(R.id.edit_hobby)).getText().toString());
        ((EditText) editor.findViewById(R.id.edit_hobby)).setText("下棋");
        editor.findViewById(R.id.commit).performClick();
        AppTestSupport.waitFor(editor::isFinishing);

        // After saving, the editor finishes and starts the info screen again.
        assertEquals(MainMoreInfoActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The backend's user info for s2 and p2 now holds the new hobby.
        assertTrue(get("/api/UserInfo?user_id=s2&parent_id=p2").contains("下棋"));
    }

    @Test
    public void addedPhoneJoinsTheFamily() throws Exception
    {
        AppTestSupport.signIn("parent2", 0);
        MainMoreInfoActivity info = Robolectric.setupActivity(MainMoreInfoActivity.class);
        info.findViewById(R.id.add_count).performClick();
        // The add screen is built from the Intent the add_count click started.
        AddCountActivity add = Robolectric.buildActivity(AddCountActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.parent_tel)).setText("13700000009");
        add.findViewById(R.id.commit).performClick();
        AppTestSupport.waitFor(add::isFinishing);

        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        // The new phone number is now listed among s2's parents.
        assertTrue(get("/api/GetParentList?user_id=s2").contains("13700000009"));

        // Signing in with that phone number shows s2's child on the own-profile screen.
        assertEquals("刘一一", childName("13700000009", MainMoreInfo1Activity.class));
    }

    @Test
    public void lockedProfileIsReadOnly() throws Exception
    {
        // parent2's child index 1 opens a profile that cannot be changed.
        AppTestSupport.signIn("parent2", 1);
        MainMoreInfoActivity info = Robolectric.setupActivity(MainMoreInfoActivity.class);
        // The name1 row becoming visible marks the load as done.
        AppTestSupport.waitFor(() -> info.findViewById(R.id.name1).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, info.findViewById(R.id.edit).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.add_count).getVisibility());
        // Besides hiding edit and add, the photo view gets no click listener, so the photo cannot
        // be changed.
        assertFalse(info.findViewById(R.id.r1_photo).hasOnClickListeners());
    }
}
