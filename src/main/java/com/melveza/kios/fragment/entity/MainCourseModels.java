/*
 * Class timetable: an optional timetable image address plus one CurriculumsList per day, each
 * holding a weekday and its Curriculums lessons.
 */
package com.melveza.kios.fragment.entity;

import java.util.List;

/**
 * 班级课程安排：课程表图片和按天分组的课程
 */
public class MainCourseModels
{
    /** 课程表图片地址，空串时不显示 */
    private String image;
    /** 一天一项 */
    private List<CurriculumsList> curriculumsList;

    public String getImage()
    {
        return image;
    }

    public List<CurriculumsList> getCurriculumsList()
    {
        return curriculumsList;
    }
}
