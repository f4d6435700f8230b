/*
 * Shows one request passed in as the "model" extra: student, type, status, start and end times,
 * the text, and photo thumbnails. initData fills the views that findWigetAndListener bound, turns
 * the coded type and result into labels, and collects the large-image paths into listPath. Tapping
 * a thumbnail opens a gallery screen with the whole listPath and the tapped index.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.QjModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.photo.GalleryLoadingActivity;

import java.util.ArrayList;
import java.util.List;

public class SlideQjDetailsActivity extends ActivityBase {
	private Button backButton;
	private ImageView imageView1;
	private ImageView imageView2;
	private ImageView imageView3;
	private List<String> listPath = new ArrayList<String>();
	private TextView name;
	private TextView type;
	private TextView status;
	private TextView time;
	private TextView time1;
	private TextView content;

	@Override
	protected int setContentViewResId() {
		return R.layout.qj_detail_layout;
	}

	@Override
	protected void initData() {

		// getSerializableExtra reads the QjModel that the list screen put under "model" for the
		// clicked row.
		QjModel qjModel = (QjModel) getIntent().getSerializableExtra("model");
		name.setText(qjModel.getStudent());
		type.setText(qjModel.getType());
		status.setText(qjModel.getResult());
		time.setText(qjModel.getStart_date());
		time1.setText(qjModel.getEnd_date());
		content.setText(qjModel.getTitle());
		// Type "1" gets one label and any other value gets the other, replacing the raw value set
		// above.
		if (qjModel.getType().equals("1")) {
			type.setText("事 假");
		} else {
			type.setText("病 假");
		}
		// Results "0", "1" and "2" each get their own label; any other result keeps the raw value
		// set above.
		if (qjModel.getResult().equals("0")) {
			status.setText("待审核");
		} else if (qjModel.getResult().equals("1")) {
			status.setText("已通过");
		}

		if (qjModel.getResult().equals("2")) {
			status.setText("未通过");
		}
		// The photo count decides how many thumbnails show. Each shown thumbnail loads its small
		// image, with add_img_c passed in, and adds its large image to listPath in the same order.
		// A count above three matches none of these blocks, so listPath stays empty.
		if (qjModel.getImages().size() == 0) {
			imageView1.setVisibility(View.GONE);
			imageView2.setVisibility(View.GONE);
			imageView3.setVisibility(View.GONE);
		}
		if (qjModel.getImages().size() == 1) {
			imageView1.setVisibility(View.VISIBLE);
			imageView2.setVisibility(View.GONE);
			imageView3.setVisibility(View.GONE);
			AppTools.setImageViewAvatar(imageView1, qjModel.getImages()
					.get(0).getImage(), "1", R.drawable.add_img_c);
			listPath.add(qjModel.getImages().get(0).getBigImage());
		}
		if (qjModel.getImages().size() == 2) {
			imageView1.setVisibility(View.VISIBLE);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.GONE);
			AppTools.setImageViewAvatar(imageView1, qjModel.getImages()
					.get(0).getImage(), "1", R.drawable.add_img_c);
			AppTools.setImageViewAvatar(imageView2, qjModel.getImages()
					.get(1).getImage(), "1", R.drawable.add_img_c);
			listPath.add(qjModel.getImages().get(0).getBigImage());
			listPath.add(qjModel.getImages().get(1).getBigImage());
		}
		if (qjModel.getImages().size() == 3) {
			imageView1.setVisibility(View.VISIBLE);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
			AppTools.setImageViewAvatar(imageView1, qjModel.getImages()
					.get(0).getImage(), "1", R.drawable.add_img_c);
			AppTools.setImageViewAvatar(imageView2, qjModel.getImages()
					.get(1).getImage(), "1", R.drawable.add_img_c);
			AppTools.setImageViewAvatar(imageView3, qjModel.getImages()
					.get(2).getImage(), "1", R.drawable.add_img_c);
			listPath.add(qjModel.getImages().get(0).getBigImage());
			listPath.add(qjModel.getImages().get(1).getBigImage());
			listPath.add(qjModel.getImages().get(2).getBigImage());
		}
	}

	@Override
	protected void findWigetAndListener() {
		// initData reads these views, so they must be bound before it runs.
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		imageView1 = (ImageView) findViewById(R.id.imageView1);
		imageView2 = (ImageView) findViewById(R.id.imageView2);
		imageView3 = (ImageView) findViewById(R.id.imageView3);
		imageView1.setOnClickListener(this);
		imageView2.setOnClickListener(this);
		imageView3.setOnClickListener(this);
		name = (TextView) getViewById(R.id.name);
		type = (TextView) getViewById(R.id.type);
		status = (TextView) getViewById(R.id.status);
		time = (TextView) getViewById(R.id.time);
		time1 = (TextView) getViewById(R.id.time1);
		content = (TextView) getViewById(R.id.content);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		// Each thumbnail opens the gallery with all the large-image paths and its own index under
		// "n", so the gallery starts on the tapped photo.
		case R.id.imageView1:
			Intent intent = new Intent(this, GalleryLoadingActivity.class);
			intent.putStringArrayListExtra("pathList", (ArrayList) listPath);
			intent.putExtra("n", 0);
			startActivity(intent);
			break;
		case R.id.imageView2:
			Intent intent1 = new Intent(this, GalleryLoadingActivity.class);
			intent1.putStringArrayListExtra("pathList", (ArrayList) listPath);
			intent1.putExtra("n", 1);
			startActivity(intent1);
			break;
		case R.id.imageView3:
			Intent intent2 = new Intent(this, GalleryLoadingActivity.class);
			intent2.putStringArrayListExtra("pathList", (ArrayList) listPath);
			intent2.putExtra("n", 2);
			startActivity(intent2);
			break;
		}
	}

}
