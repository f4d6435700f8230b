/*
 * Shows a dialog that names a geofence, picks its trigger type and uploads it with the point list
 * passed in. Confirming copies the text field and points into the GenFence, then posts it as JSON
 * when the user has a gps_id; the dialog closes either way. Task callbacks drive a shared progress
 * dialog: onPreExecute shows it when sendInfoReset set the flag, and onPostExecute hides it once
 * no tracked task remains. On success, onPostExecute then stops GeoFenceActivity.timer and opens
 * AddGeoFenceActivity.
 */
package com.amap.location.demo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.entity.GenFence;
import com.melveza.kios.fragment.entity.PointLocation;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.framework.utils.CustomProgressDialog;
import com.melveza.kios.framework.utils.JsonUtil;
import com.melveza.kios.framework.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SaveDiolog extends Dialog implements View.OnClickListener,Task.TaskListener{
	private Handler handler;
	private LinearLayout confim;
	private LinearLayout cancel;
	private RadioGroup group;
	private GenFence genFence;
	private EditText genfen;
	private List<PointLocation> pointLocationList;
	private ArrayList<Task<?, ?>> m_tasks;
	 public static String id;
	  public static final String TAG = "Tagg";
	  private static final String UNDEFINE_ERROR = "网络不给力啊！";
	  protected CustomProgressDialog m_progressDialog;
	  protected boolean progressDialogFlag;
	public SaveDiolog(Context context, Handler handler,List<PointLocation> pointLocationList) {
		// Uses the category_dialog1 style; the point list is held as given and assigned to the
		// fence only when confirm is pressed.
		super(context, R.style.category_dialog1);
		this.handler = handler;
		this.pointLocationList = pointLocationList;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.save_dialog);
		group =(RadioGroup) findViewById(R.id.RG);
		confim = (LinearLayout) findViewById(R.id.confim);
		cancel = (LinearLayout) findViewById(R.id.cancel);
		genfen = (EditText) findViewById(R.id.genfen);
		confim.setOnClickListener(this);
		cancel.setOnClickListener(this);
		genFence = new GenFence();
		// b1 maps to "in", b2 to "out", and any other checked id to "both"; until a button
		// changes, init leaves the type at "in".
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				switch (i) {
				case R.id.b1:
					genFence.setType("in");
					break;
				case R.id.b2:
					genFence.setType("out");
					break;
				default:
					genFence.setType("both");
					break;
				}
				}

		});
		// Runs after the listener is attached and sets the fence's gps_id from the logged-in user.
		init();
	}
	private void init() {
		initModule();
		genFence.setGps_id(ScmApplication.user.getGps_id());
		genFence.setType("in");
	}


	private void initModule() {

		}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.cancel:
                dismiss();
				break;
			case R.id.confim:
				genFence.setName(genfen.getText().toString());
				genFence.setPoints(pointLocationList);
				// A null or empty gps_id blocks the upload with a toast; dismiss still runs below,
				// so the dialog closes in both cases.
				if (ScmApplication.user.getGps_id()==null||ScmApplication.user.getGps_id().equals("")) {
					Toast.makeText(getContext(),"请先绑定设备",Toast.LENGTH_SHORT).show();
				} else {
					sendInfoReset(JsonUtil.getGsonInstance().toJson(genFence));
				}
				dismiss();
				break;

		default:
			break;
		}
	}

	public void sendInfoReset(String json) {
		String url = "https://app.tracker.example/api/Geofence";
		RequestTask task = new RequestTask(this);
		task.setId(0);
		addTask(task);
		// Setting the flag before execute lets onPreExecute show the progress dialog for this
		// request.
		progressDialogFlag = true;
		// The fence JSON goes as the third argument and the reply is typed as a String; id 0 sends
		// it to the upload branch of onPostExecute.
		task.execute(url, new TypeToken<String>() {}, json,"");
	}

	@Override
	public void onPreExecute(Task<?, ?> task) {
		// Created lazily on the first task and reused afterwards; checkTaskResult dismisses it
		// directly, so it needs this to have run first.
		if (m_progressDialog == null) {
			m_progressDialog = Utils.getProgressDialog(getContext());
		}

		if(progressDialogFlag) {
			m_progressDialog.show();
		}
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		// The progress dialog hides only when the finished task was the last one tracked; with two
		// uploads pending, the first reply leaves it showing.
		if(m_tasks != null) {
			m_tasks.remove(task);
			if (m_tasks.size() == 0) {
				if (m_progressDialog.isShowing()) {
					progressDialogFlag = false;
					m_progressDialog.dismiss();
				}
			}
		}

		switch (task.getId())
		{
			case 0:
				// Uses the same success test as checkTaskResult: a first element that is present
				// and not an Exception. A good reply cancels the timer on GeoFenceActivity before
				// opening AddGeoFenceActivity.
				if (result[0] != null && !(result[0] instanceof Exception)) {
					GeoFenceActivity.timer.cancel();

					Intent intent = new Intent();
					intent.setClass(getContext(),AddGeoFenceActivity.class);
					getContext().startActivity(intent);
					Toast.makeText(getContext(), "围栏上传成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getContext(), "围栏上传失败", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onProgressUpdate(Task<?, ?> task, String... values) {

	}
	public void addTask(Task<?, ?> task) {
		if (m_tasks == null) {
			m_tasks = new ArrayList<Task<?, ?>>();
		}

		m_tasks.add(task);
	}

	public void cancelTask(Task<?, ?> task) {
		// Requests cancellation with interruption allowed; the task stays in m_tasks.
		task.cancel(true);
	}

	public void cancelAllTasks() {
		if (m_tasks != null) {
			for (int i = 0; i < m_tasks.size(); ++i) {
				m_tasks.get(i).cancel(true);
			}
		}
	}

	public boolean getTaskStatus() {
		boolean ret = false;
		// Reads m_tasks without a null check, so it expects addTask to have run at least once.
		for (int i = 0; i < m_tasks.size(); ++i) {
			// Returns true as soon as any tracked task reports RUNNING; finished or pending tasks
			// do not count.
			if (m_tasks.get(i).getStatus() == AsyncTask.Status.RUNNING) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	public boolean checkTaskResult(Object[] result) {
		boolean ok = false;

		progressDialogFlag = false;
		// Dismisses the progress dialog unconditionally and clears the flag, so the next task's
		// onPreExecute shows it only if the flag is set again.
		m_progressDialog.dismiss();
		
		if (result != null && result[0] != null && !(result[0] instanceof Exception)) {
			ok = true;
		} else if (!AppTools.netWorkJuder()) {
			Toast.makeText(getContext(), UNDEFINE_ERROR, Toast.LENGTH_SHORT).show();
		}

		return ok;
	}

}
