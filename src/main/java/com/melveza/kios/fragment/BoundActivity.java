/*
 * Binds a watch to the current child. The bound button trims the typed device number, rejects an
 * empty one, and posts it with the user id as JSON to GpsBind. When the reply is "success", the
 * number is stored in ScmApplication.user and the app returns to MapActivity; any other reply
 * shows a failure toast. Both back and a successful bind start MapActivity before finishing.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.amap.location.demo.MapActivity;
import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手表：把输入的设备号发给服务器，成功后记入当前孩子并回到地图
 */
public class BoundActivity extends ActivityBase
{
    private Button back;
    private EditText gpsId;
    private Button bound;
    /**
     * Holds the device number from the last bound tap so that onPostExecute can save it; a second
     * tap before the reply arrives overwrites it.
     */
    private String id;

    @Override
    protected int setContentViewResId()
    {
        return R.layout.activity_bound;
    }

    @Override
    protected void findWigetAndListener()
    {
        back = getViewById(R.id.back);
        gpsId = getViewById(R.id.gps_id);
        bound = getViewById(R.id.bound);
        back.setOnClickListener(this);
        bound.setOnClickListener(this);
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
                startActivity(new Intent(this, MapActivity.class));
                finish();
                break;
            case R.id.bound:
                id = gpsId.getText().toString().trim();
                // Trimming first means input of only spaces counts as empty and sends no request.
                if (id.length() == 0)
                {
                    Toast.makeText(this, "请输入设备号", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> body = new HashMap<String, String>();
                body.put("user_id", ScmApplication.user.getId());
                body.put("gps_id", id);
                RequestTask task = new RequestTask(this);
                task.setId(0);
                addTask(task);
                progressDialogFlag = true;
                task.execute("http://app.watch.example/api/GpsBind", new TypeToken<String>() {}, JsonUtil.getGsonInstance().toJson(body), "");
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
            if ("success".equals(result[0]))
            {
                // The id is saved on the shared user only after the server reports success, so a
                // failed bind leaves the old gps id in place.
                ScmApplication.user.setGps_id(id);
                Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, MapActivity.class));
                finish();
            }
            else
            {
                Toast.makeText(this, "绑定失败，请检查设备号", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
