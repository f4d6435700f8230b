/*
 * Shows a titled grid of ClassInfoModel radio items in which tapping one checks it alone, and on
 * confirm posts the checked model to a Handler before closing. The constructors store the list,
 * the Handler, the title and an optional starting index. onCreate inflates the layout, and
 * initModule builds a SelectMixModeAdapter over the list, applies the starting index and wires the
 * grid and buttons. The state lives in the models' check flags, which the adapter changes and
 * reads back.
 */
package com.melveza.kios.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ClassInfoModel;

import java.util.List;

/**
 * 类目选择类
 * 
 */
public class SelectMixModeDialog extends Dialog implements AdapterView.OnItemClickListener ,
		android.view.View.OnClickListener {
	/**
	 * Single-choice grid dialog; the result goes to the Handler as message 4368, the only code its
	 * callers handle.
	 */
	private Context context;
	private List<ClassInfoModel> machineList;
	private String title;
	private TextView titleTextView;
	private Button confirmBtn, cancleBtn;
	private GridView gridView;
	private SelectMixModeAdapter adapter;
	private Handler handler;
	/**
	 * Index checked when the dialog opens; it stays 0 unless the five-argument constructor sets
	 * it.
	 */
	private int select;

	public SelectMixModeDialog(Context context) {
		super(context, R.style.category_dialog);
		this.context = context;
	}

	public SelectMixModeDialog(Activity context, List<ClassInfoModel> list,
							   Handler handler, String title) {
		super(context, R.style.category_dialog);
		this.context = context;
		this.machineList = list;
		this.handler = handler;
		this.title = title;
	}

	public SelectMixModeDialog(Activity context, List<ClassInfoModel> list,
							   Handler handler, String title, int select) {
		super(context, R.style.category_dialog);
		this.context = context;
		this.machineList = list;
		this.handler = handler;
		this.title = title;
		this.select = select;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tonnage_dialog);
		init();
	}

	private void init() {
		initModule();
		initData();
	}

	private void initModule() {
		titleTextView = (TextView) findViewById(R.id.title);
		confirmBtn = (Button) findViewById(R.id.confirm);
		cancleBtn = (Button) findViewById(R.id.cancle);
		gridView = (GridView) findViewById(R.id.tonnage_gridview);
		// The adapter shares machineList, so the flags it sets are visible in the caller's list
		// after the dialog closes.
		adapter = new SelectMixModeAdapter(context, machineList);
		gridView.setAdapter(adapter);
		// Clears any check flags the models arrived with, so only the item at select starts
		// checked; an out-of-range index leaves none checked.
		adapter.radioOnlyChecked(select);
		gridView.setOnItemClickListener(this);
		cancleBtn.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
		// A null or empty title keeps the layout's own heading.
		if ((title != null) && !"".equals(title)) {
			titleTextView.setText(title);
		}
	}

	private void initData() {
	}

	@Override
	public void onClick(View v) {
		if (v == confirmBtn) {
			// every caller handles 4368 only, so it is sent whatever the first item's class id is
			if (!machineList.isEmpty()) {
				// The obj is the checked model, or null when none is.
				handler.sendMessage(handler.obtainMessage(
						4368,
						adapter.getOnlyCheckedResult()));
				// Dismisses once the message is queued; the Handler processes it later on its own
				// thread.
				dismiss();
			} else if (machineList.get(0).getClass_id().equals("2")) {
				handler.sendMessage(handler.obtainMessage(
						4369,
						adapter.getOnlyCheckedResult()));

				dismiss();
			} else if (machineList.get(0).getClass_id().equals("3")) {
				handler.sendMessage(handler.obtainMessage(
						4370,
						adapter.getOnlyCheckedResult()));

				dismiss();
			}
			else if (machineList.get(0).getClass_id().equals("4")) {
				handler.sendMessage(handler.obtainMessage(
						4371,
						adapter.getOnlyCheckedResult()));

				dismiss();
			}
			else if (machineList.get(0).getClass_id().equals("5")) {
				handler.sendMessage(handler.obtainMessage(
						4372,
						adapter.getOnlyCheckedResult()));

				dismiss();
			}
			else if (machineList.get(0).getClass_id().equals("6")) {
				handler.sendMessage(handler.obtainMessage(
						4373,
						adapter.getOnlyCheckedResult()));

				dismiss();
			}
			else if (machineList.get(0).getClass_id().equals("7")) {
				handler.sendMessage(handler.obtainMessage(
						4374,
						adapter.getOnlyCheckedResult()));

				dismiss();
			}

		}

		// Cancel sends no message, so the Handler receives nothing for a cancelled choice.
		if (v == cancleBtn) {
			dismiss();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping an item that is already checked keeps it checked, unlike the adapter's toggling
		// radioChecked.
		adapter.radioOnlyChecked(position);
	}

}
