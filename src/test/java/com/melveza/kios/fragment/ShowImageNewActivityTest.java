/*
 * Robolectric tests of ShowImageNewActivity, the photo pager opened from a share. open fetches
 * share 4 straight from the test backend's GetShareInfo endpoint, parses it with Gson and launches
 * the activity with the share as "url1" and the tapped index as "n". save clicks the save button
 * until a toast starting with "保存成功:" appears, then returns the file path that follows the prefix.
 * The tests decode the saved file and compare it with the tapped photo fetched from the backend.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ShareModel;
import com.melveza.kios.framework.network.RequestTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowImageNewActivityTest
{
    private ShareModel share;

    /** Opens share 4's photos (two of them) as the feed does, the n-th tapped. */
    private ShowImageNewActivity open(int n) throws Exception
    {
        AppTestSupport.signIn("teacher", 0);
        String server = AppTestSupport.useBackend();
        // The anonymous TypeToken subclass captures the generic type List<ShareModel>, which a
        // class literal cannot express. The reply is read as UTF-8.
        List<ShareModel> single = new Gson().fromJson(new InputStreamReader(new URL(server
                + "/api/GetShareInfo?type=single&class_id=1&user_id=t1&rank_name=teacher&share_id=4").openStream(), StandardCharsets.UTF_8),
                new TypeToken<List<ShareModel>>() {}.getType());
        share = single.get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageNewActivity.class);
        // putExtra only accepts an object as Serializable or Parcelable, so ShareModel must be one
        // of them.
        intent.putExtra("url1", share);
        intent.putExtra("n", n);
        return Robolectric.buildActivity(ShowImageNewActivity.class, intent).setup().get();
    }

    /** Saves the current page's photo and returns the file the toast names. */
    private static File save(ShowImageNewActivity activity) throws Exception
    {
        AppTestSupport.waitFor(() ->
        {
            // The click happens inside the condition, so each check presses save again until one
            // press produces a success toast.
            activity.findViewById(R.id.save).performClick();
            String toast = ShadowToast.getTextOfLatestToast();
            return toast != null && toast.startsWith("保存成功:");
        });
        // The path is the toast text after the prefix, so "保存成功:/a/b.jpg" gives /a/b.jpg.
        return new File(ShadowToast.getTextOfLatestToast().substring("保存成功:".length()));
    }

    @Test
    public void savesTheShownPhotoOnceLoaded() throws Exception
    {
        // save does nothing until a photo has loaded
        File saved = save(open(1));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void savesThePhotoOfTheVisiblePageNotTheNextOne() throws Exception
    {
        ShowImageNewActivity activity = open(1);
        // the first page shows the tapped photo, the preloaded next page the other one
        Bitmap tapped = BitmapFactory.decodeStream(new URL(RequestTask.resolveUrl(share.getImages().get(1).getBigImage())).openStream());
        ViewPager pager = activity.findViewById(R.id.vp);
        // Both pager children must hold a loaded bitmap as wide as the tapped photo before saving,
        // so the preloaded next page is no longer a placeholder when the save picks a page.
        AppTestSupport.waitFor(() -> pager.getChildCount() == 2 && shows(pager.getChildAt(0), tapped) && shows(pager.getChildAt(1), tapped));

        Bitmap saved = BitmapFactory.decodeFile(save(activity).getPath());
        assertTrue(close(tapped.getPixel(16, 12), saved.getPixel(16, 12)));
    }

    /** Whether the page shows a loaded photo (the size of the given one) rather than the placeholder. */
    private static boolean shows(View page, Bitmap photo)
    {
        Drawable drawable = ((ImageView) page).getDrawable();
        // Only a BitmapDrawable with the photo's width counts as loaded. Any other drawable means
        // the placeholder is still shown.
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == photo.getWidth();
    }

    /** Same colour but for JPEG's rounding. */
    private static boolean close(int expected, int actual)
    {
        // Each of red, green and blue may differ by at most 7: red 200 against 207 passes, 200
        // against 208 fails. Alpha is not compared.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 8 && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8;
    }
}
