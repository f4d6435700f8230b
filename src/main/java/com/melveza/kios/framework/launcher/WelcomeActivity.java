/*
 * Launch screen that decides on every resume where to send the user, logging in again with saved
 * credentials when it can. A resume whose intent is flagged as brought to front just closes it; a
 * first run opens GuideActivity; missing credentials or a stored flag of "1" open LoginActivity.
 * loginStart sends a JSON Login body through the RequestTask in sendInfoReset, and onPostExecute
 * either returns to LoginActivity or stores the first user and opens MainActivity.
 */
package com.melveza.kios.framework.launcher;

import android.content.Intent;
import android.view.View;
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
import com.melveza.kios.login.GuideActivity;
import com.melveza.kios.login.LoginActivity;
import com.melveza.kios.login.MainActivity;
import com.melveza.kios.login.data.TransUserModel;
import com.melveza.kios.login.data.Users;
import com.melveza.kios.push.BaiduUtils;

import java.util.List;

/**
 * 应用程序启动类：显示欢迎界面并跳转到主界面
 * 
 */
public class WelcomeActivity extends ActivityBase 
{

	@Override
	public void onClick(View v) {
		
	}
	 private TransUserModel model;
	 
	 private  Intent intent ;
	    @Override
	    protected void findWigetAndListener() {
	        
	    }

	    @Override
	    protected int setContentViewResId() {
	        return R.layout.activity_main;
	    }

	    @Override
	    protected void initData() {
	        
	    }
	    @Override
	    protected void onResume() 
	    {
	    	 // The routing lives in onResume rather than initData, so it is evaluated on each
	    	 // resume of this activity.
	    	 super.onResume();
	    	 // 已有实例被带到前台时，关闭这个多余的欢迎界面
	    	 if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) 
	    	 {  
	             finish(); 
	         } 
	    	 else
	    	 {   
		    	// Any stored value other than "1" sends the user to GuideActivity after writing
		    	// "1", so the guide appears once.
		    	if(!AppConfig.getFirstLogin().equals("1"))
	 			{
	 				AppConfig.setFirstLogin("1");
	 				Intent intent = new Intent(WelcomeActivity.this,GuideActivity.class);
	 				startActivity(intent);
	 				finish();
	 			}
		    	else if(AppConfig.getUserPsw().equals("")||AppConfig.getUserName().equals("")||AppConfig.getData("flag").equals("1"))
		    	{
		    		// Reached when either saved credential is empty or AppConfig.getData("flag")
		    		// is "1"; in each case no automatic login is attempted.
		    		Intent intent = new Intent(WelcomeActivity.this,LoginActivity.class);
	 				startActivity(intent);
	 				finish();
		    	}
		    	else
		    	{
         			loginStart();
		    	 }
		    }
	    }
	    
	    
	    public void loginStart() {
			model=new TransUserModel();
			model.setNum(AppConfig
					.getUserName());
			model.setPassword(AppConfig.getUserPsw());

			if (!AppTools.netWorkJuder()) 
			{
				Toast.makeText(WelcomeActivity.this, R.string.net_work_juder,
						Toast.LENGTH_LONG).show();
				WelcomeActivity.this.finish();
			} 
			else
			{
				Login l = new Login();
				// The request body is read from AppConfig directly: the same values that were just
				// stored in model.
				l.setUsername(AppConfig
						.getUserName());
				l.setPassword(AppConfig.getUserPsw());
				l.setAppType("parentApp");
				sendInfoReset(JsonUtil.getGsonInstance().toJson(l));
			}
	    }
	    

		public void sendInfoReset(String json)
		{
			String url = "https://app.example/api/Login";
			RequestTask task = new RequestTask(this);
			task.setId(0);
			addTask(task);
			progressDialogFlag = false;
			task.execute(url, new TypeToken<List<Users>>() {
			}, json, "");
		}
		
		@Override
		public void onPostExecute(Task<?, ?> task, Object[] result) 
		{
			super.onPostExecute(task, result);
			// On a result rejected by checkTaskResult, the user sees an account-or-password error
			// and is sent to LoginActivity.
			if (!checkTaskResult(result)) {
				Toast.makeText(WelcomeActivity.this, "账号或密码不正确,请重试", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
				
			} else if (result != null && result[0] != null) {
				setIniteDataLogin((List<Users>) result[0]);
			}
		}
		
		private void setIniteDataLogin(List<Users> users)
		{
			ScmApplication.user = users.get(0);
			jump();
		}
		
		private void jump()
		{
			{
				// Every successful login lands on MainActivity, whatever push type is pending;
				// Message_type is still cleared afterwards.
				intent = new Intent(WelcomeActivity.this,MainActivity.class);
			}
			startActivity(intent);
			BaiduUtils.Message_type=null;
			finish();
		}

}
