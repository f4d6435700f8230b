/*
 * One pick-up record: direction type, time, the person's rank and a photo address, all strings.
 * type and parent_rank carry display text rather than codes.
 */
package com.melveza.kios.fragment.entity;

/**
 * 一条接送记录：入园或离园、时间、接送人和照片
 */
public class SafeModel
{
    /** 入园 / 离园 */
    private String type;
    private String time;
    /** 接送人，如 妈妈 */
    private String parent_rank;
    private String image;

    public String getType()
    {
        return type;
    }

    public String getTime()
    {
        return time;
    }

    public String getParent_rank()
    {
        return parent_rank;
    }

    public String getImage()
    {
        return image;
    }
}
