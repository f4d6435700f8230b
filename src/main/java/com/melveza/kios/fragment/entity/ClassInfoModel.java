/*
 * Holds a class id and name plus a check flag for selection in the UI. These are plain getters and
 * setters with no validation.
 */
package com.melveza.kios.fragment.entity;

/**
 * 班级（也用作其它 id/名称 的选项）
 */
public class ClassInfoModel
{
    private String class_id;
    private String class_name;
    /** 界面上是否选中 */
    private boolean check;

    public String getClass_id()
    {
        return class_id;
    }

    public void setClass_id(String class_id)
    {
        this.class_id = class_id;
    }

    public String getClass_name()
    {
        return class_name;
    }

    public void setClass_name(String class_name)
    {
        this.class_name = class_name;
    }

    public boolean isCheck()
    {
        return check;
    }

    public void setCheck(boolean check)
    {
        this.check = check;
    }
}
