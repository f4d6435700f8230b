/*
 * Shows one class record received as the "bean" extra: teacher name, date, memo, avatar and up to
 * three thumbnail images. initData fills the views and builds listPath, the large-image paths in
 * the same order as the thumbnails. Tapping thumbnail one, two or three opens
 * GalleryLoadingActivity with that list and index 0, 1 or 2. With no images or more than three,
 * every thumbnail is hidden and listPath stays empty.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ReceiveEducationModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.photo.GalleryLoadingActivity;

import java.util.ArrayList;
import java.util.List;

public class MainEducationDetailsActivity extends ActivityBase {

	private Button backButton;
	private ReceiveEducationModel bean;
	private TextView name, time, shareContent;
	private ImageView avadar, imageView1, imageView2, imageView3;
	public LinearLayout layout;
	/**
	 * Filled only in initData; entry i belongs to thumbnail i + 1, so the index sent in onClick
	 * points at the tapped thumbnail's large image.
	 */
	private List<String> listPath = new ArrayList<String>();

	@Override
	protected int setContentViewResId() {
		return R.layout.main_education_details;
	}

	@Override
	protected void findWigetAndListener() {
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);

		name = (TextView) findViewById(R.id.name);
		time = (TextView) findViewById(R.id.time);
		avadar = (ImageView) findViewById(R.id.share_avater);
		shareContent = (TextView) findViewById(R.id.share_content);

		imageView1 = (ImageView) findViewById(R.id.imageView1);
		imageView2 = (ImageView) findViewById(R.id.imageView2);
		imageView3 = (ImageView) findViewById(R.id.imageView3);

		layout = (LinearLayout) findViewById(R.id.layout);

		imageView1.setOnClickListener(this);
		imageView2.setOnClickListener(this);
		imageView3.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Set by MainEducationActivity.onItemClick; bean and its image list are used without a
		// null check.
		bean = (ReceiveEducationModel) getIntent().getSerializableExtra("bean");
		name.setText(bean.getTeacherName());
		time.setText(bean.getDate());
		shareContent.setText(bean.getMemo());
		AppTools.setImageViewAvatar(avadar, bean.getTeacherLogo(), "0");
		layout.setBackgroundResource(R.color.transparent);

		// The image count picks the case; for example, with 2 images, views one and two show
		// getImage thumbnails, view three is hidden, and listPath gets the two getBigImage paths.
		switch (bean.getImages().size()) {
		case 1:
			AppTools.setImageViewAvatar(imageView1, bean.getImages().get(0).getImage(), "1");
			imageView2.setVisibility(View.GONE);
			imageView3.setVisibility(View.GONE);
			imageView1.setVisibility(View.VISIBLE);
			listPath.add(bean.getImages().get(0).getBigImage());
			break;
		case 2:
			imageView1.setVisibility(View.VISIBLE);
			imageView2.setVisibility(View.VISIBLE);
			AppTools.setImageViewAvatar(imageView1, bean.getImages().get(0).getImage(), "1");
			AppTools.setImageViewAvatar(imageView2, bean.getImages().get(1).getImage(), "1");
			imageView3.setVisibility(View.GONE);
			listPath.add(bean.getImages().get(0).getBigImage());
			listPath.add(bean.getImages().get(1).getBigImage());
			break;
		case 3:
			imageView1.setVisibility(View.VISIBLE);
			imageView2.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.VISIBLE);
			AppTools.setImageViewAvatar(imageView1, bean.getImages().get(0).getImage(), "1");
			AppTools.setImageViewAvatar(imageView2, bean.getImages().get(1).getImage(), "1");
			AppTools.setImageViewAvatar(imageView3, bean.getImages().get(2).getImage(), "1");
			listPath.add(bean.getImages().get(0).getBigImage());
			listPath.add(bean.getImages().get(1).getBigImage());
			listPath.add(bean.getImages().get(2).getBigImage());

			break;
		// Covers zero images and any count above three.
		default:
			imageView1.setVisibility(View.GONE);
			imageView2.setVisibility(View.GONE);
			imageView3.setVisibility(View.GONE);
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.imageView1:
			Intent intent = new Intent(MainEducationDetailsActivity.this, GalleryLoadingActivity.class);
			// The cast holds because listPath is created as an ArrayList.
			intent.putStringArrayListExtra("pathList", (ArrayList<String>) listPath);
			// "n" is the zero-based position in pathList of the image to show first.
			intent.putExtra("n", 0);
			startActivity(intent);

			break;
		case R.id.imageView2:
			Intent intent2 = new Intent(MainEducationDetailsActivity.this, GalleryLoadingActivity.class);
			intent2.putStringArrayListExtra("pathList", (ArrayList<String>) listPath);
			// Index 1 exists only when two or three images were loaded, which is when this view is
			// visible.
			intent2.putExtra("n", 1);
			startActivity(intent2);

			break;
		case R.id.imageView3:
			Intent intent3 = new Intent(MainEducationDetailsActivity.this, GalleryLoadingActivity.class);
			intent3.putStringArrayListExtra("pathList", (ArrayList<String>) listPath);
			intent3.putExtra("n", 2);
			startActivity(intent3);

			break;
		default:
			break;
		}
	}

}
