/*
 * One name and rank pair of a term evaluation, both plain strings with getters only.
 */
package com.melveza.kios.fragment.entity;

/**
 * 学期评价的一项（项目和等级）；列表最后一项的 rank 是老师的评语
 */
public class ExaminModel
{
    private String name;
    private String rank;

    public String getName()
    {
        return name;
    }

    public String getRank()
    {
        return rank;
    }
}
