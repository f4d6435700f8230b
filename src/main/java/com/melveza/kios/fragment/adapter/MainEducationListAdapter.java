/*
 * Binds each received education post to a row showing the teacher's name, date, memo, avatar and
 * up to three thumbnails. For each row getView collects the large-image URLs into listPath and
 * gives every shown thumbnail an AreaListener holding that list. Tapping a thumbnail opens
 * GalleryLoadingActivity with the list under "pathList" and the tapped index under "n".
 * AreaListener also handles an edit view by sending message 17 with its url to the handler given
 * to the three-argument constructor.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ReceiveEducationModel;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.photo.GalleryLoadingActivity;

import java.util.ArrayList;
import java.util.List;

public class MainEducationListAdapter extends BaseAdapter {
	private List<ReceiveEducationModel> list;
	private LayoutInflater layoutInflater;
	private ReceiveEducationModel bean;
	private Context context;
	/**
	 * mHandler is set only by the three-argument constructor, and only the R.id.edit branch of
	 * AreaListener uses it.
	 */
	private Handler mHandler;
	
	public MainEducationListAdapter(Context context,
			List<ReceiveEducationModel> list) {
		layoutInflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
	}
	
	public MainEducationListAdapter(Context context, List<ReceiveEducationModel> list, Handler handler) {
		layoutInflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
		mHandler = handler;
	}
	
	/**
	 * This constructor leaves list and context unset, so setData must come before the list view
	 * calls getCount.
	 */
	public MainEducationListAdapter(Context context) {
		layoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Unlike clearData, setData does not call notifyDataSetChanged, so the caller must do so.
	 */
	public void setData(List<ReceiveEducationModel> list) {
		this.list = list;
	}

	/**
	 * This empties the list object the adapter holds, which is the caller's own list when one was
	 * passed in.
	 */
	public void clearData() {
		list.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.main_education_item,
					null);
			viewHolder.name = (TextView) convertView.findViewById(R.id.name);
			viewHolder.time = (TextView) convertView.findViewById(R.id.time);
			viewHolder.avadar = (ImageView) convertView
					.findViewById(R.id.share_avater);
			viewHolder.shareContent = (TextView) convertView
					.findViewById(R.id.share_content);
			viewHolder.imageView1 = (ImageView) convertView
					.findViewById(R.id.imageView1);
			viewHolder.imageView2 = (ImageView) convertView
					.findViewById(R.id.imageView2);
			viewHolder.imageView3 = (ImageView) convertView
					.findViewById(R.id.imageView3);
			viewHolder.layout = (LinearLayout) convertView
					.findViewById(R.id.layout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bean = list.get(position);
		viewHolder.name.setText(bean.getTeacherName());
		viewHolder.time.setText(bean.getDate());
		viewHolder.shareContent.setText(bean.getMemo());
		AppTools.setImageViewAvatar(viewHolder.avadar, bean.getTeacherLogo(),"0");
		viewHolder.layout.setBackgroundResource(R.color.transparent);
		// recycled rows may have hidden image views
		viewHolder.imageView1.setVisibility(View.VISIBLE);
		viewHolder.imageView2.setVisibility(View.VISIBLE);
		viewHolder.imageView3.setVisibility(View.VISIBLE);
		// listPath is built fresh on each bind and shared by that row's listeners, so a tap always
		// opens this row's large images in their order.
		List<String> listPath = new ArrayList<String>();
		// The image count decides which thumbnails show. Three shows all of them, two hides
		// imageView3, and one hides imageView2 and imageView3. Zero or more than three falls to
		// default and hides all three, so a post with four images shows no thumbnail.
		switch (bean.getImages().size()) {
		case 3:
			listPath.add(bean.getImages().get(0).getBigImage());
			listPath.add(bean.getImages().get(1).getBigImage());
			listPath.add(bean.getImages().get(2).getBigImage());
			// The thumbnails use getImage while the gallery list uses getBigImage, so rows show
			// the small images and the gallery shows the large ones.
			AppTools.setImageViewAvatar(viewHolder.imageView1, bean.getImages().get(0).getImage(),"1");
			AppTools.setImageViewAvatar(viewHolder.imageView2, bean.getImages().get(1).getImage(),"1");
			AppTools.setImageViewAvatar(viewHolder.imageView3, bean.getImages().get(2).getImage(),"1");
			viewHolder.imageView1.setOnClickListener(new AreaListener(position,bean.getImages().get(0).getBigImage(),listPath));
			viewHolder.imageView2.setOnClickListener(new AreaListener(position,bean.getImages().get(1).getBigImage(),listPath));
			viewHolder.imageView3.setOnClickListener(new AreaListener(position,bean.getImages().get(2).getBigImage(),listPath));
			break;
		case 2:
			listPath.add(bean.getImages().get(0).getBigImage());
			listPath.add(bean.getImages().get(1).getBigImage());
			AppTools.setImageViewAvatar(viewHolder.imageView1, bean.getImages().get(0).getImage(),"1");
			AppTools.setImageViewAvatar(viewHolder.imageView2, bean.getImages().get(1).getImage(),"1");
			viewHolder.imageView1.setOnClickListener(new AreaListener(position,bean.getImages().get(0).getBigImage(),listPath));
			viewHolder.imageView2.setOnClickListener(new AreaListener(position,bean.getImages().get(1).getBigImage(),listPath));
			viewHolder.imageView3.setVisibility(View.GONE);
			break;
		case 1:
			listPath.add(bean.getImages().get(0).getBigImage());
			AppTools.setImageViewAvatar(viewHolder.imageView1, bean.getImages().get(0).getImage(),"1");
			viewHolder.imageView2.setVisibility(View.GONE);
			viewHolder.imageView3.setVisibility(View.GONE);
			viewHolder.imageView1.setOnClickListener(new AreaListener(position, bean.getImages().get(0).getBigImage(), listPath));
			break;
		default:
			viewHolder.imageView1.setVisibility(View.GONE);
			viewHolder.imageView2.setVisibility(View.GONE);
			viewHolder.imageView3.setVisibility(View.GONE);
			break;
		}
		return convertView;
	}

	/**
	 * For the image views only the view id and pathList decide the action; url is used only by the
	 * edit branch.
	 */
	class AreaListener implements View.OnClickListener {
		private int pos;
		private String url;
		private List<String> pathList;

		AreaListener() {
		}

		AreaListener(int pos,String url) {
			this.pos = pos;
			this.url = url;
		}
		
		AreaListener(int pos,String url,List<String> pathList) {
			this.pos = pos;
			this.url = url;
			this.pathList = pathList;
		}

		@Override
		public void onClick(View v) {
			Intent intent=null;
			// The start index comes from which view was tapped, not from the stored url:
			// imageView1 opens at 0, imageView2 at 1 and imageView3 at 2, matching their order in
			// listPath.
			switch (v.getId()) {
			case R.id.imageView1:
				intent=new Intent(context, GalleryLoadingActivity.class);
				// The cast holds because getView always builds pathList as an ArrayList.
				intent.putStringArrayListExtra("pathList",(ArrayList<String>) pathList);
				intent.putExtra("n", 0);
				context.startActivity(intent);
				break;
			case R.id.imageView2:
				intent=new Intent(context, GalleryLoadingActivity.class);
				intent.putExtra("n", 1);
				intent.putStringArrayListExtra("pathList",(ArrayList<String>) pathList);
				context.startActivity(intent);
				break;
			case R.id.imageView3:
				intent=new Intent(context, GalleryLoadingActivity.class);
				intent.putExtra("n", 2);
				intent.putStringArrayListExtra("pathList",(ArrayList<String>) pathList);
				context.startActivity(intent);
				break;
			case R.id.edit://回复
				// Message 17 carries url as its obj, and mHandler must have been supplied through
				// the three-argument constructor.
				mHandler.sendMessage(mHandler.obtainMessage(17, url));
				break;
			}
		}

	}
	
	/**
	 * The row's views are found once when the row is inflated and reused through the view tag.
	 */
	private class ViewHolder {
		public LinearLayout layout;
		public TextView name, time, shareContent;
		public ImageView avadar;
		public ImageView imageView1, imageView2, imageView3;
	}
}
