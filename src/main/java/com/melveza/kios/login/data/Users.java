/*
 * Data bean for one account returned at login, with many read-only fields. Only gps_id has a
 * setter; every other field is read through a getter and is null if it was never filled.
 */
package com.melveza.kios.login.data;

import com.melveza.kios.fragment.entity.ClassInfoModel;

import java.util.List;

/**
 * 登录返回的账号（一个孩子对应一条）
 */
public class Users
{
    private String id;
    private String real_name;
    private String name;
    private String photo;
    private String tel;
    private String rank_name;
    private String parent_id;
    private String parent_mainType;
    private String locked;
    private String class_id;
    private String class_name;
    /**
     * A list of class entries kept alongside the single class_id and class_name. Its getter
     * returns this list itself, so callers share it.
     */
    private List<ClassInfoModel> class_ids;
    private String school_id;
    private String schoolName;
    private String gps_id;
    private String teacherName;
    private String teacherTel;

    public String getId()
    {
        return id;
    }

    public String getReal_name()
    {
        return real_name;
    }

    public String getName()
    {
        return name;
    }

    public String getPhoto()
    {
        return photo;
    }

    public String getTel()
    {
        return tel;
    }

    public String getRank_name()
    {
        return rank_name;
    }

    public String getParent_id()
    {
        return parent_id;
    }

    public String getParent_mainType()
    {
        return parent_mainType;
    }

    public String getLocked()
    {
        return locked;
    }

    public String getClass_id()
    {
        return class_id;
    }

    public String getClass_name()
    {
        return class_name;
    }

    public List<ClassInfoModel> getClass_ids()
    {
        return class_ids;
    }

    public String getSchool_id()
    {
        return school_id;
    }

    public String getSchoolName()
    {
        return schoolName;
    }

    public String getGps_id()
    {
        return gps_id;
    }

    /**
     * The only mutator, so gps_id can be updated on an existing instance.
     */
    public void setGps_id(String gps_id)
    {
        this.gps_id = gps_id;
    }

    public String getTeacherName()
    {
        return teacherName;
    }

    public String getTeacherTel()
    {
        return teacherTel;
    }
}
