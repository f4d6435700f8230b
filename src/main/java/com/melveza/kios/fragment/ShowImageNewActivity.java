/*
 * Shows a swipeable pager of full-size images from the ShareModel passed in the launching Intent,
 * and saves the current page's image as a JPEG. initData makes one ImageView per image, so the
 * adapter's page count matches the image count. The adapter then builds a PhotoView per page,
 * loads its image through AppTools and records each finished bitmap in bitmaps under its page
 * position. Save reads that map for the pager's current item. The matrix, mode and point fields
 * hold drag and pinch-zoom state used by the adapter's helper methods.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ShareModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.utils.AppTools;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ShowImageNewActivity extends ActivityBase {

	private ViewPager viewPager;
	public List<ImageView> imageViews;
	ShareModel bean;
	public static final String TAG = "Tag";
	private ImageView imgv;
	private Button backButton;
	private Button save;
	private int imgWidth;
	private int imgHeight;
	private Bitmap bm;
	// 每一页加载完成的图片，保存时取当前页的
	private SparseArray<Bitmap> bitmaps = new SparseArray<Bitmap>();
	/**
	 * Filled from the "n" extra; instantiateItem reads the extra again itself.
	 */
	private int imagePosition;
	private float oldDist;
	private PointF point0 = new PointF();
	private PointF pointM = new PointF();
	/**
	 * whenMove ignores two-finger spreads at or below this many pixels, so newDist / oldDist is
	 * never taken on a near-zero spread.
	 */
	private final float ZOOM_MIN_SPACE = 10f;
	private final int NONE = 0;
	private final int DRAG = 1;
	private final int ZOOM = 2;
	/**
	 * Gesture state read by whenMove and checkView: NONE does nothing, DRAG translates, ZOOM
	 * scales.
	 */
	private int mode = NONE;
	/**
	 * matrix is the working transform and savedMatrix the snapshot that whenMove restarts from on
	 * each move, so each move applies the total change since the gesture began instead of adding
	 * up per-event steps.
	 */
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	/**
	 * Screen size in pixels, filled in findWigetAndListener; center and getMinScale fit and centre
	 * the image within it.
	 */
	private int displayHeight = 0;
	private int displayWidth = 0;
	/**
	 * getMinScale recomputes this for each loaded image; checkView keeps the zoom between it and
	 * maxScale.
	 */
	private float minScale = 1f;
	private float maxScale = 10f;
	private float currentScale = 1f;

	@Override
	protected int setContentViewResId() {
		return R.layout.plugin_camera_gallery;
	}

	@Override
	protected void findWigetAndListener() {
		displayHeight = getWindowManager().getDefaultDisplay().getHeight();
		displayWidth = getWindowManager().getDefaultDisplay().getWidth();
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		save = (Button) findViewById(R.id.save);
		save.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// Both extras are required: a missing "n" unboxes null and throws, and a missing "url1"
		// leaves bean null before getImages is called.
		imagePosition = (Integer) intent.getExtras().get("n");
		imageViews = new ArrayList<ImageView>();
		viewPager = (ViewPager) findViewById(R.id.vp);
		bean = (ShareModel) getIntent().getExtras().get("url1");
		// Only the size of this list matters; getCount returns it, giving one page per image.
		for (int i = 0; i < bean.getImages().size(); i++) {
			ImageView imageView = new ImageView(this);
			imageViews.add(imageView);
		}
		viewPager = (ViewPager) findViewById(R.id.vp);
		Log.i(TAG, "5");
		viewPager.setAdapter(new MyAdapter());
		viewPager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.save:
			// Looked up by the current page position; if that page's load has not completed, bm is
			// null and the click does nothing.
			bm = bitmaps.get(viewPager.getCurrentItem());
			if(bm!=null){
				String showPath = AppTools.getImageCompresPath(ShowImageNewActivity.this)+"/";
				String fileName = AppTools.getTime("yyyyMMddHHmmss");
				double num =Math.random()*10000;
				// The name is the timestamp followed by Math.random()*10000 in default double
				// text, such as "4821.337..." before ".jpg", so two saves in the same second get
				// different names.
				fileName = fileName+num+".jpg";
				String toPath = showPath+fileName;
				File myCaptureFile = new File(toPath);  
			    BufferedOutputStream bos;
				try {
					bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
					try {
						// JPEG at quality 80. The inner finally closes the stream even when
						// compress or flush throws, and that IOException then reaches the outer
						// catch and shows the failure toast.
						bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
						bos.flush();
					} finally {
						bos.close();
					}
		            Toast.makeText(ShowImageNewActivity.this, "保存成功:" + toPath,
		    				Toast.LENGTH_SHORT).show();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					Toast.makeText(ShowImageNewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(ShowImageNewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
				}  
			}
			break;
		}
	}

	private class MyAdapter extends PagerAdapter implements
			ImageLoadingListener, View.OnTouchListener {
		/**
		 * 获取当前窗体界面数
		 */

		public int getCount() {
			return imageViews.size();
		}

		/**
		 * 断是否由对象生成界面
		 */

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * 是从ViewGroup中移出当前View
		 */

		public void destroyItem(ViewGroup container, int position, Object object) {
			// The page's bitmap stays in bitmaps after removal; re-creating the page overwrites it
			// when the new load completes.
			container.removeView((View) object);
		}

		/**
		 * Swaps two pages so the chosen image comes first: page 0 loads image n, page n loads
		 * image 0, and every other page loads its own index. With n = 3 and five images, the pages
		 * show images 3, 1, 2, 0, 4; with n = 0 the second branch is skipped and page 0 shows
		 * image 0. Each listener stores its bitmap under the page position that save reads.
		 */
		public Object instantiateItem(ViewGroup container, final int position) {
			int n = (Integer) getIntent().getExtras().get("n");
			Log.i(TAG, "6");
			PhotoView photoView = new PhotoView(container.getContext());
			if (position == 0) {
				Log.i(TAG, "7");
				container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				AppTools.setImageViewAvatar(photoView, bean.getImages().get(n)
						.getBigImage(), "1", new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						bitmaps.put(position, loadedImage);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});
			} else if (position == n && n != 0) {
				container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				AppTools.setImageViewAvatar(photoView, bean.getImages().get(0)
						.getBigImage(), "1", new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						bitmaps.put(position, loadedImage);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});
			} else {
				container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				AppTools.setImageViewAvatar(photoView, bean.getImages()
						.get(position).getBigImage(), "1",
						new ImageLoadingListener() {

							@Override
							public void onLoadingStarted(String imageUri, View view) {
							}

							@Override
							public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							}

							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								bitmaps.put(position, loadedImage);
							}

							@Override
							public void onLoadingCancelled(String imageUri, View view) {
							}
						});
			}
			// The view itself is the page key, which the identity check in isViewFromObject and
			// removeView in destroyItem both rely on.
			return photoView;
		}

		public void finishUpdate(View arg0) {
		}

		public void onLoadingStarted(String imageUri, View view) {
		}

		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		}

		/**
		 * Records the bitmap's size before getMinScale reads it. It then scales, and centres last,
		 * because center maps the image bounds through the already scaled matrix.
		 */
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			bm = loadedImage;
			imgWidth = bm.getWidth();
			imgHeight = bm.getHeight();
			imgv.setImageBitmap(bm);
			minScale = getMinScale();
			matrix.setScale(minScale, minScale);
			center();
			imgv.setImageMatrix(matrix);
		}

		public void onLoadingCancelled(String imageUri, View view) {
		}

		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		public Parcelable saveState() {
			return null;
		}

		public void startUpdate(View arg0) {
		}

		public boolean onTouch(View v, MotionEvent event) {
			return true;
		}

		/**
		 * 判断用户的触摸事件 根据用户的触摸产生的位移方式自反馈其位置信息
		 *
		 * @param event
		 */

		private void whenMove(MotionEvent event) {
			switch (mode) {
			case DRAG:
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - point0.x, event.getY()
						- point0.y);
				break;
			case ZOOM:
				float newDist = spacing(event);
				if (newDist > ZOOM_MIN_SPACE) {
					matrix.set(savedMatrix);
					float scale = newDist / oldDist;
					System.out.println(scale + "<==放大缩小倍数");
					matrix.postScale(scale, scale, pointM.x, pointM.y);
				}
				break;
			case NONE:
			default:
				break;
			}
		}

		/**
		 * 两个触点之间的距离
		 *
		 * @param event
		 * @return
		 */

		private float spacing(MotionEvent event) {
			float x = event.getX(0) - event.getX(1);
			float y = event.getY(0) - event.getY(1);
			return (float) Math.sqrt(x * x + y * y);
		}

		private void setMidPoint(MotionEvent event) {
			float x = event.getX(0) + event.getY(1);
			float y = event.getY(0) + event.getY(1);
			pointM.set(x / 2, y / 2);
		}

		/**
		 * 自定义居中方法
		 */

		private void center() {
			RectF rect = new RectF(0, 0, imgWidth, imgHeight);
			matrix.mapRect(rect);
			float height = rect.height();
			float width = rect.width();
			float deltaX = 0, deltaY = 0;
			// 图像宽度小于屏幕宽度时水平居中，否则贴齐左右边缘
			if (width < displayWidth) {
				deltaX = displayWidth / 2 - width / 2 - rect.left;
			} else if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < displayWidth) {
				deltaX = displayWidth - rect.right;
			}
			// 图像高度小于屏幕高度时垂直居中，否则贴齐上下边缘
			if (height < displayHeight) {
				deltaY = displayHeight / 2 - height / 2 - rect.top;
			} else if (rect.top > 0) {
				deltaY = -rect.top;
			} else if (rect.bottom < displayHeight) {
				deltaY = displayHeight - rect.bottom;
			}
			matrix.postTranslate(deltaX, deltaY);
		}

		/**
		 * 获取最小缩放倍数
		 *
		 * @return
		 */

		private float getMinScale() {
			float xScale = (float) displayWidth / imgWidth;
			float yScale = (float) displayHeight / imgHeight;
			float result = xScale < yScale ? xScale : yScale;
			if (result > 1) {
				result = 1;
			}
			return result + 0.3f;
		}

		/**
		 * 缩放时限制缩放范围，然后居中
		 */

		private void checkView() {
			currentScale = getCurrentScale();
			if (mode == ZOOM) {
				if (currentScale < minScale) {
					matrix.setScale(minScale, minScale);
				}
				if (currentScale > maxScale) {
					matrix.set(savedMatrix);
				}
			}
			center();
		}

		/**
		 * 返回当前缩放级别
		 *
		 * @return
		 */

		private float getCurrentScale() {
			float[] value = new float[9];
			matrix.getValues(value);
			return value[Matrix.MSCALE_X];
		}
	}
	
	
}
