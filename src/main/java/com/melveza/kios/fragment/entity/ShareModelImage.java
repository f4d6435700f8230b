/*
 * Serializable pair of image addresses, a thumbnail and a large image, used by ShareModel,
 * GrowRecord, QjModel and ReceiveEducationModel.
 */
package com.melveza.kios.fragment.entity;

import java.io.Serializable;

/**
 * 一张图片：缩略图和大图的地址
 */
public class ShareModelImage implements Serializable
{
    private String image;
    private String bigImage;

    public String getImage()
    {
        return image;
    }

    public String getBigImage()
    {
        return bigImage;
    }
}
