/*
 * Serializable leave request with id, type, student, submit date, review result, start and end
 * dates, title, memo and attached images. All fields have getters only, so they are filled
 * reflectively when a response is parsed.
 */
package com.melveza.kios.fragment.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 一条请假申请：类型（"1" 事假）、幼儿、日期、审核结果（"0" 待审核 "1" 通过 "2" 未通过）、时间、内容和图片
 */
public class QjModel implements Serializable
{
    private String id;
    private String type;
    private String student;
    private String date;
    private String result;
    private String start_date;
    private String end_date;
    private String title;
    private String memo;
    /**
     * ShareModelImage is Serializable too, so a leave request can be serialized together with its
     * pictures.
     */
    private List<ShareModelImage> images;

    public String getId()
    {
        return id;
    }

    public String getType()
    {
        return type;
    }

    public String getStudent()
    {
        return student;
    }

    public String getDate()
    {
        return date;
    }

    public String getResult()
    {
        return result;
    }

    public String getStart_date()
    {
        return start_date;
    }

    public String getEnd_date()
    {
        return end_date;
    }

    public String getTitle()
    {
        return title;
    }

    public String getMemo()
    {
        return memo;
    }

    public List<ShareModelImage> getImages()
    {
        return images;
    }
}
