package io.rong.imkit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the RongCloud IM SDK's chat screens, which can't be had here (a chat service): a
 * plain screen naming the private chat's target, or the conversation list when none is given.
 */
public class ConversationActivity extends Activity
{
    public static final String TARGET_ID = "targetId";
    public static final String TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String targetId = getIntent().getStringExtra(TARGET_ID);
        TextView text = new TextView(this);
        text.setText(targetId == null ? "会话列表" : "与 " + getIntent().getStringExtra(TITLE) + "（" + targetId + "）聊天");
        setContentView(text);
    }
}
