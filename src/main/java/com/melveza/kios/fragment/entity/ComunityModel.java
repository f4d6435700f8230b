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
}
