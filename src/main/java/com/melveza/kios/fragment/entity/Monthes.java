/*
 * Serializable month of attendance: a two-digit month string and a list of Days entries, one per
 * day, kept in pics.
 */
package com.melveza.kios.fragment.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 一个月的考勤，每天一项
 */
public class Monthes implements Serializable
{
    /** 两位月份，如 "08" */
    private String month;
    private List<Days> pics;

    public String getMonth()
    {
        return month;
    }

    public List<Days> getPics()
    {
        return pics;
    }
}
