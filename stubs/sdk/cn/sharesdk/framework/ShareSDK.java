package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK (MobTech's share service), which can't be had here: sharing goes through
 * the system's share chooser (see OnekeyShare), which needs no set-up.
 */
public class ShareSDK
{
    /** 系统分享无需初始化 */
    public static void initSDK(Context context)
    {
    }
}
