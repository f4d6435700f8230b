/*
 * Dialog of five number pickers for year, month, day, hour and minute, started at the current
 * time, that reports the chosen moment to the caller's Handler. On confirm it first clamps the day
 * to the length of the chosen month. It then sends message what 1 whose Bundle holds a display
 * string under "format", a URL-style string under "url" and the caller's flag under "flag". Cancel
 * only closes the dialog.
 */
package com.amap.location.demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.NumberPicker.Formatter;
import android.widget.NumberPicker.OnValueChangeListener;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melveza.kios.R;

import java.util.Calendar;

public class ChooserTimeDiolog extends Dialog implements OnValueChangeListener,Formatter,View.OnClickListener{

	/**
	 * Seeded with the current time for the starting picker values, then reused on confirm to work
	 * out the chosen month's length.
	 */
	private Calendar c;
	private NumberPicker yearpicker;
	private NumberPicker mouthpicker;
	private NumberPicker daypicker;
	private NumberPicker hourPicker;
	private NumberPicker minutePicker;
	private RelativeLayout cancel;
	private RelativeLayout confim;
	public static final String TAG ="Tagg";
	private Handler handler;
	/**
	 * Opaque tag passed back unchanged in the Bundle, so the receiver can tell which dialog
	 * answered.
	 */
	private String flag;
	public ChooserTimeDiolog(Context context,Handler handler,String flag) {
		super(context, R.style.Base_Theme_AppCompat_Light_Dialog);
		this.handler =handler;
		this.flag =flag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time);
		yearpicker = (NumberPicker) findViewById(R.id.yearpicker);
		mouthpicker =(NumberPicker) findViewById(R.id.mouthpicker);
		daypicker =(NumberPicker) findViewById(R.id.daypicker);
		hourPicker =(NumberPicker) findViewById(R.id.hourpicker);
		minutePicker =(NumberPicker) findViewById(R.id.minutepicker);
		cancel =(RelativeLayout) findViewById(R.id.cancel);
		confim =(RelativeLayout) findViewById(R.id.confim);
		cancel.setOnClickListener(this);
	    confim.setOnClickListener(this);
		c = Calendar.getInstance();  
		init();
	}
	/**
	 * Each picker gets its bounds before its value. Month uses 1 to 12 because Calendar.MONTH is
	 * zero-based, hence the +1. The day picker always allows 1 to 31 whatever the month; confirm
	 * corrects it.
	 */
	private void init(){
		yearpicker.setFormatter(this);
		// 上限不低于今年，否则设今年时 NumberPicker 会回绕到别的年份
		yearpicker.setMaxValue( Math.max(2024, c.get(Calendar.YEAR)) );
		yearpicker.setMinValue( 1992 );
		yearpicker.setValue(c.get(Calendar.YEAR));
		mouthpicker.setFormatter(this);
		mouthpicker.setMaxValue( 12 );
		mouthpicker.setMinValue( 1 );
		mouthpicker.setValue(c.get(Calendar.MONTH)+1);
		daypicker.setFormatter(this);
		daypicker.setMaxValue(31);
		daypicker.setMinValue( 1 );
		daypicker.setValue(c.get(Calendar.DAY_OF_MONTH));
		hourPicker.setFormatter(this);
		hourPicker.setMaxValue( 23 );
		hourPicker.setMinValue( 0 );
		hourPicker.setValue(c.get(Calendar.HOUR_OF_DAY));
		minutePicker.setFormatter(this);
		minutePicker.setMaxValue(59);
		minutePicker.setMinValue( 0 );
		minutePicker.setValue(c.get(Calendar.MINUTE));
	}

	/**
	 * Zero-pads values below 10 for display only, so 7 shows as "07"; getValue still returns the
	 * plain int.
	 */
	@Override
	public String format(int value) {
		String tmpStr = String.valueOf(value);
	    if(value < 10 ){
	    tmpStr = "0"+tmpStr;
	    }
		return tmpStr;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		Toast.makeText(getContext(), "原来的值 "+oldVal+"--新值: "+newVal, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			dismiss();
			break;
		case R.id.confim:
			// 所选月份没有的日子（如 2 月 31 日）改为该月最后一天
			c.set(yearpicker.getValue(), mouthpicker.getValue() - 1, 1);
			// The month is turned back to zero-based for Calendar. For example, 2023, month 2, day
			// 31 gives a month maximum of 28, so the day picker is set to 28 before it is read
			// below.
			daypicker.setValue(Math.min(daypicker.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
			final Message msg = handler.obtainMessage();
			msg.what = 1;
			Bundle b = new Bundle();
			// The four branches cover every hour and minute combination, and exactly one runs.
			// Each pads an hour or minute below 10 with a leading 0, while month and day stay
			// unpadded; for example 2024, 3, 7, 9:05 gives "2024年3月7日 09:05:00".
			if(minutePicker.getValue()>=10&&hourPicker.getValue()>=10){
				b.putString("format", 
						yearpicker.getValue()+"年"+mouthpicker.getValue()+"月"
								+daypicker.getValue()+"日 "+hourPicker.getValue()+":"
								+minutePicker.getValue()+":00");

			}else if(minutePicker.getValue()>=10&&hourPicker.getValue()<10){
				b.putString("format",
						yearpicker.getValue()+"年"+mouthpicker.getValue()+"月"
								+daypicker.getValue()+"日 0"+hourPicker.getValue()+":"
								+minutePicker.getValue()+":00");

			}else if(minutePicker.getValue()<10&&hourPicker.getValue()>=10){
				b.putString("format", 
						yearpicker.getValue()+"年"+mouthpicker.getValue()+"月"
								+daypicker.getValue()+"日 "+hourPicker.getValue()+":"
								+"0"+minutePicker.getValue()+":00");

			}else if(minutePicker.getValue()<10&&hourPicker.getValue()<10){
				b.putString("format", 
						yearpicker.getValue()+"年"+mouthpicker.getValue()+"月"
								+daypicker.getValue()+"日 0"+hourPicker.getValue()+":"
								+"0"+minutePicker.getValue()+":00");

			}
			// URL-ready form of the chosen time, with the space encoded as %20
			b.putString("url",
					yearpicker.getValue()+"/"+mouthpicker.getValue()+"/"
							+daypicker.getValue()+"%20"+hourPicker.getValue()+":"
							+minutePicker.getValue()+":00");
			// Unlike "format", the "url" string above pads nothing, so 9:05 comes out as "9:5:00".
			b.putString("flag",flag);
			msg.setData(b);
			// The message is queued before dismiss, and the receiver reads all values from the
			// Bundle rather than from the pickers.
			handler.sendMessage(msg);
			dismiss();
			break;

		}
	}
}
