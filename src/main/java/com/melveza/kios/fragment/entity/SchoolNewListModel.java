/*
 * One school news item: title, image address, publish date string and HTML memo body, exposed
 * through getters only, so the values come from reflective parsing.
 */
package com.melveza.kios.fragment.entity;

/**
 * 学校新闻：标题、图片、发布日期和 HTML 正文
 */
public class SchoolNewListModel
{
    private String title;
    private String image;
    private String date;
    /** HTML 正文 */
    private String memo;

    public String getTitle()
    {
        return title;
    }

    public String getImage()
    {
        return image;
    }

    public String getDate()
    {
        return date;
    }

    public String getMemo()
    {
        return memo;
    }
}
