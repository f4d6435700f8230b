/*
 * Plain holder of an account number and a password, both null until they are set.
 */
package com.melveza.kios.login.data;

/**
 * 本地保存的登录账号和密码
 */
public class TransUserModel
{
    private String num;
    private String password;

    public String getNum()
    {
        return num;
    }

    public void setNum(String num)
    {
        this.num = num;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }
}
