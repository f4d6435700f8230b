/*
 * Older daily menu format in which breakfast, lunch and dinner are each one string; splitting a
 * string on the <br/> separator yields its dish names.
 */
package com.melveza.kios.fragment.entity;

/**
 * 一天的食谱（旧版）：三餐各一段，菜名以 <br/> 分隔
 */
public class MainFoodModel
{
    private String breakfast;
    private String lunch;
    private String dinner;

    public String getBreakfast()
    {
        return breakfast;
    }

    public String getLunch()
    {
        return lunch;
    }

    public String getDinner()
    {
        return dinner;
    }
}
