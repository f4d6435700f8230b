/*
 * Wraps a single image address string behind a getter and a setter.
 */
package com.melveza.kios.fragment.entity;

/**
 * 界面上显示的一张图片
 */
public class ImageModel
{
    private String image;

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }
}
