/*
 * Shows a school news screen that lists news for the logged-in user and plays the images of up to
 * the first five items as an auto-advancing carousel. Startup builds the list adapter and sends
 * request 14, and its result fills the list and hands up to five image models to the overload
 * initData(List), which builds one ImageView per image, shows a matching number of dots and
 * attaches MyAdapter and MyPageChangeListener. A single-thread scheduler started in onStart
 * advances the shared volatile currentItem every five seconds and posts to handler, which moves
 * the pager on the main thread. Swipes write the page back into currentItem, so automatic and
 * manual paging share one index.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.SchoolNewsListAdapter;
import com.melveza.kios.fragment.entity.ImageModel;
import com.melveza.kios.fragment.entity.SchoolNewListModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.login.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainSchooleActivity extends ActivityBase implements AdapterView.OnItemClickListener {
    private ViewPager viewPager;    //轮播图
    private Button backButton;//返回主界面button
    private TextView tv_title;
    private TextView compusButton;//校园活动按钮
    private List<ImageView>imageViews;
    private List<View>dots;//小圆点
    /**
     * Written by the scheduler thread and by MyPageChangeListener on the main thread, and read by
     * handler, so it is volatile to make each write visible to the other thread.
     */
    private volatile int currentItem = 0;//图片索引
    private ScheduledExecutorService scheduledExecutorService;//图片切换定时器
    /**
     * Holds the images of listNews items 0 to 4 in order, so carousel page p shows the image of
     * listNews item p and its click can open that same item.
     */
    private List<ImageModel>imagesImageModels;
    private ListView listView;//下面列表
    private SchoolNewsListAdapter adapter;
    /**
     * Starts empty so the list adapter can be built before the response arrives; onPostExecute
     * replaces it with the parsed list.
     */
    private List<SchoolNewListModel> listNews = new ArrayList<>();

    @Override
    protected int setContentViewResId() {
        return R.layout.main_schoole_layout;
    }


    @Override
    protected void initData() {
        // listView is used here, so findWigetAndListener must have run before this method or
        // setAdapter would fail on null.
        imagesImageModels = new ArrayList<ImageModel>();
        //初始化下面列表
        adapter = new SchoolNewsListAdapter(this,listNews);
        listView.setAdapter(adapter);
        taskGetInfoList();
    }

    @Override
    protected void findWigetAndListener() {
        backButton = (Button)findViewById(R.id.back);
        backButton.setOnClickListener(this);
        compusButton = (TextView)findViewById(R.id.campus);
        compusButton.setOnClickListener(this);
        listView = (ListView)findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
    }

    private void taskGetInfoList() {
        // The rank name is passed through Uri.encode so spaces or non-ASCII characters survive in
        // the query; the user id is appended as it is.
        String url = "http://service.example/api/News?user_id=" + ScmApplication.user.getId() + "&rank_name=" + Uri.encode(ScmApplication.user.getRank_name());
        RequestTask requestTask = new RequestTask(this);
        // onPostExecute switches on this id to recognise the news response.
        requestTask.setId(14);
        addTask(requestTask);
        progressDialogFlag = true;
        // The TypeToken makes RequestTask parse the body as a list of SchoolNewListModel, which
        // arrives as result[0].
        requestTask.execute(url,new TypeToken<List<SchoolNewListModel>>() {});
    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result) {
        super.onPostExecute(task, result);
        // When checkTaskResult rejects the result, neither the list nor the carousel is touched.
        if(checkTaskResult(result)){
            switch (task.getId()) {
                case 14:
                    listNews = (List<SchoolNewListModel>) result[0];
                    adapter.setData(listNews);
                    adapter.notifyDataSetChanged();
                    // Copies one image per news item and stops after the fifth add: 8 items give
                    // images 0 to 4 (size 5 > 4 breaks), 3 items give 3 images.
                    if (listNews.size() > 0 ){
                        for (int i=0; i<listNews.size(); i ++){
                            ImageModel imageModel = new ImageModel();
                            imageModel.setImage(listNews.get(i).getImage());
                            imagesImageModels.add(imageModel);
                            //最多五张图片
                            if (imagesImageModels.size() > 4){
                                break;
                            }
                        }
                    }
                    // With zero images the pager gets no pages, and ScrollTask then skips every
                    // tick.
                    initData(imagesImageModels);

                    break;
            }
        }
    }

    /**
     * Separate from the no-argument initData: it builds only the carousel and its dots, from the
     * collected images.
     */
    private void initData(List<ImageModel> imagesImageModels) {
        //初始化轮播图
        imageViews = new ArrayList<ImageView>();
        // The ImageViews start empty; their pictures load when MyAdapter instantiates each page.
        for(int i=0; i<imagesImageModels.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//设置图片的显示样式
            imageViews.add(imageView);
        }

        /**
         * 以下是小圆点
         */
        dots = new ArrayList<View>();
        // The layout holds five dots, v_dot0 to v_dot4; for n images the first n go into dots and
        // the rest are hidden. Dot index must equal page index, because MyPageChangeListener looks
        // dots up by page position.
        switch (imagesImageModels.size()) {
            case 1:
                dots.add(findViewById(R.id.v_dot0));
                findViewById(R.id.v_dot1).setVisibility(View.GONE);
                findViewById(R.id.v_dot2).setVisibility(View.GONE);
                findViewById(R.id.v_dot3).setVisibility(View.GONE);
                findViewById(R.id.v_dot4).setVisibility(View.GONE);
                break;
            case 2:
                dots.add(findViewById(R.id.v_dot0));
                dots.add(findViewById(R.id.v_dot1));
                findViewById(R.id.v_dot2).setVisibility(View.GONE);
                findViewById(R.id.v_dot3).setVisibility(View.GONE);
                findViewById(R.id.v_dot4).setVisibility(View.GONE);
                break;
            case 3:
                dots.add(findViewById(R.id.v_dot0));
                dots.add(findViewById(R.id.v_dot1));
                dots.add(findViewById(R.id.v_dot2));
                findViewById(R.id.v_dot3).setVisibility(View.GONE);
                findViewById(R.id.v_dot4).setVisibility(View.GONE);
                break;
            case 4:
                dots.add(findViewById(R.id.v_dot0));
                dots.add(findViewById(R.id.v_dot1));
                dots.add(findViewById(R.id.v_dot2));
                dots.add(findViewById(R.id.v_dot3));
                findViewById(R.id.v_dot4).setVisibility(View.GONE);
                break;
            case 5:
                dots.add(findViewById(R.id.v_dot0));
                dots.add(findViewById(R.id.v_dot1));
                dots.add(findViewById(R.id.v_dot2));
                dots.add(findViewById(R.id.v_dot3));
                dots.add(findViewById(R.id.v_dot4));
                break;
        }
        viewPager = (ViewPager)findViewById(R.id.vp);
        viewPager.setAdapter(new MyAdapter());//设置填充ViewPager页面的适配器
        //设置一个监听器，当ViewPager中的页面改变时调用
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
    }
    /**
     * 当Activity显示出来的时候
     */
    @Override
    public void onStart() {
        //启动线程定时切换图片
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        //当Activity显示出来后，每五秒切换一次图片显示
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 5, TimeUnit.SECONDS);
        super.onStart();
    }

    /**
     * 当Activity不可见的时候
     */
    @Override
    public void onStop() {
        //停止线程定时切换图片
        scheduledExecutorService.shutdown();
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回首页
                Intent i = new Intent();
                i.setClass(MainSchooleActivity.this,MainActivity.class);
                startActivity(i);
                cancelAllTasks();
                finish();
                break;
            case R.id.campus://校园活动
                Intent intent = new Intent(this,MainSchooleDetailsActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转详情
        Intent intent = new Intent(MainSchooleActivity.this,MainHealthFragmentDetailActivity.class);
        intent.putExtra("title",listNews.get(position).getTitle());
        intent.putExtra("memo",listNews.get(position).getMemo());
        startActivity(intent);
    }

    /**
     * 执行轮播图切换任务
     */
    private class ScrollTask implements Runnable {
        public void run() {
            //轮播图数据尚未加载时跳过本次切换
            if (viewPager == null || imageViews == null || imageViews.isEmpty()) {
                return;
            }
            synchronized (viewPager) {
                System.out.println("currentItem: " + currentItem);
                // Wraps to the first page after the last: with 3 images, 0→1→2→0.
                currentItem = (currentItem + 1) % imageViews.size();
                // The message carries no data; handleMessage reads currentItem, and the ViewPager
                // is changed only from the main thread, which is why the switch goes through the
                // handler.
                handler.obtainMessage().sendToTarget();           //通过Handler切换图片
            }
        }

    }

    /**
     * 接收子线程传递过来的数据
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            viewPager.setCurrentItem(currentItem);
        }

    };

    //当按返回键时调用
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //这里重写返回键
        if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent();
            i.setClass(MainSchooleActivity.this,MainActivity.class);
            startActivity(i);
            cancelAllTasks();
            finish();
            // Returns false without calling super, so the default back handling does not also run
            // after this screen has opened MainActivity and finished.
            return false;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Each page object is the ImageView itself, which is why isViewFromObject compares identity.
     */
    private class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {}

        @Override
        public Parcelable saveState() {
            // Returning null keeps no pager state to restore.
            return null;
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView((View) arg2);
        }

        @Override
        public Object instantiateItem(View arg0, final int position) {
            ((ViewPager) arg0).addView(imageViews.get(position));
            // The image is loaded into the page each time it is instantiated, with news_pic as the
            // fallback drawable.
            AppTools.setImageViewAvatar(imageViews.get(position), imagesImageModels.get(position).getImage(), "1", R.drawable.news_pic);

            // position indexes listNews directly, because carousel images were taken from the
            // first news items in order.
            imageViews.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转详情
                    Intent intent = new Intent(MainSchooleActivity.this,MainHealthFragmentDetailActivity.class);
                    intent.putExtra("title",listNews.get(position).getTitle());
                    intent.putExtra("memo",listNews.get(position).getMemo());
                    startActivity(intent);
                }
            });
            return imageViews.get(position);
        }
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Starts at 0, matching the first page shown after the adapter is set.
         */
        private int oldPosition = 0;

        /**
         * This method will be invoked when a new page becomes selected.
         * position: Position index of the new selected page.
         */
        public void onPageSelected(int position) {
            currentItem = position;
            // Resets the previous dot before highlighting the new one: a swipe from page 0 to 1
            // resets dot 0, highlights dot 1 and stores 1 as oldPosition.
            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
            dots.get(position).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = position;
        }

        public void onPageScrollStateChanged(int arg0) {

        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }

    private class NewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return false;
        }
    }
}
