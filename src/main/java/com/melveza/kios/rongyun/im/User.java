/*
 * Mutable holder of a chat user's id, display name and portrait string, each written only through
 * its own setter.
 */
package com.melveza.kios.rongyun.im;

/**
 * 当前聊天用户
 */
public class User
{
    private String userId;
    private String username;
    private String portrait;

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public void setPortrait(String portrait)
    {
        this.portrait = portrait;
    }
}
