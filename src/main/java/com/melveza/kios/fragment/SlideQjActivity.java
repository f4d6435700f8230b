/*
 * Submits a request with a type, a text, start and end times and up to three photos, and lists the
 * current user's earlier requests. On start, getInfo loads the list as request task 9, and both
 * time fields are filled with the current time. Photos picked with the camera or from the gallery
 * come back through onActivityResult and selectControl. refreshImage then copies and compresses
 * them and shows them in three slots. Commit sends the form fields and the compressed copies as
 * task 16, and onPostExecute routes both replies by task id, reloading the list after a successful
 * submit.
 */
package com.melveza.kios.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.amap.location.demo.ChooserTimeDiolog1;
import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.QjAdapter;
import com.melveza.kios.fragment.entity.QjModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AlertChooser;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.framework.utils.CameraManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SlideQjActivity extends ActivityBase implements
		AdapterView.OnItemClickListener {
	/**
	 * Each time field keeps a display string as its text and a second string as its hint; only the
	 * hint is sent on commit, and a click opens the time dialog.
	 */
	private EditText startTime;
	private EditText endTime;

	private QjAdapter adapter;
	private List<QjModel> list;
	private Button backButton;
	private Button commitButton;
	private ListView listView;
	private EditText contentEditText;

	private RadioButton eventBox;
	private RadioButton disBox;
	/**
	 * Type sent on commit: "1" while eventBox is checked and "0" while disBox is. It starts at "1"
	 * to match eventBox being checked in findWigetAndListener.
	 */
	private String type = "1";

	private Button attachmentSelectButton;

	private ImageView imageView1;
	private ImageView imageView2;
	private ImageView imageView3;
	private ImageView imageView1_press;
	private ImageView imageView2_press;
	private ImageView imageView3_press;

	private RelativeLayout imageView1_layout;
	private RelativeLayout imageView2_layout;
	private RelativeLayout imageView3_layout;

	/**
	 * Source paths of the picked photos. Slots 0..2 in refreshImage, playImageView and the remove
	 * buttons all index into this list.
	 */
	private ArrayList<String> imagePathArr = new ArrayList<String>();

	/**
	 * Holds the path of the photo being added, between the picker result and selectControl; it is
	 * reset to empty after each add.
	 */
	private String cameraPath = "";
	/**
	 * Bitmaps currently shown in the slots, kept so refreshImage can recycle the previous set
	 * before decoding new ones.
	 */
	private ArrayList<Bitmap> bitmapArr = new ArrayList<Bitmap>();
	/**
	 * Paths of the compressed copies, one for each entry in imagePathArr and in the same order.
	 * Commit uploads this list, not imagePathArr.
	 */
	private List<String> pathList = new ArrayList<String>();

	private static final String TAG = "TAG";

	@Override
	protected int setContentViewResId() {
		return R.layout.slide_qj;
	}

	@Override
	protected void initData() {

		// The adapter is bound to an empty list first; getInfo's reply in onPostExecute replaces
		// its data.
		list = new ArrayList<QjModel>();
		adapter = new QjAdapter(this, list);
		listView.setAdapter(adapter);
		getInfo();

		// Both time fields get the current time in two forms. The text uses dashes and pads an
		// hour or minute below 10 with a zero; the hint uses slashes and no padding. At 9:05 the
		// text ends " 09:05" and the hint ends " 9:5". Calendar months count from 0, hence the +1.
		Calendar c = Calendar.getInstance();
		if (c.get(Calendar.MINUTE) >= 10) {

			if (c.get(Calendar.HOUR_OF_DAY) >= 10) {
				String time = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-"
						+ c.get(Calendar.DATE) + " " + c.get(Calendar.HOUR_OF_DAY) + ":"
						+ c.get(Calendar.MINUTE);
				String HTime = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/"
						+ c.get(Calendar.DATE) + " " + c.get(Calendar.HOUR_OF_DAY) + ":"
						+ c.get(Calendar.MINUTE);
				startTime.setText(time);
				endTime.setText(time);
				startTime.setHint(HTime);
				endTime.setHint(HTime);
			} else if (c.get(Calendar.HOUR_OF_DAY) < 10) {
				String time = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-"
						+ c.get(Calendar.DATE) + " 0" + c.get(Calendar.HOUR_OF_DAY) + ":"
						+ c.get(Calendar.MINUTE);
				String HTime = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/"
						+ c.get(Calendar.DATE) + " " + c.get(Calendar.HOUR_OF_DAY) + ":"
						+ c.get(Calendar.MINUTE);
				startTime.setText(time);
				endTime.setText(time);
				startTime.setHint(HTime);
				endTime.setHint(HTime);
			}

		} else if (c.get(Calendar.MINUTE) < 10 && c.get(Calendar.HOUR_OF_DAY) > 0) {
			// Minute below 10 with hour 1 to 9, so both hour and minute are padded in the text.
			if (c.get(Calendar.HOUR_OF_DAY) < 10) {
				String time = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-"
						+ c.get(Calendar.DATE) + " 0" + c.get(Calendar.HOUR_OF_DAY) + ":0"
						+ c.get(Calendar.MINUTE);
				String HTime = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/"
						+ c.get(Calendar.DATE) + " " + c.get(Calendar.HOUR_OF_DAY) + ":"
						+ c.get(Calendar.MINUTE);
				startTime.setText(time);
				endTime.setText(time);
				startTime.setHint(HTime);
				endTime.setHint(HTime);
			} else if (c.get(Calendar.HOUR_OF_DAY) >= 10) {
				String time = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-"
						+ c.get(Calendar.DATE) + " " + c.get(Calendar.HOUR_OF_DAY) + ":0"
						+ c.get(Calendar.MINUTE);
				String HTime = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/"
						+ c.get(Calendar.DATE) + " " + c.get(Calendar.HOUR_OF_DAY) + ":"
						+ c.get(Calendar.MINUTE);
				startTime.setText(time);
				endTime.setText(time);
				startTime.setHint(HTime);
				endTime.setHint(HTime);
			}

		} else if (c.get(Calendar.MINUTE) < 10 && c.get(Calendar.HOUR_OF_DAY) == 0
				&& c.get(Calendar.DATE) > 0) {

			// Midnight hour: hour 0 and minute 5 give the text " 00:05" and the hint " 0:5".
			String time = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-"
					+ c.get(Calendar.DATE) + " 0" + c.get(Calendar.HOUR_OF_DAY) + ":0"
					+ c.get(Calendar.MINUTE);
			String HTime = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/"
					+ c.get(Calendar.DATE) + " " + c.get(Calendar.HOUR_OF_DAY) + ":"
					+ c.get(Calendar.MINUTE);
			startTime.setText(time);
			endTime.setText(time);
			startTime.setHint(HTime);
			endTime.setHint(HTime);

		}

		else if (c.get(Calendar.MINUTE) < 10 && c.get(Calendar.HOUR_OF_DAY) == 0
				&& c.get(Calendar.DATE) == 0) {

			String time = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-"
					+ c.get(Calendar.DATE) + " 0" + c.get(Calendar.HOUR_OF_DAY) + ":0"
					+ c.get(Calendar.MINUTE);
			String HTime = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/"
					+ c.get(Calendar.DATE) + " " + c.get(Calendar.HOUR_OF_DAY) + ":"
					+ c.get(Calendar.MINUTE);
			startTime.setText(time);
			endTime.setText(time);
			startTime.setHint(HTime);
			endTime.setHint(HTime);
		}
	}

	@Override
	protected void findWigetAndListener() {

		startTime = (EditText) findViewById(R.id.startTime);
		endTime = (EditText) findViewById(R.id.endTime);

		startTime.setOnClickListener(this);
		endTime.setOnClickListener(this);

		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		commitButton = (Button) findViewById(R.id.commit);
		commitButton.setOnClickListener(this);
		contentEditText = (EditText) findViewById(R.id.content);

		// Each radio listener unchecks the other button, so only one stays checked and type
		// follows the checked one.
		eventBox = (RadioButton) findViewById(R.id.event);
		eventBox.setChecked(true);
		eventBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					type = "1";
					disBox.setChecked(false);

				}
			}
		});
		disBox = (RadioButton) findViewById(R.id.dis);
		disBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					type = "0";
					eventBox.setChecked(false);

				}
			}
		});

		attachmentSelectButton = (Button) findViewById(R.id.select);
		attachmentSelectButton.setOnClickListener(this);
		imageView1 = (ImageView) findViewById(R.id.imageView1);
		imageView2 = (ImageView) findViewById(R.id.imageView2);
		imageView3 = (ImageView) findViewById(R.id.imageView3);

		// Each press view sits over one slot and removes the photo at that slot's index.
		imageView1_press = (ImageView) getViewById(R.id.imageView1_press);
		imageView1_press.setOnClickListener(this);
		imageView2_press = (ImageView) getViewById(R.id.imageView2_press);
		imageView2_press.setOnClickListener(this);
		imageView3_press = (ImageView) getViewById(R.id.imageView3_press);
		imageView3_press.setOnClickListener(this);

		imageView1_layout = (RelativeLayout) getViewById(R.id.imageView1_layout);
		imageView2_layout = (RelativeLayout) getViewById(R.id.imageView2_layout);
		imageView3_layout = (RelativeLayout) getViewById(R.id.imageView3_layout);

		imageView1.setOnClickListener(this);
		imageView2.setOnClickListener(this);
		imageView3.setOnClickListener(this);
	}

	/**
	 * Fetches the current user's requests. The reply arrives in onPostExecute under id 9 and is
	 * parsed as a list of QjModel through the TypeToken.
	 */
	public void getInfo() {
		String url = "http://app.example/api/GetApplyInfoForParent?user_id="
				+ ScmApplication.user.getId();
		RequestTask task = new RequestTask(this);
		task.setId(9);
		addTask(task);
		progressDialogFlag = true;
		task.execute(url, new TypeToken<List<QjModel>>() {
		});

	}

	/**
	 * Posts the form fields together with the files in uploadImagePath as task 16. The reply is
	 * parsed as one String, which onPostExecute compares with "success".
	 */
	private void taskShareInfo(HashMap<String, String> params,
			List<String> uploadImagePath) {
		RequestTask task = new RequestTask(this);
		task.setId(16);
		addTask(task);
		progressDialogFlag = true;
		task.execute("http://app.example/api/ApplyAbsent?para=new", params,
				uploadImagePath, new TypeToken<String>() {
				}, "");
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		// Replies are handled only when checkTaskResult accepts them. The ids 9 and 16 must match
		// the ones set in getInfo and taskShareInfo.
		if (checkTaskResult(result)) {
			switch (task.getId()) {
			case 9:
				list.clear();
				// list is replaced by the reply rather than refilled, so the adapter gets the same
				// object. onItemClick reads list by position and relies on that match.
				list = (List<QjModel>) result[0];
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				break;
			case 16:
				if (((String) result[0]).equals("success")) {
					Toast.makeText(this, "请假成功！", Toast.LENGTH_SHORT).show();
					// After a successful submit the list is fetched again so the new request
					// appears.
					getInfo();
				} else {
					Toast.makeText(this, "请重试！", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			AppTools.dismissSoftKey(v);
			finish();
			break;
		case R.id.commit:
			try {
				// Sends when there is text or at least one photo; either one alone is enough.
				if (!TextUtils.isEmpty(contentEditText.getText().toString())
						|| !(pathList.size() <= 0)) {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("user_id", ScmApplication.user.getId());
					// The same text goes out as both title and memo.
					params.put("title", contentEditText.getText().toString());
					params.put("memo", contentEditText.getText().toString());
					// Times are read from the hints, which hold the slash form set in initData or
					// by mHandler after a pick.
					params.put("start_date", startTime.getHint().toString());
					params.put("rank_name", ScmApplication.user.getRank_name());
					params.put("end_date", endTime.getHint().toString());
					params.put("type", type);
					taskShareInfo(params, pathList);
				} else {
					Toast.makeText(SlideQjActivity.this, "请假内容不能为空哦……",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
			}
			break;
		case R.id.select:
			// There are three slots, so the chooser opens only while fewer than three photos are
			// held.
			if (imagePathArr.size() < 3) {
				displayWindow();
			} else {
				Toast.makeText(this, "亲，最多三张图片哦！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.imageView1_press:
			// Remove buttons map slots 1 to 3 onto indexes 0 to 2 of imagePathArr.
			rmoveImage(0);
			break;
		case R.id.imageView2_press:
			rmoveImage(1);
			break;
		case R.id.imageView3_press:
			rmoveImage(2);
			break;
		case R.id.startTime:

			// The dialog gets mHandler and a flag, "1" for the start field or "2" for the end
			// field. mHandler sets whichever field matches the flag in the message.
			new ChooserTimeDiolog1(this, mHandler, "1").show();
			break;
		case R.id.endTime:
			new ChooserTimeDiolog1(this, mHandler, "2").show();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is the clicked position; the QjModel at that position goes to the details screen as
		// the "model" extra.
		Intent intent = new Intent(this, SlideQjDetailsActivity.class);
		intent.putExtra("model", list.get(arg2));
		startActivity(intent);
	}

	/**
	 * Builds a chooser with cancel, camera and gallery items. The camera and gallery items start
	 * their action and then dismiss the chooser.
	 */
	private void displayWindow() {
		if (imagePathArr.size() < 4) {
			AlertChooser.Builder alertChooser = new AlertChooser.Builder(this);
			alertChooser.setNegativeItem("取消",
					new AlertChooser.OnItemClickListener() {
						@Override
						public void OnItemClick(AlertChooser arg0) {
							arg0.dismiss();
						}
					});

			alertChooser.addItem("拍照",
					new AlertChooser.OnItemClickListener() {

						@Override
						public void OnItemClick(AlertChooser arg0) {
							openCarmera();
							arg0.dismiss();
						}
					});
			alertChooser.addItem("相册",
					new AlertChooser.OnItemClickListener() {
						@Override
						public void OnItemClick(AlertChooser arg0) {
							openGallery();
							arg0.dismiss();
						}
					});
			alertChooser.show();
		} else {
			Toast.makeText(this, "最多添加四张照片！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Asks AppTools for a capture path. The path that actually gets added is read from
	 * ScmApplication.imagePath when a result arrives with request code 2.
	 */
	private void openCarmera() {
		if (imagePathArr.size() < 3) {
			cameraPath = AppTools.getCapturePath(SlideQjActivity.this);
		}
	}

	private void openGallery() {

		if (imagePathArr.size() < 3) {
			AppTools.getSystemImage(SlideQjActivity.this);
		}

	}

	/**
	 * Drops the source path at position and rebuilds every slot, so any later photos move down one
	 * slot.
	 */
	private void rmoveImage(int position) {
		imagePathArr.remove(position);
		refreshImage();
	}

	/**
	 * Rebuilds all three slots from imagePathArr. It clears and hides the slots, recycles the old
	 * bitmaps, then writes a fresh compressed copy of each source and shows it in slot i. Copies
	 * are made again on every call, so removing one photo recompresses the others.
	 */
	private void refreshImage() {
		if (imagePathArr.size() >= 0) {
			Log.d("PAGE", imagePathArr.size() + ":SIZE");
			imageView1.setImageBitmap(null);
			imageView2.setImageBitmap(null);
			imageView3.setImageBitmap(null);
			imageView1_layout.setVisibility(View.GONE);
			imageView2_layout.setVisibility(View.GONE);
			imageView3_layout.setVisibility(View.GONE);
			// The views are cleared above before this loop, so no slot is still drawing a bitmap
			// once it is recycled.
			for (int i = 0; i < bitmapArr.size(); i++) {
				if (bitmapArr.get(i) != null) {
					bitmapArr.get(i).recycle();
				}
			}
			bitmapArr.clear();
			pathList.clear();
			String toPath;
			for (int i = 0; i < imagePathArr.size(); i++) {

				// The file name joins a timestamp with one-second resolution and
				// Math.random()*10000 printed as a double, such as 1234.5678. Copies made in the
				// same second therefore get different names.
				toPath = AppTools.getImageCompresPath(SlideQjActivity.this)
						+ "/" + AppTools.getTime("yyyyMMddHHmmss")
						+ Math.random() * 10000 + ".jpg";
				File file = new File(toPath);
				// 创建FileOutputStream对象
				try (FileOutputStream out = new FileOutputStream(file)) {
					// compressImage writes a copy scaled to 640 into toPath. It is then decoded,
					// rotated by its EXIF angle, and written again as a JPEG over the same file;
					// a copy that does not decode is left as it is.
					Bitmap compressed = BitmapFactory.decodeFile(AppTools.compressImage(
							toPath, 640, imagePathArr.get(i)));
					if (compressed != null && AppTools.rotateBitmapByDegree(
							compressed,
							AppTools.getBitmapDegree(imagePathArr.get(i)))
							.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
						out.flush();
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {

					e.printStackTrace();
				}

				// One entry is added for each source, so pathList and bitmapArr keep the same
				// order as imagePathArr.
				pathList.add(toPath);
				bitmapArr.add(BitmapFactory.decodeFile(toPath));
				// Index 0, 1 or 2 picks the slot view; an entry past index 2 would be stored but
				// not shown.
				switch (i) {
				case 0:
					imageView1.setImageBitmap(bitmapArr.get(i));
					imageView1_layout.setVisibility(View.VISIBLE);
					break;
				case 1:
					imageView2.setImageBitmap(bitmapArr.get(i));
					imageView2_layout.setVisibility(View.VISIBLE);
					break;
				case 2:
					imageView3.setImageBitmap(bitmapArr.get(i));
					imageView3_layout.setVisibility(View.VISIBLE);
					break;
				}
			}
		}
	}

	// 查看图片
	private void playImageView(ImageView imageView) {

		// Maps a slot view to the source path at the same index.
		if (imageView == imageView1) {
			showImage(imagePathArr.get(0));
		} else if (imageView == imageView2) {
			showImage(imagePathArr.get(1));
		} else if (imageView == imageView3) {
			showImage(imagePathArr.get(2));
		}

	}

	private void showImage(String path) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only accepted results are used. Code 2 is the camera, whose file path is read from
		// ScmApplication.imagePath. Code 1 is the gallery, whose Intent carries the picked URI.
		if (Activity.RESULT_OK == resultCode) {
			if (requestCode == 2) {
				cameraPath = ScmApplication.imagePath;
				selectControl(2, data);
			}
			if (requestCode == 1) {
				selectControl(1, data);
			}
		}
	}

	/**
	 * Adds the new photo path and redraws the slots. An empty path adds nothing, and cameraPath is
	 * reset either way so the next result starts empty.
	 */
	private void selectControl(int flag, Intent data) {
		if (flag == 2) {
			if (!cameraPath.equals("")) {
				imagePathArr.add(cameraPath);
				refreshImage();
			}
			cameraPath = "";
		} else if (flag == 1) {
			// The gallery URI is turned into a file path by AppTools and passed through
			// CameraManager before use.
			CameraManager.intance().setCameraPath(
					AppTools.getAbsolutePath(this, data.getData()));
			cameraPath = CameraManager.intance().getCameraPath();
			if (!cameraPath.equals("")) {
				imagePathArr.add(cameraPath);
				refreshImage();
			}
			cameraPath = "";
		}
	}

	/**
	 * Receives time picks. A message with what 1 carries a flag, a display string under "format"
	 * that becomes the text, and a string under "url" that becomes the hint.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (msg.getData().get("flag").equals("1")) {
					startTime.setText(String.valueOf(msg.getData().get(
							"format")));
					startTime
							.setHint(String.valueOf(msg.getData().get("url")));
				} else if (msg.getData().get("flag").equals("2")) {
					endTime.setText(String.valueOf(msg.getData().get("format")));
					endTime.setHint(String.valueOf(msg.getData().get("url")));
				}
			}
		}
	};
}
