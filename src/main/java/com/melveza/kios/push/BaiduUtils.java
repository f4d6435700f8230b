package com.melveza.kios.push;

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
}
