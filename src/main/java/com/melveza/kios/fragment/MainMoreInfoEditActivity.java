/*
 * Lets the user edit the gender, birthday, height, weight and hobby of the InfoModel passed in the
 * "infoModels" intent extra, then sends it to the server. initData fills the five fields from that
 * model, and it needs findWigetAndListener to have found those fields first. Commit copies the
 * fields back into the same model, serialises it with the shared Gson instance and runs a
 * RequestTask with id 16. onPostExecute shows a toast based on whether the reply is "success", and
 * on success it goes through backToInfo, which the back button also uses.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.entity.InfoModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.JsonUtil;

/**
 * 编辑孩子的资料（性别、生日、身高、体重、爱好），保存后回到资料页
 */
public class MainMoreInfoEditActivity extends ActivityBase
{
    /**
     * The model received from the intent. Commit edits it in place, so the JSON body sent to the
     * server carries the new values.
     */
    private InfoModel infoModel;

    private EditText genderText, birthdayText, heightText, weightText, hobbyText;

    @Override
    protected int setContentViewResId()
    {
        return R.layout.more_info_edit_activity;
    }

    @Override
    protected void findWigetAndListener()
    {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
        genderText = getViewById(R.id.edit_gender);
        birthdayText = getViewById(R.id.edit_birthday);
        heightText = getViewById(R.id.edit_height);
        weightText = getViewById(R.id.edit_weight);
        hobbyText = getViewById(R.id.edit_hobby);
    }

    @Override
    protected void initData()
    {
        // The cast expects the caller to have put an InfoModel under exactly this key.
        infoModel = (InfoModel) getIntent().getSerializableExtra("infoModels");
        genderText.setText(infoModel.getGender());
        birthdayText.setText(infoModel.getBirthday());
        heightText.setText(infoModel.getHeight());
        weightText.setText(infoModel.getWeight());
        hobbyText.setText(infoModel.getHobby());
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back:
                backToInfo();
                break;
            case R.id.commit:
                // These copies must happen before the JSON is built below, or the request would
                // send the old values.
                infoModel.setGender(genderText.getText().toString());
                infoModel.setBirthday(birthdayText.getText().toString());
                infoModel.setHeight(heightText.getText().toString());
                infoModel.setWeight(weightText.getText().toString());
                infoModel.setHobby(hobbyText.getText().toString());
                // The query string identifies the current user by id, rank name and parent id from
                // ScmApplication.user. The edited model travels separately as the body.
                String url = "http://kiosk.example/api/UpdateUserInfo?user_id=" + ScmApplication.user.getId() + "&rank_name="
                        + ScmApplication.user.getRank_name() + "&parent_id=" + ScmApplication.user.getParent_id();
                RequestTask task = new RequestTask(this);
                task.setId(16);
                addTask(task);
                progressDialogFlag = true;
                // TypeToken<String> asks for the reply as a plain string, which onPostExecute
                // compares with "success". The third argument is the edited model as JSON.
                task.execute(url, new TypeToken<String>()
                {
                }, JsonUtil.getGsonInstance().toJson(infoModel), "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result)
    {
        super.onPostExecute(task, result);
        if (checkTaskResult(result))
        {
            // Only the exact string "success" counts as saved. Any other reply keeps the user on
            // this screen, so the typed values are not lost.
            if ("success".equals(result[0]))
            {
                Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();
                backToInfo();
            }
            else
            {
                Toast.makeText(this, "保存失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** 资料页打开编辑时已关闭，回去时重新打开 */
    private void backToInfo()
    {
        // A fresh info page is started, and then finish removes this editor from the back stack.
        startActivity(new Intent(this, MainMoreInfoActivity.class));
        finish();
    }
}
