/*
 * Plays the camera path of a screen's add-picture chooser in tests. It clicks select, taps the
 * first chooser item and takes the capture Intent the screen started for a result. It then writes
 * a 40×30 blue PNG to ScmApplication.imagePath and delivers RESULT_OK with no data, leaving the
 * screen to find the photo at that path.
 */
package com.melveza.kios.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;

import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * 测试用：像用户一样点“添加图片”→“拍照”，由“相机”写下一张真图片并返回
 */
final class PhotoTaking
{
    /**
     * This holds only static helpers, so no instances are made.
     */
    private PhotoTaking()
    {
    }

    static void takePhoto(Activity activity) throws Exception
    {
        activity.findViewById(R.id.select).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        ViewGroup items = (ViewGroup) chooser.findViewById(R.id.alert_chooser_items);
        items.getChildAt(0).findViewById(R.id.alert_chooser_text).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Filling the bitmap with one color gives the PNG real pixel content.
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(ScmApplication.imagePath))
        {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result has no data Intent. The photo must already be written to imagePath when it
        // arrives.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }
}
