/*
 * Version information for update checks: the latest version code and name, the package download
 * address and update notes. versionCode is a string, so comparing it with the installed version
 * code needs integer parsing first.
 */
package com.melveza.kios.framework.entity;

/**
 * 版本信息（/api/Version?agent=android 的返回）
 */
public class AppLicationModel
{
    /** 最新版本号，整数 */
    private String versionCode;
    /** 最新版本名称 */
    private String versionName;
    /** 安装包下载地址 */
    private String url;
    /** 更新说明 */
    private String memo;

    public String getVersionCode()
    {
        return versionCode;
    }

    public String getVersionName()
    {
        return versionName;
    }

    public String getUrl()
    {
        return url;
    }

    public String getMemo()
    {
        return memo;
    }
}
