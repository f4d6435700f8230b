/*
 * Lets the logged-in user change the password: it checks three fields, turns a Password entity
 * into JSON with Gson and sends it as task id 15. onPostExecute handles that id: on a "success"
 * reply it stores the new password in AppConfig and closes, otherwise it shows a failure toast.
 * Two icons switch all three fields between masked and plain input.
 */
package com.melveza.kios.fragment;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.entity.Password;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppConfig;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.framework.utils.JsonUtil;

public class SlideChangePwdActivity extends ActivityBase {

	private EditText oldPwdEditText ,newPwdEditText ,confirmPwdEditText;
	private Button backButton,submitButton;
	private ImageView show_password,hide_password;
	private RelativeLayout commit;
	@Override
	protected int setContentViewResId() {
		return R.layout.more_change_pwd_activity;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void findWigetAndListener() {
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);	
		show_password = (ImageView) findViewById(R.id.show_password);
		show_password.setOnClickListener(this);
		hide_password = (ImageView) findViewById(R.id.hide_password);
		hide_password.setOnClickListener(this);
		oldPwdEditText = (EditText) findViewById(R.id.chang_pwd_old);
		newPwdEditText = (EditText) findViewById(R.id.chang_pwd_new);
		confirmPwdEditText = (EditText) findViewById(R.id.chang_pwd_confirm);
		commit = (RelativeLayout) getViewById(R.id.commit);		
		commit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			AppTools.dismissSoftKey(v);
			finish();
			break;
		// Going by the code, this icon masks all three fields and swaps itself for hide_password;
		// hide_password sets the fields back to plain text.
		case R.id.show_password:
			show_password.setVisibility(View.GONE);
			hide_password.setVisibility(View.VISIBLE);
			oldPwdEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			newPwdEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			confirmPwdEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			break;
		case R.id.hide_password:
			hide_password.setVisibility(View.GONE);
			show_password.setVisibility(View.VISIBLE);
			oldPwdEditText.setInputType(InputType.TYPE_CLASS_TEXT);
			newPwdEditText.setInputType(InputType.TYPE_CLASS_TEXT);
			confirmPwdEditText.setInputType(InputType.TYPE_CLASS_TEXT);
			break;
		case R.id.commit:
			if (validator()) {
				// Built only after validation passes: re_password carries the old password,
				// password the new one, and user_id comes from the user's parent id.
				Password p=new Password();
				p.setUser_id(ScmApplication.user.getParent_id());
				p.setRank_name(ScmApplication.user.getRank_name());
				p.setRe_password(oldPwdEditText.getText().toString());
				p.setPassword(newPwdEditText.getText().toString());
				String json=JsonUtil.getGsonInstance().toJson(p);
				sendInfoReset(json);
			}
			break;
		}
	}

	/**
	 * Checks run in a fixed order and the first failure shows its own toast and returns false. The
	 * order is: old filled, new filled, new length 6 to 20 inclusive, confirmation filled,
	 * confirmation equal to new. Example: a 5-character new password fails the length check before
	 * the confirmation is looked at; 6 or 20 characters pass it, 21 does not.
	 */
	private boolean validator() {
		if (TextUtils.isEmpty(oldPwdEditText.getText().toString())) {
			Toast.makeText(SlideChangePwdActivity.this, "请输入原始密码！", Toast.LENGTH_SHORT).show();
			return false;

		} else if (TextUtils.isEmpty(newPwdEditText.getText().toString())) {
			Toast.makeText(SlideChangePwdActivity.this, "请输入新密码！", Toast.LENGTH_SHORT).show();
			return false;

		} else if (newPwdEditText.getText().toString().length() < 6) {
			Toast.makeText(SlideChangePwdActivity.this, "密码长度不能少于6！", Toast.LENGTH_SHORT).show();
			return false;
		} else if (newPwdEditText.getText().toString().length() > 20) {
			Toast.makeText(SlideChangePwdActivity.this, "密码长度不能超过20！", Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(confirmPwdEditText.getText().toString())) {
			Toast.makeText(SlideChangePwdActivity.this, "请再次输入新密码！", Toast.LENGTH_SHORT).show();
			return false;
		} else if (!newPwdEditText.getText().toString().equals(confirmPwdEditText.getText().toString())) {
			Toast.makeText(SlideChangePwdActivity.this, "新密码不一致！", Toast.LENGTH_SHORT).show();
			return false;
		} 
		return true;
	}
	/**
	 * Id 15 lets onPostExecute pick out this reply; the JSON goes to execute after the type token,
	 * followed by an empty string.
	 */
	public void sendInfoReset(String json) {
					String url = "https://app.backend.example/api/ChangePassword";
					RequestTask task = new RequestTask(this);
					task.setId(15);
					addTask(task);
					progressDialogFlag = true;
					task.execute(url, new TypeToken<String>() {
					}, json, "");
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		// No checkTaskResult gate here; a null reply and any reply other than "success" both give
		// the failure toast.
		switch (task.getId()) {
		case 15:
			String reply = (String) result[0];
			if (reply!=null) {
			if (reply.equals("success")) {
				Toast.makeText(this, "修改成功！", Toast.LENGTH_SHORT).show();
				// The stored value is read from the new-password field when the reply arrives,
				// just before finish closes the screen.
				AppConfig.setUserLoginPsw(newPwdEditText.getText().toString());
				finish();
			}else{
				Toast.makeText(this, "修改失败！", Toast.LENGTH_SHORT).show();
			}
			} else {
				Toast.makeText(this, "修改失败！", Toast.LENGTH_SHORT).show();
			}
			break;

		}

	}
}
