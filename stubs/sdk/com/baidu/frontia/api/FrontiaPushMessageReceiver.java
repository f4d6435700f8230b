/*
 * Turns each broadcast into one callback chosen by its method extra; a missing or unknown method
 * calls none of them, and extras that are absent reach the callbacks as null or, for the error
 * code, 0.
 */
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in for the Baidu push SDK (Frontia), which can't be had here (a push service; none is rebuilt):
 * the push service's part is played by the broadcast {@link #ACTION}; its extra {@link #METHOD} names
 * the callback ("onBind", "onUnbind", "onSetTags", "onDelTags", "onListTags", "onMessage",
 * "onNotificationClicked") and the other extras below carry that callback's arguments.
 */
public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver
{
    /** 推送服务发给应用的广播 */
    public static final String ACTION = "com.baidu.android.pushservice.action.RECEIVE";
    public static final String METHOD = "method";
    /** int，缺省 0（成功） */
    public static final String ERROR_CODE = "error_code";
    public static final String APP_ID = "app_id";
    public static final String USER_ID = "user_id";
    public static final String CHANNEL_ID = "channel_id";
    public static final String REQUEST_ID = "request_id";
    /** ArrayList<String>：onListTags 的标签、onSetTags/onDelTags 成功的标签 */
    public static final String TAGS = "tags";
    /** ArrayList<String>：onSetTags/onDelTags 失败的标签 */
    public static final String FAIL_TAGS = "fail_tags";
    public static final String MESSAGE = "message";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String CUSTOM_CONTENT = "custom_content";

    /** 把收到的广播交给对应的回调 */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String method = intent.getStringExtra(METHOD);
        int errorCode = intent.getIntExtra(ERROR_CODE, 0);
        String requestId = intent.getStringExtra(REQUEST_ID);
        List<String> tags = intent.getStringArrayListExtra(TAGS);
        List<String> failTags = intent.getStringArrayListExtra(FAIL_TAGS);
        if ("onBind".equals(method))
        {
            onBind(context, errorCode, intent.getStringExtra(APP_ID), intent.getStringExtra(USER_ID),
                    intent.getStringExtra(CHANNEL_ID), requestId);
        }
        else if ("onUnbind".equals(method))
        {
            onUnbind(context, errorCode, requestId);
        }
        else if ("onSetTags".equals(method))
        {
            onSetTags(context, errorCode, tags, failTags, requestId);
        }
        else if ("onDelTags".equals(method))
        {
            onDelTags(context, errorCode, tags, failTags, requestId);
        }
        else if ("onListTags".equals(method))
        {
            onListTags(context, errorCode, tags, requestId);
        }
        else if ("onMessage".equals(method))
        {
            onMessage(context, intent.getStringExtra(MESSAGE), intent.getStringExtra(CUSTOM_CONTENT));
        }
        else if ("onNotificationClicked".equals(method))
        {
            onNotificationClicked(context, intent.getStringExtra(TITLE), intent.getStringExtra(DESCRIPTION),
                    intent.getStringExtra(CUSTOM_CONTENT));
        }
    }

    public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
            String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags,
            String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags,
            String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description,
            String customContentString);
}
