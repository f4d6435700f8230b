package com.melveza.kios.rongyun.im;

/**
 * 融云聊天的当前用户
 */
public class DemoContext
{
    private static DemoContext instance;

    private User currentUser;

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
}
