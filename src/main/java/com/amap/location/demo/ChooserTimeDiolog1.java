/*
 * Shows a dialog of five number pickers that start at the current date and time, and on confirm
 * reports the chosen moment to the handler passed in. onCreate binds the views, creates the
 * Calendar c and then calls init, which reads c to set each picker's range and starting value.
 * onClick later reuses c to find the chosen month's length before it builds the message. The
 * pickers display two-digit text through format, while the message carries both a zero-padded time
 * string and an unpadded one.
 */
package com.amap.location.demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melveza.kios.R;

import java.util.Calendar;

/**
 * Dialog with five pickers for a date and time; on confirm it sends message what=1 to the given
 * handler with "format", "url" and "flag" (the constructor string flag).
 */
public class ChooserTimeDiolog1 extends Dialog implements NumberPicker.OnValueChangeListener,NumberPicker.Formatter,View.OnClickListener{
	private NumberPicker yearpicker,mouthpicker,daypicker,hourPicker,minutePicker;
	private RelativeLayout cancel,confim;
	private Handler handler;
	private String flag;
	 public static final String TAG = "Tagg";
	private Calendar c;
	public ChooserTimeDiolog1 (Context context ,Handler mHandler,String flag) {
		super(context, R.style.Base_Theme_AppCompat_Light_Dialog);
		this.handler=mHandler;
		this.flag=flag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time);
		yearpicker=(NumberPicker) findViewById(R.id.yearpicker);
		mouthpicker=(NumberPicker) findViewById(R.id.mouthpicker);
		daypicker=(NumberPicker) findViewById(R.id.daypicker);
		hourPicker=(NumberPicker) findViewById(R.id.hourpicker);
		minutePicker=(NumberPicker) findViewById(R.id.minutepicker);
		
		cancel=(RelativeLayout) findViewById(R.id.cancel);
	    confim=(RelativeLayout) findViewById(R.id.confim);
		
		cancel.setOnClickListener(this);
		confim.setOnClickListener(this);
		
		// c must exist before init runs, because init reads the current year, month, day, hour and
		// minute from it.
		c=Calendar.getInstance();
		init();
	}
	
	
	private  void init()
	{
		yearpicker.setFormatter(this);
		// Years run from 1992 to next year, so the current year set below is always in range
		// (NumberPicker wraps a value past its maximum instead of clamping it).
		yearpicker.setMaxValue(c.get(Calendar.YEAR) + 1);
		yearpicker.setMinValue(1992);
		//设置当前年份
		yearpicker.setValue(c.get(Calendar.YEAR));
		
		mouthpicker.setFormatter(this);
		mouthpicker.setMaxValue(12);
		mouthpicker.setMinValue(1);
		// Calendar.MONTH counts from 0, so adding 1 matches the 1..12 picker range; onClick
		// subtracts it again.
		mouthpicker.setValue(c.get(Calendar.MONTH)+1);
		
		daypicker.setFormatter(this);
		// Day always allows 1..31 whatever the month; on confirm a day the month lacks, such as
		// 2-31, becomes the month's last day.
		daypicker.setMaxValue(31);
		daypicker.setMinValue(1);
		daypicker.setValue(c.get(Calendar.DAY_OF_MONTH));
		
		
		hourPicker.setFormatter(this);
		hourPicker.setMaxValue(23);
		hourPicker.setMinValue(0);
		hourPicker.setValue(c.get(Calendar.HOUR_OF_DAY));
		
		
		minutePicker.setFormatter(this);
		minutePicker.setMaxValue(59);
		minutePicker.setMinValue(0);
		minutePicker.setValue(c.get(Calendar.MINUTE));
		
		
	}
	
	@Override
	public String format(int value) {
		 String tmpStr = String.valueOf(value); 
	        if (value < 10) { 
	            tmpStr = "0" + tmpStr; 
	        } 
	        return tmpStr;
	}
	
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		Toast.makeText(getContext(), "原来的值 "+oldVal+"--"+"新值: "+newVal, Toast.LENGTH_SHORT).show();
		
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
             dismiss();
			break;
		case R.id.confim:
			// Setting day 1 with the chosen year and zero-based month lets getActualMaximum return
			// that month's length; with month 4 and day 31 the maximum is 30, so the day picker is
			// set to 30 before any string is built.
			c.set(yearpicker.getValue(), mouthpicker.getValue() - 1, 1);
			daypicker.setValue(Math.min(daypicker.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
//			从第一分钟到第九分钟 没有十位数
			Message msgMessage=handler.obtainMessage();
			msgMessage.what=1;
			Bundle bundle=new Bundle();
			
			// The four branches together cover every hour/minute pair and pad only hour and
			// minute, while month and day stay unpadded; hour 9 and minute 5 end the string with
			// "09:05".
			if(minutePicker.getValue()>=10&&hourPicker.getValue()>=10)
			{
				bundle.putString("format", yearpicker.getValue()+"-"+mouthpicker.getValue()+"-"+daypicker.getValue()+" "+hourPicker.getValue()+":"+minutePicker.getValue());
			}else if (minutePicker.getValue()>=10&&hourPicker.getValue()<10)
			{
				bundle.putString("format", yearpicker.getValue()+"-"+mouthpicker.getValue()+"-"+daypicker.getValue()+" "+"0"+hourPicker.getValue()+":"+minutePicker.getValue());
				
			}else if(minutePicker.getValue()<10&&hourPicker.getValue()>=10)
			{
				bundle.putString("format", yearpicker.getValue()+"-"+mouthpicker.getValue()+"-"+daypicker.getValue()+" "+hourPicker.getValue()+":"+"0"+minutePicker.getValue());
				
			}else if (minutePicker.getValue()<10&&hourPicker.getValue()<10)
			{
				bundle.putString("format", yearpicker.getValue()+"-"+mouthpicker.getValue()+"-"+daypicker.getValue()+" "+"0"+hourPicker.getValue()+":"+"0"+minutePicker.getValue());
				
			}
			
			// "url" repeats the same fields with no padding at all, so the same choice ends with
			// "9:5" here.
			bundle.putString("url",yearpicker.getValue()+"-"+mouthpicker.getValue()+"-"+daypicker.getValue()+" "+hourPicker.getValue()+":"+minutePicker.getValue());
			bundle.putString("flag", flag);
			msgMessage.setData(bundle);
			handler.sendMessage(msgMessage);
			dismiss();
			break;
		}
		
	}

}
