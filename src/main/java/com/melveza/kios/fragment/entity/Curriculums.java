/*
 * Holds one lesson's time and name as strings, exposed through getters only.
 */
package com.melveza.kios.fragment.entity;

/**
 * 一节课：时间和课程名
 */
public class Curriculums
{
    private String time;
    private String name;

    public String getTime()
    {
        return time;
    }

    public String getName()
    {
        return name;
    }
}
