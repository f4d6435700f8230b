/*
 * Shows the current user's contact list, requested as task 25 from initData, every onResume and
 * every swipe refresh. Each successful result becomes the adapter's data and is converted into
 * RongIM UserInfo objects stored as friends in DemoContext. Tapping a row opens a RongIM private
 * chat with that contact, and the charts view opens RongIM's conversation list. The unread-count
 * text is copied from Main1Activity when data is initialised.
 */
package com.melveza.kios.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.CommunicationAdapter;
import com.melveza.kios.fragment.entity.ComunityModel;
import com.melveza.kios.framework.FragmentBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.login.Main1Activity;
import com.melveza.kios.rongyun.im.DemoContext;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

public class Main1CommunicationFragment extends FragmentBase
        implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private ListView listView;
    private Button signleButton;
    private RelativeLayout chartsButton;
    private ArrayList<ComunityModel> comunityModels;
    private CommunicationAdapter adapter;
    /**
     * Static, so every instance shares it; it is reassigned in findWigetAndListener.
     */
    public static TextView infocountsTextView;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Set by onRefresh and cleared by the next successful result of task 25.
     */
    private boolean refreshFlag;
    Handler mHandler;

    @Override
    protected int setContentViewResId() {
        return R.layout.main_communication_teacher_layout;
    }

    @Override
    protected void findWigetAndListener() {
        infocountsTextView = (TextView) getViewById(R.id.infocounts);
        listView = (ListView) getViewById(R.id.listview);//列表加载view
        listView.setOnItemClickListener(this);
        signleButton = (Button) getViewById(R.id.signle);//聊天界面
        signleButton.setOnClickListener(this);
        chartsButton = (RelativeLayout) getViewById(R.id.charts);//对话界面
        chartsButton.setOnClickListener(this);
        swipeLayout = (SwipeRefreshLayout) getViewById(R.id.swipe_container);//向下滑动刷新控件
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorScheme(
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light, android.R.color.white);
    }

    @Override
    protected void initData() {
        //未读数量
        infocountsTextView.setText(Main1Activity.countTextView.getText());
        mHandler = new Handler();
        comunityModels = new ArrayList<ComunityModel>();
        adapter = new CommunicationAdapter(getActivity(), comunityModels);
        listView.setAdapter(adapter);
        getInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on each resume, so the list and friend list are rebuilt every time the
        // fragment returns to the foreground.
        getInfo();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        if (imm.isActive()) {
            // 如果开启，则隐藏软键盘
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    public void getInfo() {
        // The rank name is URI-encoded, while the user id is appended as it is.
        String url = "http://app.service.example/api/GetComunicationList?"
                + "&user_id=" + ScmApplication.user.getId()
                + "&rank_name=" + Uri.encode(ScmApplication.user.getRank_name())
                + "&para=para";
        RequestTask task = new RequestTask(this);
        task.setId(25);
        addTask(task);
        progressDialogFlag = true;
        task.execute(url, new TypeToken<ArrayList<ComunityModel>>() {
        });
    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result) {
        super.onPostExecute(task, result);
        // On failure the spinner stops and the previous list stays on screen.
        if (!checkTaskResult(result)) {
            swipeLayout.setRefreshing(false);
            return;
        }
        switch (task.getId()) {
            case 25:
                swipeLayout.setRefreshing(false);
                if (refreshFlag) {
                    // The old list object is emptied before the field is pointed at the result
                    // list.
                    comunityModels.clear();
                    refreshFlag = false;
                }
                comunityModels = (ArrayList<ComunityModel>) result[0];
                adapter.setData(comunityModels);
                adapter.notifyDataSetChanged();
                // The cast holds because getFriends returns an ArrayList for any non-null input.
                ArrayList<RongIMClient.UserInfo> friends = (ArrayList<RongIMClient.UserInfo>) getFriends(comunityModels);
                DemoContext.getInstance().setFriends(friends);
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshFlag = true;
        getInfo();
    }


    /**
     * Null input gives null; otherwise it returns one UserInfo per model, built from its id, name
     * and image in list order, and an empty input gives an empty list.
     */
    public List<RongIMClient.UserInfo> getFriends(ArrayList<ComunityModel> users) {
        ArrayList<RongIMClient.UserInfo> friends = null;

        if (users == null) {
            return null;

        } else {
            friends = new ArrayList<RongIMClient.UserInfo>();
            for (ComunityModel user : users) {
                RongIMClient.UserInfo fc = new RongIMClient.UserInfo(user.getId(), user.getName(), user.getImage());

                friends.add(fc);

            }

        }
        return friends;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signle:
                // Only the two backgrounds change; no screen is opened.
                signleButton.setBackgroundResource(R.drawable.w360h96);
                chartsButton.setBackgroundResource(R.color.transparent);
                break;
            case R.id.charts:
                // The conversation list opens only when RongIM returns an instance.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startConversationList(getActivity());
                }
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row index is applied to comunityModels, the same list the adapter was last given.
        String userid = comunityModels.get(position).getId();
        String userName = comunityModels.get(position).getName();
        // Any exception from startPrivateChat is swallowed, so the tap then does nothing.
        try {
            RongIM.getInstance().startPrivateChat(getActivity(), userid, userName);
        } catch (Exception e) {
            return;
        }
    }
}
