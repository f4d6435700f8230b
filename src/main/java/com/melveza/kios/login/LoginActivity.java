/*
 * Login screen. The fields open prefilled with the name and password saved in AppConfig. The login
 * button trims both and checks the network and that neither is empty, then a RequestTask posts
 * them as JSON and parses the reply as a list of Users. On success the list and its first entry go
 * into static ScmApplication fields and the credentials are saved. The activity then opens
 * UsersActivity when several users came back, or MainActivity for one, and finishes itself. Back
 * asks for confirmation, and onActivityResult handles a TTS voice-data check.
 */
package com.melveza.kios.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.entity.Login;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppConfig;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.framework.utils.JsonUtil;
import com.melveza.kios.login.data.TransUserModel;
import com.melveza.kios.login.data.Users;
import com.melveza.kios.rongyun.im.DemoContext;
import com.melveza.kios.rongyun.im.User;

import java.util.List;

public class LoginActivity extends ActivityBase
{
    /** 用户名 */
    private EditText usernameEditText;

    /** 密码 */
    private EditText pwdEditText;

    /** 提交按钮 */
    private Button loginButton;

    /**
     * Holds the name and password of the current attempt; setIniteDataLogin saves from it, so it
     * must match what was sent.
     */
    private TransUserModel model;

    @Override
    protected int setContentViewResId()
    {
        return R.layout.login_activity;
    }

    @Override
    protected void findWigetAndListener()
    {

        usernameEditText = (EditText) findViewById(R.id.user_name);
        pwdEditText = (EditText) findViewById(R.id.user_pwd);
        loginButton = (Button) findViewById(R.id.login_button2);
        loginButton.setOnClickListener(this);
        // Editing the name clears the password field, so a remembered password is not kept for a
        // changed name.
        usernameEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                pwdEditText.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    @Override
    protected void initData()
    {
        model = new TransUserModel();
        model.setNum(AppConfig.getUserName());
        model.setPassword(AppConfig.getUserPsw());
        // Name is set before password because setting it fires the watcher that clears the
        // password field; the reverse order would wipe the restored password.
        usernameEditText.setText(model.getNum());
        pwdEditText.setText(model.getPassword());
        usernameEditText.setSelection(usernameEditText.getText().toString().length());
        pwdEditText.setSelection(pwdEditText.getText().toString().length());
    }

    @Override
    public void onClick(View v)
    {
        if (v == loginButton)
        {
            loginStart();
        }
    }

    /**
     * 发送登录请求
     */
    public void sendInfoReset(String json)
    {
        String url = "https://app.example/api/Login";
        RequestTask task = new RequestTask(this);
        // progressDialogFlag is set here and cleared in checkTaskResult, which also dismisses
        // m_progressDialog.
        addTask(task);
        progressDialogFlag = true;
        // The anonymous TypeToken subclass keeps the generic type List<Users> at runtime, so Gson
        // can parse the reply into that list.
        task.execute(url, new TypeToken<List<Users>>()
        {
        }, json, "");
    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result)
    {
        super.onPostExecute(task, result);

        // checkTaskResult already shows the error toast on failure, so only the success path is
        // handled here.
        if (checkTaskResult(result))
        {
            if (result != null && result[0] != null)
            {
                Toast.makeText(this, "登陆成功！", Toast.LENGTH_SHORT).show();
                // This unchecked cast relies on the TypeToken passed in sendInfoReset.
                setIniteDataLogin((List<Users>) result[0]);
            }
        }
    }

    @Override
    public boolean checkTaskResult(Object[] result)
    {
        boolean ok = false;
        progressDialogFlag = false;
        // The dialog is dismissed on both outcomes. A null result, a null first element or an
        // Exception as first element all count as wrong credentials.
        m_progressDialog.dismiss();
        if (result == null || result[0] == null || result[0] instanceof Exception)
        {
            Toast.makeText(this, "用户名或密码错误！", Toast.LENGTH_SHORT).show();
        }
        else
        {
            ok = true;
        }
        return ok;
    }

    /**
     * 登录
     */
    public void loginStart()
    {
        // The model is refreshed from the fields on every attempt, so setIniteDataLogin later
        // saves the values actually submitted.
        model.setNum(usernameEditText.getText().toString().trim());
        model.setPassword(pwdEditText.getText().toString().trim());
        // The network is checked before the fields are validated, so with no connection no
        // empty-field errors are shown.
        if (!AppTools.netWorkJuder())
        {
            Toast.makeText(this, R.string.net_work_juder, Toast.LENGTH_LONG).show();
        }
        else
        {
            if (validate(model))
            {
                Login l = new Login();
                l.setUsername(usernameEditText.getText().toString().trim());
                l.setPassword(pwdEditText.getText().toString().trim());
                // A fixed app type goes alongside the trimmed credentials, and Gson turns the
                // Login object into the JSON sent.
                l.setAppType("parentApp");
                String json = JsonUtil.getGsonInstance().toJson(l);
                sendInfoReset(json);
            }
        }
    }

    /**
     * 验证
     */
    public boolean validate(TransUserModel model)
    {
        // Name is checked first. With both fields empty only the name field gets an error and one
        // toast shows; TextUtils.isEmpty treats null and empty text alike.
        if (TextUtils.isEmpty(model.getNum()))
        {
            usernameEditText.setError("请填写！");
            Toast.makeText(getApplicationContext(), "请输入用户名！", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (TextUtils.isEmpty(model.getPassword()))
        {
            pwdEditText.setError("请填写！");
            Toast.makeText(getApplicationContext(), "请输入密码！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 取登录数据，存到本地
     */
    private void setIniteDataLogin(List<Users> users)
    {
        ScmApplication.users = users;
        // The first entry becomes the current user even when several came back; jump lets the user
        // choose in that case.
        ScmApplication.user = users.get(0);
        // Credentials are saved only after a successful reply, so a failed attempt leaves the
        // previously saved ones in place.
        AppConfig.setUserLoginData(model.getNum());
        AppConfig.setUserLoginPsw(model.getPassword());
        jump(users);
    }

    /***
     * 跳转程序界面
     */
    private void jump(List<Users> users)
    {
        // With more than one user UsersActivity decides. Otherwise the single entry also becomes
        // the current chat user, built from its id, real name and photo.
        if (users.size() > 1)
        {
            Intent intent = new Intent(this, UsersActivity.class);
            startActivity(intent);
            finish();
        }
        else
        {
            ScmApplication.user = users.get(0);
            User cUser = new User();
            cUser.setUserId(ScmApplication.user.getId());
            cUser.setUsername(ScmApplication.user.getReal_name());
            cUser.setPortrait(ScmApplication.user.getPhoto());
            DemoContext.getInstance().setCurrentUser(cUser);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Back key-down shows the confirm dialog and returns false without passing the event on;
        // every other event goes to the base class.
        boolean handled = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            //    设置Message
            builder.setMessage("您确定退出吗？").setTitle("提示").setPositiveButton("确定", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface arg0, int arg1)
                {
                    arg0.dismiss();
                    // Only the positive button closes the activity; the negative button has no
                    // listener and just dismisses the dialog.
                    LoginActivity.this.finish();
                }
            }).setNegativeButton("取消", null);
            AlertDialog alert = builder.create();
            alert.show();
        }
        else
        {
            handled = super.dispatchKeyEvent(event);
        }

        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a result whose request code equals this constant is handled; any other is ignored.
        final int CHECK_CODE = 272;
        // TTS 语音数据检查的结果
        if (requestCode == CHECK_CODE)
        {
            switch (resultCode)
            {
                case TextToSpeech.Engine.CHECK_VOICE_DATA_PASS:
                {
                    /* Resources are installed */
                    break;
                }
                // Bad data, missing data and missing volume all lead to the same offer to open the
                // system installer for TTS data.
                case TextToSpeech.Engine.CHECK_VOICE_DATA_BAD_DATA:
                case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA:
                case TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_VOLUME:
                {
                    Log.v("TEST", "Need language stuff:" + resultCode);
                    // Ask the TTS system to install resources
                    new AlertDialog.Builder(this).setTitle("提示").setMessage("检测到未安装语音包，是否安装？").setNegativeButton("取消", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("安装", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            Intent dataIntent = new Intent();
                            dataIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                            startActivity(dataIntent);
                            dialog.dismiss();
                        }
                    }).show();
                    break;
                }
                // Failure and any unrecognised result code are only logged.
                case TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL:
                default:
                {
                    Log.v("TEST", "Got a failure. TTS apparently not available");
                    break;
                }
            }
        }
    }
}
