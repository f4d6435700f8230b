/*
 * One pushed batch of parenting articles: the push timestamp string and its catalog3s articles,
 * each with a title, image, content and url.
 */
package com.melveza.kios.fragment.entity;

import java.util.List;

/**
 * 育儿知识一次推送的一组文章
 */
public class KnowInfoMessageModel
{
    /** yyyy-MM-dd HH:mm:ss */
    private String date;
    private List<catalog3s> catalog3s;

    public String getDate()
    {
        return date;
    }

    public List<catalog3s> getCatalog3s()
    {
        return catalog3s;
    }
}
