/*
 * A teacher's per-student submission with setters only: a student id plus attendance and
 * performance strings. Nothing reads them here, so they are used only when the object is
 * serialized.
 */
package com.melveza.kios.fragment.entity;

/**
 * 老师提交的一名幼儿的考勤（"1" 到、"0" 重置）或表现评分（1..5）
 */
public class TransTeacherAttandenceModel
{
    private String student_id;
    private String attendance;
    private String performance;

    public void setStudent_id(String student_id)
    {
        this.student_id = student_id;
    }

    public void setAttendance(String attendance)
    {
        this.attendance = attendance;
    }

    public void setPerformance(String performance)
    {
        this.performance = performance;
    }
}
