/*
 * One parenting-knowledge category: an id, a title and an image address, read through getters
 * only.
 */
package com.melveza.kios.fragment.entity;

/**
 * 育儿知识的一个分类
 */
public class ReceiveRearingModel
{
    /** 作为 catalog_id 查询该分类的文章 */
    private String id;
    private String title;
    private String image;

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
}
