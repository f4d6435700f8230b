/*
 * Password-change request with setters only: user id, rank name, old password and new password.
 * Nothing here reads the values back, so they matter only when the object is serialized.
 */
package com.melveza.kios.fragment.entity;

/**
 * 修改密码的请求：user_id 为家长 id，re_password 为原密码
 */
public class Password
{
    private String user_id;
    private String rank_name;
    private String re_password;
    private String password;

    public void setUser_id(String user_id)
    {
        this.user_id = user_id;
    }

    public void setRank_name(String rank_name)
    {
        this.rank_name = rank_name;
    }

    public void setRe_password(String re_password)
    {
        this.re_password = re_password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }
}
