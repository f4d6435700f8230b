package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Baidu push SDK's PushManager, which can't be had here (a push service; none is rebuilt):
 * it keeps the device's tags in the app's preferences and answers each call with the broadcast
 * {@link FrontiaPushMessageReceiver#ACTION} the service would send back.
 */
public class PushManager
{
    private static final String PREFS = "baidu_pushservice";
    private static final String TAGS = "tags";

    /** 列出本设备的标签：回调 onListTags */
    public static void listTags(Context context)
    {
        answer(context, "onListTags", tags(context));
    }

    /** 加上标签：回调 onSetTags */
    public static void setTags(Context context, List<String> tags)
    {
        ArrayList<String> kept = tags(context);
        for (String tag : tags)
        {
            if (!kept.contains(tag))
            {
                kept.add(tag);
            }
        }
        keep(context, kept);
        answer(context, "onSetTags", new ArrayList<String>(tags));
    }

    /** 删除标签：回调 onDelTags */
    public static void delTags(Context context, List<String> tags)
    {
        ArrayList<String> kept = tags(context);
        kept.removeAll(tags);
        keep(context, kept);
        answer(context, "onDelTags", new ArrayList<String>(tags));
    }

    private static ArrayList<String> tags(Context context)
    {
        String tags = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(TAGS, "");
        return tags.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(tags.split(",")));
    }

    private static void keep(Context context, List<String> tags)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(TAGS, TextUtils.join(",", tags)).commit();
    }

    private static void answer(Context context, String method, ArrayList<String> tags)
    {
        context.sendBroadcast(new Intent(FrontiaPushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(FrontiaPushMessageReceiver.METHOD, method)
                .putStringArrayListExtra(FrontiaPushMessageReceiver.TAGS, tags));
    }
}
