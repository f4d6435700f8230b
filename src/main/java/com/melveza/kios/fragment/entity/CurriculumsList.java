/*
 * Groups the lessons of one weekday; MainCourseModels keeps one of these per day in its
 * curriculumsList.
 */
package com.melveza.kios.fragment.entity;

import java.util.List;

/**
 * 一天的课程
 */
public class CurriculumsList
{
    /** 星期几 */
    private String week;
    private List<Curriculums> curriculums;

    public String getWeek()
    {
        return week;
    }

    public List<Curriculums> getCurriculums()
    {
        return curriculums;
    }
}
