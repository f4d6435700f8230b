/*
 * Shows the logged-in user's assessments for one of two terms. initData starts with term "1" and
 * calls getInfo, whose response (task id 8) fills the list. The term label opens
 * SelectMixModeDialog with two fixed entries, and the choice arrives as message 4368, which
 * triggers a reload. Both the on-screen back button and the hardware back key open MainActivity,
 * cancel running tasks and finish.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.ExameAdapter;
import com.melveza.kios.fragment.entity.ClassInfoModel;
import com.melveza.kios.fragment.entity.ExaminModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.MyListView;
import com.melveza.kios.login.MainActivity;
import com.melveza.kios.utils.SelectMixModeDialog;

import java.util.ArrayList;
import java.util.List;

public class MainExamineActivity extends ActivityBase {

    private Button backButton;
    private MyListView listView;
    private ExameAdapter adapter;
    private List<ExaminModel> listsExaminModels;
    private TextView grade_name;
    private TextView comments;
    /**
     * Term id sent as term_id; "1" matches the first-term entry offered in the picker.
     */
    private String termId = "1";

    @Override
    protected int setContentViewResId() {
        return R.layout.main_examine_school_layout;
    }

    @Override
    protected void findWigetAndListener() {
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        listView = (MyListView) getViewById(R.id.listview);
        comments = (TextView) findViewById(R.id.comments);
        grade_name = (TextView) findViewById(R.id.grade_name);
        grade_name.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        grade_name.setText("第一学期");
        listsExaminModels = new ArrayList<ExaminModel>();
        adapter = new ExameAdapter(this, listsExaminModels);
        listView.setAdapter(adapter);
        getInfo(termId);
    }

    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // term chosen in SelectMixModeDialog
                case 4368:
                    ClassInfoModel info = (ClassInfoModel) msg.obj;
                    grade_name.setText(info.getClass_name());
                    termId = info.getClass_id();
                    getInfo(termId);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    public void getInfo(String term_id) {
        // The user's id is sent as student_id. Only one request type exists here, so onPostExecute
        // does not check the task id.
        String url = "http://app.example/api/Assessment?student_id=" + ScmApplication.user.getId() + "&term_id=" + term_id;
        RequestTask task = new RequestTask(this);
        task.setId(8);
        addTask(task);
        progressDialogFlag = true;
        task.execute(url, new TypeToken<List<ExaminModel>>() {
        });
    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result) {
        super.onPostExecute(task, result);
        if (checkTaskResult(result)) {
            listsExaminModels.clear();
            listsExaminModels = (List<ExaminModel>) result[0];
            if (listsExaminModels.size() > 0) {
                // The last element of the response is not an assessment row. Its rank text fills
                // the comments view, and it is removed before the rest goes to the adapter.
                // Example: four items give three rows, with the fourth item's rank as the comment.
                comments.setText(listsExaminModels.get(listsExaminModels.size() - 1).getRank());
                listsExaminModels.remove(listsExaminModels.size() - 1);
                adapter.setData(listsExaminModels);
                adapter.notifyDataSetChanged();
            } else {
                // With an empty response the comment is cleared, and the adapter is only notified,
                // not given new data.
                comments.setText("");
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                Intent i = new Intent();
                i.setClass(this, MainActivity.class);
                startActivity(i);
                cancelAllTasks();
                finish();
                break;
            case R.id.grade_name:
                // ClassInfoModel is reused for terms: class_id holds the term id ("1" or "2") and
                // class_name holds the label. The handler copies these into termId and grade_name.
                List<ClassInfoModel> lists = new ArrayList<ClassInfoModel>();
                ClassInfoModel infoModel1 = new ClassInfoModel();
                infoModel1.setClass_name("第一学期");
                infoModel1.setClass_id("1");
                ClassInfoModel infoModel2 = new ClassInfoModel();
                infoModel2.setClass_name("第二学期");
                infoModel2.setClass_id("2");
                lists.add(infoModel1);
                lists.add(infoModel2);
                new SelectMixModeDialog(this, lists, mHandler, "请选择").show();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean flag = false;
        // Only a back key-down is handled here, and it returns false without reaching super; other
        // keys and all key-up events go to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    Intent i = new Intent();
                    i.setClass(this, MainActivity.class);
                    startActivity(i);
                    cancelAllTasks();
                    finish();
                    break;
                default:
                    flag = super.dispatchKeyEvent(event);
                    break;
            }
        } else {
            flag = super.dispatchKeyEvent(event);
        }
        return flag;
    }
}
