/*
 * Serializable profile of a child, holding personal details, school fields, the viewing parent's
 * rank and main type, and the list of Parentes. Only gender, birthday, height, weight and hobby
 * have setters, so those are the fields client code can change; the rest are read-only here. Every
 * value, including height, weight and the locked flag, is kept as a string, so any numeric use
 * needs parsing by the caller.
 */
package com.melveza.kios.fragment.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 孩子的资料和家庭成员；locked 为 "1" 时只读
 */
public class InfoModel implements Serializable
{
    private String gender;
    /** yyyy-MM-dd */
    private String birthday;
    /**
     * The height and weight setters accept any string; no range, unit or format check is done
     * here.
     */
    private String height;
    private String weight;
    private String attendance;
    private String hobby;
    /** 金、银，其它为铜 */
    private String badge;
    private String performance;
    private String locked;
    private String parent_rank;
    private String name;
    private String parent_mainType;
    /**
     * Parentes is Serializable, so serializing an InfoModel also serializes every parent entry in
     * this list.
     */
    private List<Parentes> parents;

    public String getGender()
    {
        return gender;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public String getBirthday()
    {
        return birthday;
    }

    public void setBirthday(String birthday)
    {
        this.birthday = birthday;
    }

    public String getHeight()
    {
        return height;
    }

    public void setHeight(String height)
    {
        this.height = height;
    }

    public String getWeight()
    {
        return weight;
    }

    public void setWeight(String weight)
    {
        this.weight = weight;
    }

    public String getAttendance()
    {
        return attendance;
    }

    public String getHobby()
    {
        return hobby;
    }

    public void setHobby(String hobby)
    {
        this.hobby = hobby;
    }

    public String getBadge()
    {
        return badge;
    }

    public String getPerformance()
    {
        return performance;
    }

    public String getLocked()
    {
        return locked;
    }

    public String getParent_rank()
    {
        return parent_rank;
    }

    public String getName()
    {
        return name;
    }

    public String getParent_mainType()
    {
        return parent_mainType;
    }

    public List<Parentes> getParents()
    {
        return parents;
    }
}
