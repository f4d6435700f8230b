/*
 * Shows the same message list as MainInfoActivity. Back first starts MainActivity and then runs
 * the parent's click handling, so leaving the list lands on the main screen.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.view.View;

import com.melveza.kios.R;
import com.melveza.kios.login.MainActivity;

/**
 * 从“消息”推送打开的我的消息；返回时回到主界面
 */
public class PushMainInfoActivity extends MainInfoActivity
{
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.back)
        {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onClick(v);
    }
}
