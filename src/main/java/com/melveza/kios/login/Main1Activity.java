/*
 * MainActivity variant that replaces the communication tab with Main1CommunicationFragment and
 * opens on the health tab.
 */
package com.melveza.kios.login;

import android.widget.TextView;

import com.melveza.kios.fragment.Main1CommunicationFragment;

/**
 * 从“健康”推送打开的主界面，先显示健康页签
 */
public class Main1Activity extends MainActivity
{
    /** 沟通页签上的未读消息数 */
    public static TextView countTextView;

    @Override
    protected void findWigetAndListener()
    {
        super.findWigetAndListener();
        // Runs after super has filled every slot, so this overwrites only the communication entry.
        fragments[TAB_COMMUNICATION] = new Main1CommunicationFragment();
        // Copies the badge view into this class's own static field, which hides
        // MainActivity.countTextView of the same name.
        countTextView = MainActivity.countTextView;
    }

    @Override
    protected void initData()
    {
        // Does not call super.initData, so the service that MainActivity starts there is not
        // started by this screen.
        selectTab(TAB_HEALTH);
    }
}
