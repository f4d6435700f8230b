/*
 * One dish of a meal: an image address, a dish name and a FoodDay list of per-day calories. dinner
 * and lunch extend this class without changes.
 */
package com.melveza.kios.fragment.entity;

import java.util.List;

/**
 * 早餐的一道菜：图片、菜名和每天的热量
 */
public class breakfast
{
    private String up_img;
    private String im_name;
    private List<FoodDay> data;

    public String getUp_img()
    {
        return up_img;
    }

    public String getIm_name()
    {
        return im_name;
    }

    public List<FoodDay> getData()
    {
        return data;
    }
}
