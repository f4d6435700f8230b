/*
 * Weekly menu with a mealNumId and a meals list. meals starts as an empty ArrayList, so getMeals
 * returns non-null unless parsing writes null into it.
 */
package com.melveza.kios.fragment.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一周食谱：meals 按星期一到星期日排列，空列表表示没有餐谱
 */
public class NewFoodModel
{
    private String mealNumId;
    private List<meals> meals = new ArrayList<meals>();

    public String getMealNumId()
    {
        return mealNumId;
    }

    public List<meals> getMeals()
    {
        return meals;
    }
}
