/*
 * Lets a teacher give each student of a chosen class an integer score and posts the nonzero scores
 * to the server. The student list is fetched as task 10 whenever the class changes. Scores live in
 * MyCommentsAdapter's static map keyed by row index, and the rating bar and the select-all button
 * overwrite that map for every row. Sending is not started here directly: a local broadcast with
 * action "com.comment.register" calls commitData, which builds the JSON and posts it as task 22.
 * The receiver is registered in initData and unregistered in onDestroyView.
 */
package com.melveza.kios.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.MyCommentsAdapter;
import com.melveza.kios.fragment.entity.ClassInfoModel;
import com.melveza.kios.fragment.entity.ComunityModel;
import com.melveza.kios.fragment.entity.TransTeacherAttandenceModel;
import com.melveza.kios.framework.FragmentBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.JsonUtil;
import com.melveza.kios.utils.SelectMixModeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师评论
 */
public class MainTeacherAttendanceCommentFragment extends FragmentBase implements AdapterView.OnItemClickListener {
    private List<ComunityModel> comunityModels;
    private ListView listview;
    private MyCommentsAdapter mAdapter;
    public RatingBar ratingBar;
    private String classId;
    private TextView classname;
    /**
     * Selects how the rating bar acts: 0 copies its value to every row, and 1 or any other value
     * does nothing.
     */
    public int flag;
    @Override
    protected int setContentViewResId() {
        return R.layout.main_teacher_attendance_comments;
    }


    @Override
    protected void findWigetAndListener() {
        ratingBar=getViewById(R.id.app_ratingbar);
        listview = (ListView) getViewById(R.id.listview);
        listview.setOnItemClickListener(this);
        classname=getViewById(R.id.classname);
        classname.setOnClickListener(this);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is truncated to an int, so 3.5 stars stores 3 for every row. The loop
                // runs only when students are loaded.
                if(flag==0) {
                    if (comunityModels != null && comunityModels.size() > 0) {
                        for (int i = 0; i < comunityModels.size(); i++) {//将每一项设为当前评分
                            MyCommentsAdapter.getIsSelected().put(i, (int)ratingBar.getRating());
                        }
                        dataChanged();//刷新listview的显示
                    }
                }else if(flag==1){

                }
            }
        });
    }

    @Override
    protected void initData() {
        comunityModels = new ArrayList<>();
        // The adapter receives the bar's starting rating, truncated to an int.
        mAdapter = new MyCommentsAdapter(comunityModels, this,(int)ratingBar.getRating());
        listview.setAdapter(mAdapter);
        // Defaults to the first of the user's classes. With no classes, classId stays null and no
        // list is requested.
        if (ScmApplication.user.getClass_ids() != null && ScmApplication.user.getClass_ids().size() > 0) {
            classId =ScmApplication.user.getClass_ids().get(0).getClass_id();
            classname.setText(ScmApplication.user.getClass_ids().get(0).getClass_name());
        }
        if (!TextUtils.isEmpty(classId)) {
            getInfo();
        }

        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app with
        // that action reach commitData.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.comment.register");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiveBroadCast, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiveBroadCast);
    }

    public void getInfo() {
        String url = "http://app.campus-api.example/api/FriendList" + "?class_id=" + classId;
        RequestTask rt = new RequestTask(this);
        rt.setId(10);
        addTask(rt);
        progressDialogFlag = true;
        rt.execute(url, new TypeToken<List<ComunityModel>>() {
        });
    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result) {
        super.onPostExecute(task, result);
        if (!checkTaskResult(result)) {
            return;
        }
        switch (task.getId()) {
            case 10:
                comunityModels.clear();
                // The reply replaces the list object, and the adapter is handed the new one
                // through setData.
                comunityModels = (ArrayList<ComunityModel>) result[0];
                mAdapter.setData(comunityModels);
                mAdapter.notifyDataSetChanged();
                break;
            case 22:
                if (result[0] != null) {
                    // The server's reply string is shown as the number of students saved.
                    Toast.makeText(getActivity(), "提交" + (String) result[0] + "人成功！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private void dataChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public void sendInfo(String json) {
        String url = "http://app.campus-api.example/api/PostPerformance";
        RequestTask rt = new RequestTask(this);
        rt.setId(22);
        addTask(rt);
        progressDialogFlag = true;
        // The JSON body and an empty string are passed as extra arguments, and the response is
        // parsed as a String.
        rt.execute(url, new TypeToken<String>() {
        }, json, "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.classname:
                if (ScmApplication.user.getClass_ids() != null && ScmApplication.user.getClass_ids().size() > 0) {
                    new SelectMixModeDialog(getActivity(), ScmApplication.user.getClass_ids(), mHandler, "请选择").show();
                }
                break;
            case R.id.bt_selectall:
                // Sets the maximum score, 5, for every loaded row.
                for (int i = 0; i < comunityModels.size(); i++) {//将所有项设为5分
                    MyCommentsAdapter.getIsSelected().put(i, 5);
                }
                dataChanged();//刷新listview的显示
                break;
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4368: // 班级选择完成
                    ClassInfoModel model = (ClassInfoModel) msg.obj;
                    classname.setText(model.getClass_name());
                    classId=model.getClass_id();
                    getInfo();
                    break;
                default:
                    break;
            }
        }

    };


    private void commitData() {
        List<TransTeacherAttandenceModel> list = new ArrayList<>();
        for (int i = 0; i < comunityModels.size(); i++) {
            // Only rows with a nonzero score are sent. Each index must have an entry in the map,
            // since the Integer is unboxed for this comparison.
            if(MyCommentsAdapter.getIsSelected().get(i)!=0){
                TransTeacherAttandenceModel model = new TransTeacherAttandenceModel();
                model.setStudent_id(comunityModels.get(i).getId().toString());
                // The score is sent as its decimal string, so 4 becomes "4".
                model.setPerformance(String.valueOf(MyCommentsAdapter.getIsSelected().get(i)));
                list.add(model);
            }
        }
        // Nothing is posted when no row has a score.
        if (list != null && list.size() > 0) {
            sendInfo(JsonUtil.getGsonInstance().toJson(list));
        }
    }

    private ReceiveBroadCast receiveBroadCast;

    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the registered action triggers commitData.
            if (intent.getAction().equals("com.comment.register")) {
                commitData();
            }
        }
    }


}
