/*
 * One personal message: id, read state, title, memo text and date. All are strings with getters
 * only, so they are filled only by reflective parsing, such as RequestTask's Gson call.
 */
package com.melveza.kios.fragment.entity;

/**
 * 我的消息里的一条，state 为 "0" 是未读
 */
public class MineInfoMessageModel
{
    private String id;
    private String state;
    private String title;
    private String memo;
    private String date;

    public String getId()
    {
        return id;
    }

    public String getState()
    {
        return state;
    }

    public String getTitle()
    {
        return title;
    }

    public String getMemo()
    {
        return memo;
    }

    public String getDate()
    {
        return date;
    }
}
