/*
 * Shows the pickup list for one weekday; the whole week is loaded once, and switching days uses
 * that data without a new request. initData first calls getWeekDay, which sets mWayNum from the
 * calendar, then fetches the week as request 14. onPostExecute shows the entry at index mWayNum -
 * 1. Tapping the weekday label opens a chooser, and the pick comes back through mHandler, which
 * updates mWayNum and rebinds the adapter.
 */
package com.melveza.kios.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.MoreSafeListAdapter;
import com.melveza.kios.fragment.entity.ClassInfoModel;
import com.melveza.kios.fragment.entity.SafeAllModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.utils.SelectMixModeDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 
 * 安全接送
 * 
 * 
 */
public class MainMoreSafeActivity extends ActivityBase {

    private Button backButton;
    private TextView weekend;
    private ListView listView;
    private MoreSafeListAdapter adapter;
    /**
     * Server list indexed by day number minus one, Sunday first, matching Calendar's numbering.
     */
    private List<SafeAllModel> lists;

    private String mWay;

    /**
     * Day number as Calendar counts it, 1 for Sunday through 7 for Saturday, used as index + 1
     * into lists.
     */
    private int mWayNum;

    @Override
    protected int setContentViewResId() {
        return R.layout.main_more_save_layout;
    }

    @Override
    protected void findWigetAndListener() {
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        weekend = getViewById(R.id.weekend);
        weekend.setOnClickListener(this);
        listView = getViewById(R.id.listview);
    }

    @Override
    protected void initData() {
        // getWeekDay must run first, because it sets the mWayNum that onPostExecute uses to pick
        // today's entry.
        weekend.setText(getWeekDay());
        lists = new ArrayList<SafeAllModel>();
        taskGetInfoList();
    }

    private void taskGetInfoList() {
        String url = "http://api.kindergarten.example/api/SecurityShuttle?" + "user_id=" + ScmApplication.user.getId() + "&rank_name="
                + ScmApplication.user.getRank_name();

        RequestTask requestTask = new RequestTask(this);
        requestTask.setId(14);
        addTask(requestTask);
        progressDialogFlag = true;
        requestTask.execute(url, new TypeToken<List<SafeAllModel>>() {
        });
    }

    @SuppressWarnings({ "unchecked" })
    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result) {
        super.onPostExecute(task, result);

        if (checkTaskResult(result)) {
            switch (task.getId()) {
                case 14:
                    lists = (List<SafeAllModel>) result[0];
                    // On a Wednesday mWayNum is 4, so the adapter gets lists.get(3).
                    adapter = new MoreSafeListAdapter(this, lists.get(mWayNum - 1));
                    listView.setAdapter(adapter);
                    break;

                default:
                    break;
            }
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 选择星期后的回调
                case 4368:
                    // class_id carries the Calendar day number, so parsing it gives the new
                    // mWayNum directly.
                    ClassInfoModel model = (ClassInfoModel) msg.obj;
                    weekend.setText(model.getClass_name());
                    mWayNum = Integer.parseInt(model.getClass_id());
                    // If lists is empty, only the label changes and the shown list is left as it
                    // was.
                    if (lists.size() <= 0) {
                        return;
                    } else {
                        if (lists.get(mWayNum - 1) == null) {
                            return;
                        }

                        adapter.setData(lists.get(mWayNum - 1));
                        adapter.notifyDataSetChanged();
                    }

                    break;

            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.weekend:
                // Local list of dialog choices, separate from the lists field. Ids follow Calendar
                // numbering and the order starts at Sunday, so position mWayNum - 1 is the current
                // day, which is passed as the dialog's preselected index.
                List<ClassInfoModel> lists = new ArrayList<>();
                ClassInfoModel monday = new ClassInfoModel();
                monday.setClass_name("星期一");
                monday.setClass_id("2");

                ClassInfoModel tuesday = new ClassInfoModel();
                tuesday.setClass_name("星期二");
                tuesday.setClass_id("3");

                ClassInfoModel wednesday = new ClassInfoModel();
                wednesday.setClass_name("星期三");
                wednesday.setClass_id("4");

                ClassInfoModel thursday = new ClassInfoModel();
                thursday.setClass_name("星期四");
                thursday.setClass_id("5");

                ClassInfoModel friday = new ClassInfoModel();
                friday.setClass_name("星期五");
                friday.setClass_id("6");

                ClassInfoModel saturday = new ClassInfoModel();
                saturday.setClass_name("星期六");
                saturday.setClass_id("7");

                ClassInfoModel sunday = new ClassInfoModel();
                sunday.setClass_name("星期日");
                sunday.setClass_id("1");

                lists.add(sunday);
                lists.add(monday);
                lists.add(tuesday);
                lists.add(wednesday);
                lists.add(thursday);
                lists.add(friday);
                lists.add(saturday);

                new SelectMixModeDialog(MainMoreSafeActivity.this, lists, mHandler, "请选择", mWayNum - 1).show();
                break;
        }
    }

    public String getWeekDay() {

        final Calendar c = Calendar.getInstance();
        // The day is computed in GMT+8 whatever the device's zone, so near midnight it can differ
        // from the device's local date.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Maps DAY_OF_WEEK 1–7 to its label and stores the same number in mWayNum; for example, 1
        // gives the Sunday label and mWayNum 1.
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay)) {
            mWay = "星期日";
            mWayNum = 1;
        } else if ("2".equals(mWay)) {
            mWay = "星期一";
            mWayNum = 2;
        } else if ("3".equals(mWay)) {
            mWay = "星期二";
            mWayNum = 3;
        } else if ("4".equals(mWay)) {
            mWay = "星期三";
            mWayNum = 4;
        } else if ("5".equals(mWay)) {
            mWay = "星期四";
            mWayNum = 5;
        } else if ("6".equals(mWay)) {
            mWay = "星期五";
            mWayNum = 6;
        } else if ("7".equals(mWay)) {
            mWay = "星期六";
            mWayNum = 7;
        }
        return mWay;
    }
}
