/*
 * One parenting article: id, title, image address, HTML content and share url, all strings behind
 * getters. KnowInfoMessageModel groups these for each push.
 */
package com.melveza.kios.fragment.entity;

/**
 * 一篇育儿知识文章
 */
public class catalog3s
{
    private String id;
    private String title;
    private String image;
    /** HTML 正文 */
    private String content;
    /** 分享链接 */
    private String url;

    public String getId()
    {
        return id;
    }

    public String getTitle()
    {
        return title;
    }

    public String getImage()
    {
        return image;
    }

    public String getContent()
    {
        return content;
    }

    public String getUrl()
    {
        return url;
    }
}
