/*
 * Dialog for choosing a start time and an end time, both prefilled with the current time. Each
 * field holds two forms: its text shows a readable date with year, month and day markers, and its
 * hint holds a slash-separated form with %20 before the time, ready for a URL query. Tapping a
 * field opens ChooserTimeDiolog with mHandler and flag 1 or 2, and its reply, with what 1,
 * replaces that field's text and hint. Confirm sends both hints to the caller's handler and
 * dismisses.
 */
package com.amap.location.demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melveza.kios.R;

import java.util.Calendar;

public class  TimeDiolog extends Dialog implements View.OnClickListener{
	public static final String TAG = "Tagg";
	private TextView confim,cancel;
	private EditText startTime, endTime;
	/**
	 * Caller's handler, set only by the two-argument constructor; the confirm button posts to it.
	 */
	private Handler handler;
	public TimeDiolog(Context context) {
		super(context, R.style.category_dialog1);
	}

	public TimeDiolog(Context context, Handler handler) {
		super(context, R.style.category_dialog1);
		this.handler = handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.time_dialog);

		confim = (TextView)findViewById(R.id.confim);
		cancel = (TextView)findViewById(R.id.cancel);

		startTime = (EditText)findViewById(R.id.startTime);
		endTime = (EditText)findViewById(R.id.endTime);


		startTime.setOnClickListener(this);
		endTime.setOnClickListener(this);
        
		confim.setOnClickListener(this);
		cancel.setOnClickListener(this);
		// init runs after the views are found because it writes into startTime and endTime.
		init();

	}

	private void init() {
		initModule();

		Calendar c = Calendar.getInstance();

		String time;
		String hintTime;
		//Calendar类中月份的表示是这样的，0--11，所以+1
		if(c.get(Calendar.MINUTE)>=10){
            time = null;
            if(c.get(Calendar.HOUR_OF_DAY)>=10){
                time = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DATE) + "日 "
                        + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":00";
            }else if(c.get(Calendar.HOUR_OF_DAY)<10){
                time = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DATE) + "日 0"
                        + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":00";
            }
        hintTime = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DATE) + "%20"
                        + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":00";
            startTime.setText(time);
            endTime.setText(time);

            startTime.setHint(hintTime);
            endTime.setHint(hintTime);

		}else if(c.get(Calendar.MINUTE)<10&&c.get(Calendar.HOUR_OF_DAY)>0){
            time = null;
	         if(c.get(Calendar.HOUR_OF_DAY)<10){
                time = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DATE) + "日 0"
                        + c.get(Calendar.HOUR_OF_DAY) + ":0" + c.get(Calendar.MINUTE) + ":00";
            }else if(c.get(Calendar.HOUR_OF_DAY)>=10){
                time = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DATE) + "日 "
                        + c.get(Calendar.HOUR_OF_DAY) + ":0" + c.get(Calendar.MINUTE) + ":00";
            }
            hintTime = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DATE) + "%20"
                        + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":00";
            startTime.setText(time);
            endTime.setText(time);

            startTime.setHint(hintTime);
            endTime.setHint(hintTime);
				
			}else if(c.get(Calendar.MINUTE)<10&&c.get(Calendar.HOUR_OF_DAY)==0&&c.get(Calendar.DATE)>0){
				
            time = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DATE) + "日 0"
                        + c.get(Calendar.HOUR_OF_DAY) + ":0" + c.get(Calendar.MINUTE) + ":00";
            hintTime = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DATE) + "%20"
                        + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":00";
            startTime.setText(time);
            endTime.setText(time);

            startTime.setHint(hintTime);
            endTime.setHint(hintTime);
				
			}else if(c.get(Calendar.MINUTE)<10&&c.get(Calendar.HOUR_OF_DAY)==0&&c.get(Calendar.DATE)==0){
				
				time = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DATE) + "日 0"
                        + c.get(Calendar.HOUR_OF_DAY) + ":0" + c.get(Calendar.MINUTE) + ":00";
				hintTime = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DATE) + "%20"
                        + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":00";
				startTime.setText(time);
				endTime.setText(time);

				startTime.setHint(hintTime);
				endTime.setHint(hintTime);

		}
	}




	/**
	 * Handles replies from ChooserTimeDiolog: the Bundle's flag picks the field, format becomes
	 * its text and url its hint; a reply without flag makes equals throw.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if(msg.getData().get("flag").equals("1")){
					startTime.setText(String.valueOf(msg.getData().get("format")));
					startTime.setHint(String.valueOf(msg.getData().get("url")));
				}else if(msg.getData().get("flag").equals("2")){
					endTime.setText(String.valueOf(msg.getData().get("format")));
					endTime.setHint(String.valueOf(msg.getData().get("url")));
				}
				break;
			}
		}



	};
private void initModule() {

}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.startTime://开始时间的对话框
			// Flag 1 sends the chosen time back to startTime and flag 2 to endTime, through
			// mHandler.
			new ChooserTimeDiolog(getContext(), mHandler, "1").show();
			break;
		case R.id.endTime://结束时间的对话框
			new ChooserTimeDiolog(getContext(), mHandler, "2").show();
			break;
		case R.id.confim://确定按钮
			// The hints are sent, not the shown text, so the caller gets the query-ready form: key
			// 1 holds the start and key 2 the end.
			Message msgMessage = handler.obtainMessage();
			msgMessage.what = 1;
			Bundle bundle = new Bundle();
			bundle.putString("1", startTime.getHint().toString());
			bundle.putString("2", endTime.getHint().toString());
			msgMessage.setData(bundle);
			handler.sendMessage(msgMessage);
			this.dismiss();
			break;
		case R.id.cancel:
			this.dismiss();
			break;
		}
	}

	public static String id;
}
