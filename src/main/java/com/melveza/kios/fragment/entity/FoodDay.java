/*
 * Pairs a date with a dish's calorie text for that day; breakfast, lunch and dinner hold lists of
 * these.
 */
package com.melveza.kios.fragment.entity;

/**
 * 一道菜在某天的热量
 */
public class FoodDay
{
    /** yyyyMMdd */
    private String date;
    /** 可能为空串 */
    private String food_kcal;

    public String getDate()
    {
        return date;
    }

    public String getFood_kcal()
    {
        return food_kcal;
    }
}
