/*
 * Mutable holder for the six string values of a push-binding upload: the user id, rank name and
 * parent id, the push service's user and channel ids, and the device type. Every field is private
 * and is written only through its matching setter.
 */
package com.melveza.kios.push;

/**
 * 上传给服务器的推送绑定信息：用户与百度推送的 user_id、channel_id
 */
public class TransPushModel
{
    private String user_id;
    private String rank_name;
    private String baidu_user_id;
    private String baidu_channel_id;
    private String device_type;
    private String parent_id;

    public void setUser_id(String user_id)
    {
        this.user_id = user_id;
    }

    public void setRank_name(String rank_name)
    {
        this.rank_name = rank_name;
    }

    public void setBaidu_user_id(String baidu_user_id)
    {
        this.baidu_user_id = baidu_user_id;
    }

    public void setBaidu_channel_id(String baidu_channel_id)
    {
        this.baidu_channel_id = baidu_channel_id;
    }

    public void setDevice_type(String device_type)
    {
        this.device_type = device_type;
    }

    public void setParent_id(String parent_id)
    {
        this.parent_id = parent_id;
    }
}
