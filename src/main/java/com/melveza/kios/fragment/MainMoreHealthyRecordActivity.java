/*
 * Shows the signed-in user's avatar and latest temperature reading, with its time and a status
 * label. initData sets the avatar and starts one request. onPostExecute fills the text views
 * directly when the response for id 0 arrives, and the back button closes the screen.
 */
package com.melveza.kios.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.entity.TemparetureModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;

/**
 * 健康纪录
 * 
 */
public class MainMoreHealthyRecordActivity extends ActivityBase {

	private ImageView imageView;
	private TextView time;
	private TextView status;
	private TextView tempareture;
	private Button backButton;

	@Override
	protected int setContentViewResId() {
		return R.layout.more_healthy_layout;
	}
	@Override
	protected void findWigetAndListener() {
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		imageView = (ImageView) getViewById(R.id.imageview);
		time = (TextView) getViewById(R.id.time);
		tempareture = (TextView) getViewById(R.id.value_time);
		status = (TextView) getViewById(R.id.status);
	}

	@Override
	protected void initData() {
		// 设置头像
		AppTools.setImageViewAvatar(imageView, ScmApplication.user.getPhoto(),
				"0");
		taskGetdata();
	}

	public void taskGetdata() {
		String url = "http://app.kiosk.example/api/Tempareture?user_id="
				+ ScmApplication.user.getId() + "&rank_name="
				+ ScmApplication.user.getRank_name();
		RequestTask reqTask = new RequestTask(this);
		reqTask.setId(0);
		addTask(reqTask);
		progressDialogFlag = true;
		// The anonymous TypeToken subclass keeps TemparetureModel as the target type, so
		// onPostExecute can cast the response to it.
		reqTask.execute(url,new TypeToken<TemparetureModel>(){});
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {

		super.onPostExecute(task, result);

		if (checkTaskResult(result)) {
			switch (task.getId()) {

			case 0:
				TemparetureModel model = (TemparetureModel) result[0];
				time.setText(model.getTime());
				tempareture.setText(model.getTempareture() + "℃");
				
				//体温状态
				if(!TextUtils.isEmpty(model.getTempareture())){
				// The reading is a string and is parsed only when non-empty. Above 37.5 shows the
				// fever label, at or below 35 clears the status, and values in between leave the
				// layout's text.
				float tem = Float.parseFloat(model.getTempareture());
				if(tem > 37.5){
					status.setText("发热");
				}else if(tem <= 35){
					status.setText("");
				}
				}
				break;
			default:
				break;
			}

		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back:
			finish();
			break;

		}
	}
}
