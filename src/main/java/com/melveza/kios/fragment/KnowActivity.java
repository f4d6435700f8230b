/*
 * Lists parenting-knowledge items for one catalog id, taken from BaiduUtils when pushFlag is 1 and
 * otherwise from the launching intent. The first load (task 0) reverses the server list, copies it
 * into lists1 and records the date of item 0 in rdate. Pull-to-refresh then sends rdate (task 1)
 * and prepends the reversed new items to lists1, falling back to a full load while rdate is null.
 * Load-more only ends its animation. checkTaskResult treats a null, exception or "[]" result as a
 * failure and shows a no-network or no-new-data toast.
 */
package com.melveza.kios.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.fragment.adapter.RearingInfoAdapter;
import com.melveza.kios.fragment.entity.KnowInfoMessageModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.push.BaiduUtils;
import com.melveza.kios.utils.XListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KnowActivity extends ActivityBase implements XListView.IXListViewListener {
    private Button backButton;
    public String id;
    private XListView infoListView;
    private RearingInfoAdapter adapter;
    private String day;
    /**
     * Null until the first successful load; onRefresh uses it to choose between an incremental
     * fetch and a full fetch.
     */
    public String rdate = null;
    private List<KnowInfoMessageModel> lists;
    /**
     * Accumulates every batch so that refreshes can prepend to what is already shown.
     */
    private List<KnowInfoMessageModel> lists1;
    private List<KnowInfoMessageModel> lists2;
    public int pushFlag = 0;
    String message_id;
    private TextView title;

    @Override
    protected int setContentViewResId() {
        return R.layout.activity_know;
    }

    @Override
    protected void findWigetAndListener() {
        title = (TextView) getViewById(R.id.title);
        backButton = (Button) findViewById(R.id.back);//返回
        backButton.setOnClickListener(this);
        infoListView = (XListView) findViewById(R.id.listView);//list列表
    }

    @Override
    protected void initData() {
        // Only a pushFlag of 1 takes the push branch below; any other value reads id and title
        // from the intent extras.
        pushFlag = getIntent().getExtras() == null ? BaiduUtils.id : 0;
        /*
         *  判断是否是从推送过来的信息,
         *  是的话id就是推送封装好的信息的
         *  id
         */
        message_id = BaiduUtils.Message_id;
        lists = new ArrayList<KnowInfoMessageModel>();
        lists1 = new ArrayList<KnowInfoMessageModel>();
        lists2 = new ArrayList<KnowInfoMessageModel>();
        adapter = new RearingInfoAdapter(this, lists);
        infoListView.setAdapter(adapter);
        // 上拉加载效果
        infoListView.setPullLoadEnable(true);
        /**
         * 设置刷新时间
         */
        day = AppTools.getTime("HH:mm:ss");
        infoListView.setRefreshTime(day);
        //上拉刷新，下拉加载监听
        infoListView.setXListViewListener(this);
        // Both branches load the same way and differ only in where id comes from.
        if (pushFlag == 1) {
            id = message_id;
            taskGetdata();
        } else {
            id = String.valueOf(getIntent().getExtras().get("id"));
            taskGetdata();
        }
        title.setText(pushFlag == 1 ? BaiduUtils.title : String.valueOf(getIntent().getExtras().get("title")));
    }

    //获取数据
    @SuppressWarnings("unchecked")
    public void taskGetdata() {
        // The catalog is fixed at 2, and only catalog_id varies.
        String url = "http://app.service.example/api/ParentingKnowledge?catalog=2&catalog_id=" + id;
        RequestTask task = new RequestTask(this);
        task.setId(0);
        addTask(task);
        // The inherited flag is set for the full load only; taskGetdata1 leaves it unset.
        progressDialogFlag = true;
        task.execute(url, new TypeToken<List<KnowInfoMessageModel>>() {
        });
    }

    @SuppressWarnings("unchecked")
    public void taskGetdata1() {
        // Only spaces are escaped, so a date "A B" is sent as "A%20B".
        String rdate1 = rdate.replace(" ", "%20");
        String url = "http://app.service.example/api/ParentingKnowledge?catalog=2&catalog_id=" + id + "&refresh_date=" + rdate1;
        RequestTask task = new RequestTask(this);
        task.setId(1);
        addTask(task);
        task.execute(url, new TypeToken<List<KnowInfoMessageModel>>() {
        });

    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result) {
        super.onPostExecute(task, result);
        // 判断网络返回结果
        if (!checkTaskResult(result)) {
            // The refresh and load animations are stopped even when the request fails.
            onLoad();
        } else {
            switch (task.getId()) {
                case 0:
                    onLoad();
                    lists.clear();
                    lists = (List<KnowInfoMessageModel>) result[0];
                    // After reversal, index 0 holds the last item the server sent, and its date
                    // becomes rdate.
                    Collections.reverse(lists);// 反转list
                    lists1.addAll(lists);
                    rdate = lists.get(0).getDate();// 记录第一条数据的时间，刷新时使用
                    adapter.setData(lists);
                    adapter.notifyDataSetChanged();
                    // Selecting the last index scrolls the list to its end.
                    infoListView.setSelection(lists.size());
                    // 禁用上拉加载
                    infoListView.setPullLoadEnable(false);
                    break;
                case 1:
                    onLoad();
                    lists.clear();
                    lists = (List<KnowInfoMessageModel>) result[0];
                    Collections.reverse(lists);
                    // The new batch goes in front: lists1 [c,d] with reversed batch [a,b] becomes
                    // [a,b,c,d], and rdate is then taken from a.
                    lists1.addAll(0, lists);
                    rdate = lists1.get(0).getDate();
                    adapter.setData(lists1);
                    adapter.notifyDataSetChanged();
                    // The selection index equals the size of the new batch.
                    infoListView.setSelection(lists.size());
                    infoListView.setPullLoadEnable(false);
                    break;
                case 3:
                    // A non-null result for task id 3 triggers a full reload.
                    if (result[0] != null) {
                        taskGetdata();
                    }
                    break;
            }

        }
    }

    //检查结果
    @Override
    public boolean checkTaskResult(Object[] result) {
        boolean valid = false;
        // The "[]" comparison catches an empty JSON array that parsed successfully.
        if (result == null || result[0] == null || result[0] instanceof Exception || result[0].toString().equals("[]")) {
            // The toast tells apart no network from a connected request that returned nothing.
            if (!AppTools.netWorkJuder()) {
                Toast.makeText(KnowActivity.this, "网络不给力啊！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(KnowActivity.this, "当前没有新数据...", Toast.LENGTH_SHORT).show();
            }
            return valid;
        }
        valid = true;
        return valid;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    // 关闭加载动画
    private void onLoad() {
        infoListView.stopRefresh();
        infoListView.stopLoadMore();
        day = AppTools.getTime("HH:mm:ss");
        infoListView.setRefreshTime(day);
    }

    /**
     * Bound to the looper of the thread that constructs the activity; handleMessage reads msg.what
     * and acts on nothing.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }

    };

    @Override
    public void onRefresh() {
        // A delay of 0 queues the work, so it runs after the current listener callback returns.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Once rdate is set, a refresh asks only for items newer than that date.
                if (rdate != null) {
                    taskGetdata1();
                } else {
                    taskGetdata();
                }

            }
        }, 0);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // No data is requested; load-more just ends its animation.
                infoListView.stopLoadMore();
            }
        }, 0);
    }
}
