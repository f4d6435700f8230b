/*
 * Holds process-wide static state that the activities share, such as the chosen child account, the
 * watch numbers and the fence states. On startup it gives AppConfig the application context.
 */
package com.melveza.kios;

import android.app.Application;

import com.amap.api.maps.model.LatLng;
import com.melveza.kios.framework.utils.AppConfig;
import com.melveza.kios.login.data.Users;

import java.util.List;

public class ScmApplication extends Application
{
    /** 当前账号（选中的孩子） */
    public static Users user;

    /** 登录返回的全部账号 */
    public static List<Users> users;

    /** 最近一次拍照的图片路径 */
    public static String imagePath;

    /** 为 true 时，宝贝资料页返回后不重新加载（正在选头像） */
    public static boolean photoflag;

    /** 为 true 时，缴费页返回后重新加载 */
    public static boolean pflag;

    /** 手表的 SOS、爸爸、妈妈号码 */
    public static String sos, dad, mom;

    /** 后台围栏报警的定位状态 */
    public static int lf;

    /** 各个围栏（最多 10 个）的进出状态 */
    public static int[] outFenceLeft = new int[10], bothFenceEntered = new int[10], bothFenceLeft = new int[10], inFenceEntered = new int[10];

    /** 本周食谱的编号 */
    public static String food;
    /** 正在画的电子围栏的顶点 */
    public static List<LatLng> latLng;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so the context is set before
        // any screen can use AppConfig.
        AppConfig.setContext(this);
    }
}
