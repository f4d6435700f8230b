/*
 * Shows attendance for the selected calendar day. The header gets the current year and month, and
 * a TwelveMonthCalendar callback fills the three count labels and the morning and afternoon punch
 * rows. A row shows its photo, date and time only when its image string is non-empty. Otherwise
 * its labels are hidden and the default mring drawable is shown.
 */
package com.melveza.kios.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.Days;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.utils.AppTools;

/**
 * 安全考勤
 * 
 */
public class SafeActivity extends ActivityBase {
	private static final String TAG = "TAG";

	/***** 返回按钮 *****/
	private Button back;

	/***** 上午打卡时间 *****/
	private TextView am_dtime;
	private TextView am_htime;
	private TextView am_status;
	/***** 下午打卡时间 *****/
	private TextView pm_dtime;
	private TextView pm_htime;
	private TextView pm_status;
	/******* 到勤日期 ********/
	private TextView date;
	private TwelveMonthCalendar c;
	/********** 到勤、请假、未记录 *********/
	private TextView daoqin;
	private TextView qingjia;
	private TextView nurecord;
	private LinearLayout dl;
	private ImageView am_imageview;
	private ImageView pm_imageview;

	@Override
	protected int setContentViewResId() {
		return R.layout.activity_safe;
	}

	@Override
	protected void findWigetAndListener() {

		am_dtime = (TextView) getViewById(R.id.am_dtime);
		am_htime = (TextView) getViewById(R.id.am_htime);
		am_status = (TextView) getViewById(R.id.am_status);
		pm_dtime = (TextView) getViewById(R.id.pm_dtime);
		pm_htime = (TextView) getViewById(R.id.pm_htime);
		pm_status = (TextView) getViewById(R.id.pm_status);
		date = (TextView) getViewById(R.id.date);
		dl = (LinearLayout) getViewById(R.id.dl);
		daoqin = (TextView) getViewById(R.id.daoqin);
		qingjia = (TextView) getViewById(R.id.qingjia);
		nurecord = (TextView) getViewById(R.id.nurecord);

		am_imageview = (ImageView) getViewById(R.id.am_imageview);
		pm_imageview = (ImageView) getViewById(R.id.pm_imageview);

		back = (Button) getViewById(R.id.back);
		back.setOnClickListener(this);
	}

	@Override
	protected void initData() {

		// Shows only the year and month, for example "2024-03" for a date in March 2024.
		date.setText(AppTools.getTime("yyyy-MM"));

		c = (TwelveMonthCalendar) findViewById(R.id.tmc_calendar);
		// The callback passes the selected Days record plus three ready-made strings for the
		// present, leave and unrecorded counts.
		c.setOnDaySelectListener(new TwelveMonthCalendar.OnDaySelectListener() {
			@Override
			public void onDaySelectListener(Days d, String daoqin1,
					String qingjia1, String nurecord1) {
				daoqin.setText(daoqin1);
				qingjia.setText(qingjia1);
				nurecord.setText(nurecord1);

				// The detail block keeps its space in the layout but is invisible when neither
				// punch has an image.
				if (d.getAm_image().equals("") && d.getPm_image().equals("")) {
					dl.setVisibility(View.INVISIBLE);
				} else {
					dl.setVisibility(View.VISIBLE);
				}

				// The status label only changes visibility here, and its text is never set.
				if (!d.getAm_image().equals("")) {

					am_dtime.setVisibility(View.VISIBLE);
					am_htime.setVisibility(View.VISIBLE);
					am_status.setVisibility(View.VISIBLE);
					AppTools.setImageViewAvatar(am_imageview, d.getAm_image(),
							"1", 0);
					am_dtime.setText(d.getDate());
					am_htime.setText(d.getAm_time());
				} else {
					// With no morning image, the default drawable replaces any photo left from a
					// previously selected day.
					am_imageview.setImageDrawable(getResources().getDrawable(R.drawable.mring));
					am_dtime.setVisibility(View.INVISIBLE);
					am_htime.setVisibility(View.INVISIBLE);
					am_status.setVisibility(View.INVISIBLE);
				}

				// The afternoon row follows the same rule, checked on its own, so either row can
				// show without the other.
				if (!d.getPm_image().equals("")) {
					pm_htime.setVisibility(View.VISIBLE);
					pm_dtime.setVisibility(View.VISIBLE);
					pm_status.setVisibility(View.VISIBLE);

					AppTools.setImageViewAvatar(pm_imageview, d.getPm_image(),
							"1", 0);
					pm_dtime.setText(d.getDate());
					pm_htime.setText(d.getPm_time());
				} else {
					pm_htime.setVisibility(View.INVISIBLE);
					pm_dtime.setVisibility(View.INVISIBLE);
					pm_status.setVisibility(View.INVISIBLE);
					pm_imageview.setImageDrawable(getResources().getDrawable(R.drawable.mring));
				}

			}
		});

	}

	/**
	 * The back button is the only view registered here, and it closes the screen.
	 */
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
