/*
 * Shows the current user's school, class, and head teacher name and phone, read from
 * ScmApplication.user with no network request. The back button is the only view wired to this
 * listener, so any click reaching onClick closes the screen.
 */
package com.melveza.kios.fragment;

import android.view.View;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.framework.ActivityBase;

/**
 * 校园概况：学校、班级和班主任
 */
public class MainSchooleDetailsActivity extends ActivityBase
{
    @Override
    protected int setContentViewResId()
    {
        return R.layout.main_schoole_details;
    }

    @Override
    protected void findWigetAndListener()
    {
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void initData()
    {
        ((TextView) findViewById(R.id.school_name)).setText(ScmApplication.user.getSchoolName());
        ((TextView) findViewById(R.id.class_name)).setText(ScmApplication.user.getClass_name());
        ((TextView) findViewById(R.id.teacher)).setText(ScmApplication.user.getTeacherName() + "  " + ScmApplication.user.getTeacherTel());
    }

    @Override
    public void onClick(View v)
    {
        finish();
    }
}
