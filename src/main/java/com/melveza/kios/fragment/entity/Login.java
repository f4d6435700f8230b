/*
 * Login request body with setters only. Nothing in this class reads username, password or appType
 * back, so the values matter only when the whole object is serialized.
 */
package com.melveza.kios.fragment.entity;

/**
 * 登录请求
 */
public class Login
{
    private String username;
    private String password;
    private String appType;

    public void setUsername(String username)
    {
        this.username = username;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setAppType(String appType)
    {
        this.appType = appType;
    }
}
