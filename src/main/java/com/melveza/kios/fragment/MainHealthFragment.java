/*
 * Health knowledge screen: a pull-to-refresh list of articles with an image carousel built from
 * the first entries. initData sets up the empty list and issues the request. onPostExecute swaps
 * in the result, copies up to five image URLs into imagesImageModels and rebuilds the carousel
 * through the initData(List) overload. Between onStart and onStop a single-thread scheduler runs
 * ScrollTask every five seconds; it advances the shared currentItem and posts to handler so the
 * page change happens on the handler's thread. Tapping a list row or a carousel page opens
 * MainHealthFragmentDetailActivity with that article's title and HTML memo.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.MainHealthListAdapter;
import com.melveza.kios.fragment.entity.ImageModel;
import com.melveza.kios.fragment.entity.ReceiveHealthModel;
import com.melveza.kios.framework.FragmentBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself both as the ListView row listener and as the swipe-to-refresh listener.
 */
public class MainHealthFragment extends FragmentBase implements
		AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Viewpager完成图片轮播
	 */
	private ViewPager viewPager;

	/**
	 * 装点的ImageView数组
	 */
	private List<View> dots;

	/**
	 * Viewpager图片轮播功能用到的随URL动态装载照片的集合
	 */
	private List<ImageView> imageViews;

	private MainHealthListAdapter adapter;// 列表adapter
	private List<ReceiveHealthModel> list;// 列表信息
	private ListView listView;
	/**
	 * @功能 记录现在要显示哪张图片
	 */
	private volatile int currentItem = 0;

	/**
	 * 实现图片轮播所用的线程
	 */
	private ScheduledExecutorService scheduledExecutorService;
	/**
	 * 刷新的加载变换布局
	 */
	private SwipeRefreshLayout swipeLayout;
	/**
	 * Image URLs for the carousel, at most five per load, in the same order as the first entries
	 * of list.
	 */
	private List<ImageModel> imagesImageModels;
	/**
	 * Set by onRefresh so the next successful result clears the old carousel images instead of
	 * appending to them.
	 */
	private boolean refreshFlag;

	/**
	 * @功能 接收消息，然后显示要更换的图片
	 */
	@SuppressWarnings("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The no-argument Handler binds to the looper of the thread that created the fragment,
			// so the pager is moved there and not on the scheduler thread.
			viewPager.setCurrentItem(currentItem);// 切换当前显示的图片
		}
	};

	@Override
	protected int setContentViewResId() {
		return R.layout.main_health_layout;
	}

	@Override
	protected void findWigetAndListener() {
		swipeLayout = (SwipeRefreshLayout) getViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorScheme(android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light, android.R.color.white);
	}

	@Override
	protected void initData() {
		imagesImageModels = new ArrayList<ImageModel>();
		listView = (ListView) contentView.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		list = new ArrayList<ReceiveHealthModel>();
		adapter = new MainHealthListAdapter(getActivity(), list);
		listView.setAdapter(adapter);
		// The request fires once here; later loads come only from onRefresh.
		taskGetInfo();
	}

	@Override
	public void onRefresh() {
		refreshFlag = true;
		taskGetInfo();
	}

	/**
	 * 初始化Views等UI
	 */
	private void initData(List<ImageModel> imagesImages) {
		// Rebuilt on every load; each placeholder click listener is replaced in
		// MyAdapter.instantiateItem.
		imageViews = new ArrayList<ImageView>();
		for (ImageModel item : imagesImages) {
			ImageView imageView = new ImageView(getActivity());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
			imageViews.add(imageView);
		}
		dots = new ArrayList<View>();
		// Only counts 1 to 5 add dots, so dots[i] matches pager page i and unused dot views are
		// hidden. For example, 3 images show dot0 to dot2 and hide dot3 and dot4. With zero images
		// no dot is added.
		switch (imagesImages.size()) {
		case 1:
			dots.add(contentView.findViewById(R.id.v_dot0));
			contentView.findViewById(R.id.v_dot1).setVisibility(View.GONE);
			contentView.findViewById(R.id.v_dot2).setVisibility(View.GONE);
			contentView.findViewById(R.id.v_dot3).setVisibility(View.GONE);
			contentView.findViewById(R.id.v_dot4).setVisibility(View.GONE);
			break;
		case 2:
			dots.add(contentView.findViewById(R.id.v_dot0));
			dots.add(contentView.findViewById(R.id.v_dot1));
			contentView.findViewById(R.id.v_dot2).setVisibility(View.GONE);
			contentView.findViewById(R.id.v_dot3).setVisibility(View.GONE);
			contentView.findViewById(R.id.v_dot4).setVisibility(View.GONE);
			break;
		case 3:
			dots.add(contentView.findViewById(R.id.v_dot0));
			dots.add(contentView.findViewById(R.id.v_dot1));
			dots.add(contentView.findViewById(R.id.v_dot2));
			contentView.findViewById(R.id.v_dot3).setVisibility(View.GONE);
			contentView.findViewById(R.id.v_dot4).setVisibility(View.GONE);
			break;
		case 4:
			dots.add(contentView.findViewById(R.id.v_dot0));
			dots.add(contentView.findViewById(R.id.v_dot1));
			dots.add(contentView.findViewById(R.id.v_dot2));
			dots.add(contentView.findViewById(R.id.v_dot3));
			contentView.findViewById(R.id.v_dot4).setVisibility(View.GONE);
			break;
		case 5:
			dots.add(contentView.findViewById(R.id.v_dot0));
			dots.add(contentView.findViewById(R.id.v_dot1));
			dots.add(contentView.findViewById(R.id.v_dot2));
			dots.add(contentView.findViewById(R.id.v_dot3));
			dots.add(contentView.findViewById(R.id.v_dot4));
			break;
		default:
			break;
		}
		viewPager = (ViewPager) contentView.findViewById(R.id.vp);
		// A fresh adapter on each load makes the pager read the rebuilt imageViews.
		viewPager.setAdapter(new MyAdapter());// 设置fragment的适配器
		viewPager.setOnPageChangeListener(new MyPageChangeListener());// 页面改变的监听器
	}

	/**
	 * 请求接口数据
	 */
	private void taskGetInfo() {
		String url = "http://kiosk-server.example/api/HealthKnowledge?"
				+ "user_id=" + ScmApplication.user.getId() + "&rank_name="
				+ Uri.encode(ScmApplication.user.getRank_name());
		RequestTask task = new RequestTask(this);
		// Id 1 is the case that onPostExecute switches on.
		task.setId(1);
		this.addTask(task);
		progressDialogFlag = true;
		task.execute(url, new TypeToken<List<ReceiveHealthModel>>() {
		});
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		if (this.checkTaskResult(result)) {
			switch (task.getId()) {
			/********** 获取健康知识 *********/
			case 1:// 第一个接口
				// The refresh spinner is stopped on the success path here and on the failure path
				// below.
				swipeLayout.setRefreshing(false);
				if (refreshFlag) {
					list.clear();
					// Without this clear, a refresh would add new URLs after the old ones and the
					// carousel would grow past five.
					imagesImageModels.clear();
					refreshFlag = false;
				}
				list = (List<ReceiveHealthModel>) result[0];
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				if (list.size() > 0) {
					for (int i = 0; i < list.size(); i++) {
						ImageModel imageModel = new ImageModel();
						imageModel.setImage(list.get(i).getImage());
						imagesImageModels.add(imageModel);
						// The check runs after each add, so the loop stops once five are
						// collected; eight articles give images from entries 0 to 4, and two
						// articles give two.
						if (imagesImageModels.size() > 4) {
							break;
						}
					}
				}
				initData(imagesImageModels);
				break;
			}
		} else {
			swipeLayout.setRefreshing(false);
		}
	}

	/**
	 * 填充ViewPager页面的适配器
	 */
	private class MyAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return imageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so identity decides the match.
			return view == object;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			((ViewPager) container).addView(imageViews.get(position));
			// Loads the article image by URL into the page, with heal_pic as the fallback
			// drawable.
			AppTools.setImageViewAvatar(
					imageViews.get(position),
					imagesImageModels.get(position).getImage(), "1",
					R.drawable.heal_pic);
			imageViews.get(position).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(),
							MainHealthFragmentDetailActivity.class);
					// Carousel page i was filled from list entry i, so the same index picks the
					// article.
					intent.putExtra("title", list.get(position).getTitle());
					intent.putExtra("memo", list.get(position).getMemo());
					startActivity(intent);
				}
			});
			return imageViews.get(position);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is kept, which is why restoreState above is empty.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}

	}

	/**
	 * ViewPager的监听器<br/>
	 * 当ViewPager中页面的状态发生改变时调用
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Page whose dot is currently focused; it is reset to normal on the next selection.
		 */
		private int oldPosition = 0;

		@Override
		public void onPageSelected(int position) {
			// Writing currentItem here lets automatic scrolling continue from a page the user
			// swiped to; moving from page 1 to 2 sets dot1 to normal and dot2 to focused.
			currentItem = position;
			dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
			dots.get(position).setBackgroundResource(R.drawable.dot_focused);
			oldPosition = position;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
	}

	@Override
	public void onStart() {// 当Activity显示出来的时候
		// A new executor is made on each start because onStop shuts the previous one down; the
		// first switch comes after one second, then every five.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// 每隔5秒钟切换一张图片
		scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 5,
				TimeUnit.SECONDS);
		super.onStart();
	}

	@Override
	public void onStop() {
		// Stops further ticks while the fragment is stopped.
		scheduledExecutorService.shutdown();
		super.onStop();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(),
				MainHealthFragmentDetailActivity.class);
		// position is the row in list, which the adapter was given in the same order.
		intent.putExtra("title", list.get(position).getTitle());
		intent.putExtra("memo", list.get(position).getMemo());
		startActivity(intent);
	}

	/**
	 * 图片轮播切换任务
	 * 
	 */
	private class ScrollTask implements Runnable {
		public void run() {
			// viewPager is assigned after imageViews in initData(List), so once it is non-null
			// imageViews is set too; before the first load the task does nothing.
			if (viewPager == null || imageViews.size() == 0) {
				return;
			}
			synchronized (viewPager) {
				System.out.println("currentItem: " + currentItem);
				// Wraps at the image count: with five images, currentItem 4 becomes 0. The message
				// carries no data, and handler reads currentItem when it runs.
				currentItem = (currentItem + 1) % imageViews.size();
				handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
			}
		}
	}
}
