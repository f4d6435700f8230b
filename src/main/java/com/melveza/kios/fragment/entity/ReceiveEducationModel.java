/*
 * Serializable class-feed entry: id, teacher name and logo, date, memo text and images. Its images
 * are ShareModelImage objects, which are also Serializable, so the whole entry, pictures included,
 * can be passed on through serialization.
 */
package com.melveza.kios.fragment.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 今日课堂的一条动态：老师、日期、内容和图片
 */
public class ReceiveEducationModel implements Serializable
{
    private String id;
    private String teacherName;
    private String teacherLogo;
    /** yyyy-MM-dd */
    private String date;
    private String memo;
    private List<ShareModelImage> images;

    public String getId()
    {
        return id;
    }

    public String getTeacherName()
    {
        return teacherName;
    }

    public String getTeacherLogo()
    {
        return teacherLogo;
    }

    public String getDate()
    {
        return date;
    }

    public String getMemo()
    {
        return memo;
    }

    public List<ShareModelImage> getImages()
    {
        return images;
    }
}
