/*
 * Launch screen that routes the user on start: a first run opens GuideActivity, a missing saved
 * password opens LoginActivity, and otherwise it logs in again with the saved credentials.
 * loginStart checks the network and passes a JSON Login body to sendInfoReset, which runs a
 * RequestTask whose outcome arrives in onPostExecute. A failed login returns to LoginActivity; a
 * successful one stores the first user in ScmApplication.user, and jump opens the screen named by
 * BaiduUtils.Message_type.
 */
package com.melveza.kios.framework.launcher;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.KnowActivity;
import com.melveza.kios.fragment.MainEducationActivity;
import com.melveza.kios.fragment.MainExamineActivity;
import com.melveza.kios.fragment.MainFoodActivity;
import com.melveza.kios.fragment.MainIntelligenceActivity;
import com.melveza.kios.fragment.MainMoreHealthActivity;
import com.melveza.kios.fragment.MainSchooleActivity;
import com.melveza.kios.fragment.MainTeachingArrangementActivity;
import com.melveza.kios.fragment.PushMainInfoActivity;
import com.melveza.kios.fragment.SlideQjTeacherActivity;
import com.melveza.kios.fragment.entity.Login;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppConfig;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.framework.utils.JsonUtil;
import com.melveza.kios.login.GuideActivity;
import com.melveza.kios.login.LoginActivity;
import com.melveza.kios.login.Main1Activity;
import com.melveza.kios.login.data.TransUserModel;
import com.melveza.kios.login.data.Users;
import com.melveza.kios.push.BaiduUtils;

import java.util.List;

/**
 * 应用程序启动类：显示欢迎界面并跳转到主界面
 * 
 */
public class Welcome1Activity extends ActivityBase 
{

	@Override
	public void onClick(View v) {
		
	}
	 /**
	  * Saved user name and password from AppConfig; loginStart copies them into the Login request.
	  */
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
	    protected void initData() 
	    {	        
			// Any stored value other than "1" counts as a first launch; "1" is written before
			// opening GuideActivity so later launches skip the guide.
			if(!AppConfig.getFirstLogin().equals("1"))
			{
				AppConfig.setFirstLogin("1");
				Intent intent = new Intent(Welcome1Activity.this,GuideActivity.class);
				startActivity(intent);
				finish();
			}
			else if(AppConfig.getUserPsw().equals(""))
			{
				Intent i = new Intent();
		    	i.setClass(Welcome1Activity.this, LoginActivity.class);
				startActivity(i);
				Welcome1Activity.this.finish();
			}
			else
			{
				loginStart();
			}
	    }
	    
	    
	    public void loginStart() 
	    {
			model=new TransUserModel();
			model.setNum(AppConfig
					.getUserName());
			model.setPassword(AppConfig.getUserPsw());

			// Offline, the screen only shows the network message and closes; no request is sent.
			if (!AppTools.netWorkJuder()) 
			{
				Toast.makeText(Welcome1Activity.this, R.string.net_work_juder,
						Toast.LENGTH_LONG).show();
				Welcome1Activity.this.finish();
			} 
			else
			{
				Login l = new Login();
				l.setUsername(model.getNum());
				l.setPassword(model.getPassword());
				// Always sent as the parent app type alongside the saved credentials.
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
			// Cleared before execute so the inherited flag is already false when the task runs.
			progressDialogFlag = false;
			// The TypeToken gives the expected List<Users> type, which is why onPostExecute can
			// cast result[0] to that list.
			task.execute(url, new TypeToken<List<Users>>() {
			}, json, "");
		}
		
		@Override
		public void onPostExecute(Task<?, ?> task, Object[] result) 
		{
			super.onPostExecute(task, result);
			// A result rejected by checkTaskResult is treated as bad credentials: an
			// account-or-password error is shown and the user is sent back to LoginActivity.
			if (!checkTaskResult(result)) {
				Toast.makeText(Welcome1Activity.this, "账号或密码不正确,请重试", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(Welcome1Activity.this, LoginActivity.class);
				startActivity(intent);
				finish();
				
			} else if (result != null && result[0] != null) {
				setIniteDataLogin((List<Users>) result[0]);
			}
		}
		
		private void setIniteDataLogin(List<Users> users)
		{
			// Only the first Users entry of the response is kept, as the app-wide current user.
			ScmApplication.user = users.get(0);
			jump();
		}
		
		// 根据推送消息类型跳转到对应界面
		private void jump()
		{
			// Branches are checked in order against the pushed type; for example "news" opens
			// MainSchooleActivity and "temperature" opens MainMoreHealthActivity.
			if(BaiduUtils.Message_type.equals("meals"))
			{
				intent = new Intent(Welcome1Activity.this,MainFoodActivity.class);					
			}
			else if(BaiduUtils.Message_type.equals("teaching"))
			{
				intent = new Intent(Welcome1Activity.this,MainTeachingArrangementActivity.class);
			}
			else if(BaiduUtils.Message_type.equals("health"))
			{
				intent = new Intent(Welcome1Activity.this,Main1Activity.class);
			}
			else if(BaiduUtils.Message_type.equals("news"))
			{
				intent = new Intent(Welcome1Activity.this,MainSchooleActivity.class);
			}
			else if(BaiduUtils.Message_type.equals("absent"))
			{
				intent = new Intent(Welcome1Activity.this,SlideQjTeacherActivity.class);
			}
			else if(BaiduUtils.Message_type.equals("message"))
			{
				intent = new Intent(Welcome1Activity.this,PushMainInfoActivity.class);
			}
			else if(BaiduUtils.Message_type.equals("assessment"))
			{
				intent = new Intent(Welcome1Activity.this,MainExamineActivity.class);
			}
			else if(BaiduUtils.Message_type.equals("classroom"))
			{
				intent = new Intent(Welcome1Activity.this,MainEducationActivity.class);
			}
			else if(BaiduUtils.Message_type.equals("smarthouse"))
			{
				intent = new Intent(Welcome1Activity.this,MainIntelligenceActivity.class);
			}
			else if(BaiduUtils.Message_type.equals("parentingKnowledge"))
			{
				intent = new Intent(Welcome1Activity.this,KnowActivity.class);
			}
			else if(BaiduUtils.Message_type.equals("temperature"))
			{
				intent = new Intent(Welcome1Activity.this,MainMoreHealthActivity.class);
			}
			startActivity(intent);
			// Cleared only after the target screen has been started, so the consumed push type
			// does not linger.
			BaiduUtils.Message_type=null;
			finish();
		}
	    
		
		
}
