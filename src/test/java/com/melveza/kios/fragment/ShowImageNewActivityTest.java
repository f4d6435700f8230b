package com.melveza.kios.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ShareModel;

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
    @Test
    public void savesTheShownPhotoOnceLoaded() throws Exception
    {
        AppTestSupport.signIn("teacher", 0);
        String server = AppTestSupport.useBackend();
        List<ShareModel> single = new Gson().fromJson(new InputStreamReader(new URL(server
                + "/api/GetShareInfo?type=single&class_id=1&user_id=t1&rank_name=teacher&share_id=4").openStream(), StandardCharsets.UTF_8),
                new TypeToken<List<ShareModel>>() {}.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageNewActivity.class);
        intent.putExtra("url1", single.get(0));
        intent.putExtra("n", 1);
        ShowImageNewActivity activity = Robolectric.buildActivity(ShowImageNewActivity.class, intent).setup().get();

        // save does nothing until a photo has loaded
        AppTestSupport.waitFor(() ->
        {
            activity.findViewById(R.id.save).performClick();
            String toast = ShadowToast.getTextOfLatestToast();
            return toast != null && toast.startsWith("保存成功:");
        });
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("保存成功:".length()));
        assertTrue(saved.length() > 0);
    }
}
