package io.rong.imkit;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the RongCloud IM SDK, which can't be had here (a chat service; no chat is rebuilt):
 * the chat screens it opens are a plain ConversationActivity naming the target.
 */
public class RongIM
{
    private static final RongIM instance = new RongIM();

    public static RongIM getInstance()
    {
        return instance;
    }

    /** 打开与 userId 的单聊界面 */
    public void startPrivateChat(Context context, String userId, String title)
    {
        context.startActivity(new Intent(context, ConversationActivity.class)
                .putExtra(ConversationActivity.TARGET_ID, userId)
                .putExtra(ConversationActivity.TITLE, title));
    }

    /** 打开会话列表 */
    public void startConversationList(Context context)
    {
        context.startActivity(new Intent(context, ConversationActivity.class));
    }
}
