package com.melveza.kios;

import android.app.Application;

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

    @Override
    public void onCreate()
    {
        super.onCreate();
        AppConfig.setContext(this);
    }
}
