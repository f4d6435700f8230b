/*
 * One health article: image address, title, and a memo holding the HTML body, all read through
 * getters.
 */
package com.melveza.kios.fragment.entity;

/**
 * 一篇健康知识：图片、标题和 HTML 正文
 */
public class ReceiveHealthModel
{
    private String image;
    private String title;
    private String memo;

    public String getImage()
    {
        return image;
    }

    public String getTitle()
    {
        return title;
    }

    public String getMemo()
    {
        return memo;
    }
}
