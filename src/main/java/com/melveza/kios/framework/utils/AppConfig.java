/*
 * Static helpers for app-wide settings. setContext stores one application context, and every
 * getter and setter opens the same private SharedPreferences file through it to read or write a
 * value. setContext must therefore run before any read or write. Login name, password, the
 * first-login flag and arbitrary keyed strings all go through the string helpers, and a missing
 * key reads back as the empty string. isBackground separately asks the ActivityManager how this
 * app's process is ranked.
 */
package com.melveza.kios.framework.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.melveza.kios.ScmApplication;

import java.util.List;

public class AppConfig
{
    /**
     * Shared by every helper below; it stays null until setContext runs.
     */
    private static Context context;

    public static void setContext(ScmApplication myContext)
    {
        context = myContext;
    }

    public static Context getContext()
    {
        return context;
    }

    public static void setStringConfig(String key, String value)
    {
        SharedPreferences preferences = context.getSharedPreferences("mingzhi_soft_sam", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously, so a read made right after this call sees the new value.
        editor.commit();

    }

    public static String getStringConfig(String key, String defValue)
    {
        SharedPreferences preferences = context.getSharedPreferences("mingzhi_soft_sam", Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    private static void setBooleanConfig(String key, boolean value)
    {
        SharedPreferences preferences = context.getSharedPreferences("mingzhi_soft_sam", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private static boolean getBooleanConfig(String key, boolean defValue)
    {
        SharedPreferences preferences = context.getSharedPreferences("mingzhi_soft_sam", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }

    /**
     * 将用户名和密码存到本地
     */
    public static void setUserNameAndPsw(String name, String psw)
    {
        // Writes the same two keys that getUserName and getUserPsw read back.
        setStringConfig("userName", name);
        setStringConfig("passWord", psw);
    }

    public static void setData(String key, String value)
    {
        setStringConfig(key, value);
    }

    public static String getData(String key)
    {
        // A missing key yields an empty string rather than null, so callers can test it with
        // TextUtils.isEmpty.
        return getStringConfig(key, "");
    }

    /**
     * 存用户名到本地
     */
    public static void setUserLoginData(String name)
    {
        setStringConfig("userName", name);
    }

    /**
     * 存密码
     */
    public static void setUserLoginPsw(String psw)
    {
        setStringConfig("passWord", psw);
    }

    /**
     * 取用户名
     */
    public static String getUserName()
    {
        return getStringConfig("userName", "");
    }

    /**
     * 取密码
     */
    public static String getUserPsw()
    {
        return getStringConfig("passWord", "");
    }

    /**
     * Finds the process whose name equals the package name and returns true only when its
     * importance is exactly IMPORTANCE_BACKGROUND; any other level, or no matching process, gives
     * false.
     */
    public static boolean isBackground(Context context)
    {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses)
        {
            if (appProcess.processName.equals(context.getPackageName()))
            {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
        }
        return false;
    }

    public static void setFirstLogin(String first)
    {
        // Kept as a string rather than a boolean, so an unset flag reads back as empty.
        setStringConfig("FIRST_LOGIN", first);
    }

    public static String getFirstLogin()
    {
        return getStringConfig("FIRST_LOGIN", "");
    }
}
