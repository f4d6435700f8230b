package net.sourceforge.simcpux;

/**
 * Stand-in for the WeChat Pay demo's Constants, which can't be had here (vendor sample code): the
 * app id and the values of the current WeChat pay request, kept between the order reply and the
 * PayReq.
 */
public class Constants
{
    public static final String APP_ID = "wxkios0000000001";

    private static String appId, mchId, nonceStr, timeStamp, prepayId, packageWeixin, sign;

    public static String getAppId()
    {
        return appId;
    }

    public static void setAppId(String value)
    {
        appId = value;
    }

    public static String getMchId()
    {
        return mchId;
    }

    public static void setMchId(String value)
    {
        mchId = value;
    }

    public static String getNonceStr()
    {
        return nonceStr;
    }

    public static void setNonceStr(String value)
    {
        nonceStr = value;
    }

    public static String getTimeStamp()
    {
        return timeStamp;
    }

    public static void setTimeStamp(String value)
    {
        timeStamp = value;
    }

    public static String getPrepay_id()
    {
        return prepayId;
    }

    public static void setPrepay_id(String value)
    {
        prepayId = value;
    }

    public static String getPackage_weixin()
    {
        return packageWeixin;
    }

    public static void setPackage_weixin(String value)
    {
        packageWeixin = value;
    }

    public static String getSign()
    {
        return sign;
    }

    public static void setSign(String value)
    {
        sign = value;
    }
}
