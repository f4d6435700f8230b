/*
 * A child's latest health readings: temperature, weight, height and measurement time, all strings,
 * so number parsing is left to the reader.
 */
package com.melveza.kios.fragment.entity;

/**
 * 孩子最近一次的体温、体重（kg）、身高（cm）和测量时间
 */
public class TemparetureModel
{
    private String tempareture;
    private String weight;
    private String height;
    private String time;

    public String getTempareture()
    {
        return tempareture;
    }

    public String getWeight()
    {
        return weight;
    }

    public String getHeight()
    {
        return height;
    }

    public String getTime()
    {
        return time;
    }
}
