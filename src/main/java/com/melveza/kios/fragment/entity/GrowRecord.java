/*
 * One growth-record entry: date and message strings plus ShareModelImage pictures, each with a
 * thumbnail and a large-image address.
 */
package com.melveza.kios.fragment.entity;

import java.util.List;

/**
 * 一条成长记录：日期、内容和图片
 */
public class GrowRecord
{
    private String date;
    private String message;
    private List<ShareModelImage> images;

    public String getDate()
    {
        return date;
    }

    public String getMessage()
    {
        return message;
    }

    public List<ShareModelImage> getImages()
    {
        return images;
    }
}
