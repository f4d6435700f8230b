/*
 * Process-wide holder for the current chat user and the friend list. getInstance creates the
 * single instance on its first call and returns that same object afterwards, and the setters
 * replace the stored references.
 */
package com.melveza.kios.rongyun.im;

import io.rong.imlib.RongIMClient;

import java.util.List;

/**
 * 融云聊天的当前用户和好友（沟通页的联系人）
 */
public class DemoContext
{
    private static DemoContext instance;

    private User currentUser;

    private List<RongIMClient.UserInfo> friends;

    public static DemoContext getInstance()
    {
        if (instance == null)
        {
            instance = new DemoContext();
        }
        return instance;
    }

    public void setCurrentUser(User currentUser)
    {
        this.currentUser = currentUser;
    }

    public void setFriends(List<RongIMClient.UserInfo> friends)
    {
        this.friends = friends;
    }
}
