/*
 * Binds a typed phone number to the current child. A tap on commit posts the number, with the
 * child's school and student ids, as JSON to AddParentTel, and onPostExecute reports the answer. A
 * "success" reply shows a toast and closes the screen; any other reply shows a failure toast and
 * keeps the screen open.
 */
package com.melveza.kios.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.entity.ParentTel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.JsonUtil;

/**
 * 添加家庭成员：把一个手机号绑定到孩子
 */
public class AddCountActivity extends ActivityBase
{
    private EditText telText;

    @Override
    protected int setContentViewResId()
    {
        return R.layout.add_count_activity;
    }

    @Override
    protected void findWigetAndListener()
    {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
        telText = getViewById(R.id.parent_tel);
    }

    @Override
    protected void initData()
    {
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // The ids come from ScmApplication.user, so a child account must already be
                // chosen. The number is sent exactly as typed, without trimming or a check for
                // empty input.
                ParentTel parentTel = new ParentTel();
                parentTel.setSchool_id(ScmApplication.user.getSchool_id());
                parentTel.setStudent_id(ScmApplication.user.getId());
                parentTel.setParent_tel(telText.getText().toString());
                parentTel.setOperateType("start");
                RequestTask task = new RequestTask(this);
                task.setId(17);
                addTask(task);
                progressDialogFlag = true;
                task.execute("http://kiosk.example/api/AddParentTel", new TypeToken<String>()
                {
                }, JsonUtil.getGsonInstance().toJson(parentTel), "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result)
    {
        // checkTaskResult gates the reply after the base handling, so nothing below runs when it
        // rejects the result.
        super.onPostExecute(task, result);
        if (checkTaskResult(result))
        {
            // Calling equals on the literal is null-safe, so a null reply or any other value falls
            // to the failure branch.
            if ("success".equals(result[0]))
            {
                Toast.makeText(this, "添加成功！", Toast.LENGTH_SHORT).show();
                finish();
            }
            else
            {
                Toast.makeText(this, "添加失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
