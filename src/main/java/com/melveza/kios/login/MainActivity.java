package com.melveza.kios.login;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.MainCommunicationFragment;
import com.melveza.kios.fragment.MainFragment;
import com.melveza.kios.fragment.MainHealthFragment;
import com.melveza.kios.fragment.MainShareFragment;
import com.melveza.kios.framework.ActivityBase;

/**
 * 主界面：底部页签（首页、分享、沟通、健康、我的）
 */
public class MainActivity extends ActivityBase
{
    /** 沟通页签上的未读消息数 */
    public static TextView countTextView;

    protected static final int TAB_HOME = 0;
    protected static final int TAB_SHARE = 1;
    protected static final int TAB_COMMUNICATION = 2;
    protected static final int TAB_HEALTH = 3;
    protected static final int TAB_MORE = 4;

    /** 各页签的碎片 */
    protected Fragment[] fragments = new Fragment[5];

    private TextView[] tabs;

    @Override
    protected int setContentViewResId()
    {
        return R.layout.main_tab_activity;
    }

    @Override
    protected void findWigetAndListener()
    {
        fragments[TAB_COMMUNICATION] = new MainCommunicationFragment();
        fragments[TAB_HOME] = new MainFragment();
        fragments[TAB_HEALTH] = new MainHealthFragment();
        fragments[TAB_SHARE] = new MainShareFragment();
        int[] ids = {R.id.tab_home, R.id.tab_share, R.id.tab_communication, R.id.tab_health, R.id.tab_more};
        tabs = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++)
        {
            tabs[i] = getViewById(ids[i]);
            tabs[i].setOnClickListener(this);
        }
        countTextView = getViewById(R.id.count);
    }

    @Override
    protected void initData()
    {
        selectTab(TAB_HOME);
    }

    @Override
    public void onClick(View v)
    {
        for (int i = 0; i < tabs.length; i++)
        {
            if (v == tabs[i])
            {
                selectTab(i);
            }
        }
    }

    protected void selectTab(int index)
    {
        for (int i = 0; i < tabs.length; i++)
        {
            tabs[i].setSelected(i == index);
        }
        if (fragments[index] != null)
        {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragments[index]).commit();
        }
    }
}
