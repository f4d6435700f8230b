/*
 * Static holder for the fields of a push message opened from a notification, shared by every
 * caller in the process. It also has two helpers: one stores the binding flag in the default
 * shared preferences, and one splits a tag string.
 */
package com.melveza.kios.push;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度推送：点击通知时收到的消息
 */
public class BaiduUtils
{
    public static String Message_id;
    public static String title;
    public static String content;
    /** 消息类型：meals、teaching、health、news、absent、message 等 */
    public static String Message_type;
    /** 从推送打开时为 1 */
    public static int id;

    /** 记下本设备是否已绑定推送 */
    public static void setBind(Context context, boolean flag)
    {
        // commit writes synchronously and returns only after the value is stored.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("bind_flag", flag).commit();
    }

    /** 把逗号分隔的标签拆成列表 */
    public static List<String> getTagsList(String originalText)
    {
        List<String> tags = new ArrayList<String>();
        // Example: " a, ,b" gives [a, b], because blank pieces are skipped and the rest are
        // trimmed.
        for (String tag : originalText.split(","))
        {
            if (tag.trim().length() > 0)
            {
                tags.add(tag.trim());
            }
        }
        return tags;
    }
}
