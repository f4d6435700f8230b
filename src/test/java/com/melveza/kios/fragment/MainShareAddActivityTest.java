/*
 * Tests the screen for posting a share with up to three photos. setUp signs in parent2 and starts
 * the screen. choose taps select, taps one chooser item and returns the Intent the screen started
 * for a result. addFromCamera and addFromGallery answer that Intent as the camera or gallery
 * would, with a real JPEG written by photo. The first test follows the full path: from the main
 * screen's share tab, through posting, to reading the share back from the backend over HTTP and
 * seeing it head the feed. The other tests check the refusals for an empty post, a file that is
 * not a picture, and a fourth photo.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.MainShareListAdapter;
import com.melveza.kios.login.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MainShareAddActivityTest
{
    /**
     * setUp sets this before each test. postWithTwoPhotosReachesTheFeed replaces it with an
     * instance built from the feed's own Intent.
     */
    private MainShareAddActivity activity;

    @Before
    public void setUp() throws Exception
    {
        AppTestSupport.signIn("parent2", 0);
        activity = Robolectric.setupActivity(MainShareAddActivity.class);
    }

    /** Taps select, then the chooser's item (0 camera, 1 gallery); returns the started intent. */
    private Intent choose(int item)
    {
        activity.findViewById(R.id.select).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The chooser's rows are the children of alert_chooser_items in display order. Clicking
        // the text view inside a row makes the choice.
        ViewGroup items = chooser.findViewById(R.id.alert_chooser_items);
        items.getChildAt(item).findViewById(R.id.alert_chooser_text).performClick();
        // Reading the next started-for-result Intent removes it from the shadow's queue, so each
        // call sees only the latest choice.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** A real JPEG written at path. */
    private static File photo(String path) throws Exception
    {
        File file = new File(path);
        // mkdirs creates missing parent folders and does nothing when they already exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file))
        {
            // A 64×48 bitmap compressed at quality 90 gives real JPEG bytes that the decoder
            // accepts.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private void addFromCamera() throws Exception
    {
        Intent capture = choose(0);
        // The camera result carries no data. The photo is written to ScmApplication.imagePath
        // before the result is delivered, leaving the screen to find it at that path.
        photo(ScmApplication.imagePath);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    private void addFromGallery() throws Exception
    {
        Intent pick = choose(1);
        // nanoTime makes each pick a separate file, so repeated picks in one test do not overwrite
        // each other.
        File file = photo(activity.getCacheDir() + "/picked" + System.nanoTime() + ".jpg");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void postWithTwoPhotosReachesTheFeed() throws Exception
    {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_share).performClick();
        // Idling the main looper runs the work posted by the tab switch before the add button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.add).performClick();
        Intent add = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MainShareAddActivity.class.getName(), add.getComponent().getClassName());
        // The screen is built from the Intent the feed sent, so that same Intent can later carry
        // the result back to main.
        activity = Robolectric.buildActivity(MainShareAddActivity.class, add).setup().get();

        addFromCamera();
        addFromGallery();
        ((EditText) activity.findViewById(R.id.content_message)).setText("两张照片");
        activity.findViewById(R.id.commit).performClick();

        // Posting finishes asynchronously, so the toast and result code are read only after the
        // screen is finishing.
        AppTestSupport.waitFor(activity::isFinishing);
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        // This is the result code that is handed back to the main screen further down.
        assertEquals(17, shadowOf(activity).getResultCode());

        String server = AppTestSupport.useBackend();
        // The share list for class 1 and user s2, seen as a parent, is parsed as a JSON array, and
        // its first element is taken.
        JsonObject share = new Gson().fromJson(new InputStreamReader(new URL(server + "/api/GetShareInfo?class_id=1&user_id=s2&rank_name=parent")
                .openStream(), StandardCharsets.UTF_8), JsonArray.class).get(0).getAsJsonObject();
        assertEquals("两张照片", share.get("message").getAsString());
        JsonArray images = share.getAsJsonArray("images");
        assertEquals(2, images.size());
        String image = images.get(1).getAsJsonObject().get("bigImage").getAsString();
        assertTrue(new URL(server + image.replaceFirst("^http://[^/]*", "")).openStream().readAllBytes().length > 0);

        // back in the feed, the new share heads the list
        shadowOf(main).receiveResult(add, 17, new Intent());
        // The feed ListView has header views, so its adapter is a HeaderViewListAdapter. The
        // MainShareListAdapter is unwrapped from it.
        MainShareListAdapter feed = (MainShareListAdapter) ((HeaderViewListAdapter) MainShareFragment.mListView.getAdapter()).getWrappedAdapter();
        // The test waits until the refreshed feed puts the new share's id first.
        AppTestSupport.waitFor(() -> !feed.list.isEmpty() && share.get("id").getAsString().equals(feed.list.get(0).getId()));
    }

    @Test
    public void emptyPostIsRefusedWithoutRequest()
    {
        // Commit is clicked with no text and no photo.
        activity.findViewById(R.id.commit).performClick();

        assertEquals("分享内容不能为空哦……", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPickThatIsNoPictureIsLeftOut() throws Exception
    {
        // as on a device, a file that is no picture decodes to null
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Intent pick = choose(1);
        File notes = new File(activity.getCacheDir(), "notes.jpg");
        try (FileOutputStream out = new FileOutputStream(notes))
        {
            out.write("no picture".getBytes(StandardCharsets.UTF_8));
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        // The undecodable pick leaves the first image slot hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.imageView1_layout).getVisibility());

        // A real picture afterwards fills slot one, not slot two, which shows the bad pick took no
        // slot.
        addFromGallery();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView1_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imageView2_layout).getVisibility());
    }

    @Test
    public void atMostThreePhotos() throws Exception
    {
        addFromGallery();
        addFromGallery();
        addFromCamera();
        // Two gallery picks and one camera shot fill all three slots.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView3_layout).getVisibility());

        activity.findViewById(R.id.select).performClick();

        assertEquals("亲，最多三张图片哦！", ShadowToast.getTextOfLatestToast());
        // After the limit toast, select starts no chooser Intent at all.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
