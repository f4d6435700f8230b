/*
 * Wraps the pick-up records of one weekday in a single list.
 */
package com.melveza.kios.fragment.entity;

import java.util.List;

/**
 * 某个星期几的接送记录
 */
public class SafeAllModel
{
    private List<SafeModel> lists;

    public List<SafeModel> getLists()
    {
        return lists;
    }
}
