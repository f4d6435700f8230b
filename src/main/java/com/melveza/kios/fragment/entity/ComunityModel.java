/*
 * Holds a person's id, name, image, status and count. Only count has a setter in this class; the
 * other fields are read-only here.
 */
package com.melveza.kios.fragment.entity;

/**
 * 班级里的一个人（联系人、点名或评价的幼儿）
 */
public class ComunityModel
{
    private String id;
    private String name;
    private String image;
    /** 今天的到校状态，"none" 为未到 */
    private String status;
    /** 未读消息数（沟通分组列表用） */
    private String count;

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getImage()
    {
        return image;
    }

    public String getStatus()
    {
        return status;
    }

    public String getCount()
    {
        return count;
    }

    public void setCount(String count)
    {
        this.count = count;
    }
}
