/*
 * Hosts two teacher pages, attendance and comments, in one container and switches between them by
 * hiding one and showing the other. The two tab buttons swap a highlight background and call
 * setTabSelection. What commit does depends on which page is visible. On attendance it offers
 * three choices through SelectMixModeDialog, and mHandler sends the chosen id as a local
 * "com.attendance.register" broadcast. On comments it sends a local "com.comment.register"
 * broadcast with no extras.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;

import com.melveza.kios.R;
import com.melveza.kios.fragment.entity.ClassInfoModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.utils.SelectMixModeDialog;

import java.util.ArrayList;
import java.util.List;

public class MainExamineTeacherActivity extends ActivityBase {

    public FragmentManager fragmentManager;
    public MainTeacherAttendanceFragment attendanceFragment;
    private MainTeacherAttendanceCommentFragment commentFragment;

    private Button backButton;
    private Button signleButton;
    private Button chartsButton;
    private Button commitButton;

    @Override
    protected int setContentViewResId() {
        return R.layout.main_examine_layout;
    }

    @Override
    protected void findWigetAndListener() {
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        signleButton = (Button) findViewById(R.id.signle);
        signleButton.setOnClickListener(this);
        chartsButton = (Button) findViewById(R.id.charts);
        chartsButton.setOnClickListener(this);
        commitButton = (Button) findViewById(R.id.commit);
        commitButton.setOnClickListener(this);
        // The initial highlight matches tab 0, which initData shows.
        signleButton.setBackgroundResource(R.drawable.w360h96);
        chartsButton.setBackgroundResource(R.color.transparent);
    }

    @Override
    protected void initData() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        attendanceFragment = new MainTeacherAttendanceFragment();
        // Both fragments are added to R.id.content in one transaction and stay attached.
        // setTabSelection then hides both and shows only the attendance page, so switching tabs
        // never removes or recreates them.
        transaction.add(R.id.content, attendanceFragment);
        commentFragment = new MainTeacherAttendanceCommentFragment();
        transaction.add(R.id.content, commentFragment);
        transaction.commit();
        setTabSelection(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // isVisible decides which tab is current; if neither fragment counts as visible,
                // commit does nothing.
                if (attendanceFragment.isVisible()) {
                    List<ClassInfoModel> lists = new ArrayList<ClassInfoModel>();
                    ClassInfoModel infoModel = new ClassInfoModel();
                    // The ids "am", "pm" and "0" go out unchanged as the broadcast's "id" extra;
                    // their labels mean arriving at school, leaving school and reset.
                    infoModel.setClass_id("am");
                    infoModel.setClass_name("到校");
                    ClassInfoModel infoModel2 = new ClassInfoModel();
                    infoModel2.setClass_id("pm");
                    infoModel2.setClass_name("离校");
                    ClassInfoModel infoModel3 = new ClassInfoModel();
                    infoModel3.setClass_id("0");
                    infoModel3.setClass_name("重置");
                    lists.add(infoModel);
                    lists.add(infoModel2);
                    lists.add(infoModel3);
                    new SelectMixModeDialog(this, lists, mHandler, "请选择").show();
                } else if (commentFragment.isVisible()) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.comment.register"));
                }
                break;
            case R.id.signle:
                signleButton.setBackgroundResource(R.drawable.w360h96);
                chartsButton.setBackgroundResource(R.color.transparent);
                setTabSelection(0);
                break;
            case R.id.charts:
                signleButton.setBackgroundResource(R.color.transparent);
                chartsButton.setBackgroundResource(R.drawable.w360h96);
                setTabSelection(1);
                break;
            default:
                break;
        }
    }

    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // attendance mode chosen in SelectMixModeDialog
                case 4368:
                    ClassInfoModel model = (ClassInfoModel) msg.obj;
                    // LocalBroadcastManager delivers only within this app's process, to receivers
                    // registered for this action.
                    Intent intent = new Intent("com.attendance.register");
                    intent.putExtra("id", model.getClass_id());
                    LocalBroadcastManager.getInstance(MainExamineTeacherActivity.this).sendBroadcast(intent);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Index 0 shows attendance and 1 shows comments; any other index leaves both hidden. Each call
     * commits its own transaction.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:

                if (attendanceFragment != null) {
                    transaction.show(attendanceFragment);
                }

                break;
            case 1:

                if (commentFragment != null) {
                    transaction.show(commentFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * The null checks let this run before the fragments exist. It only queues hide operations, and
     * the caller commits them.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (attendanceFragment != null) {
            transaction.hide(attendanceFragment);
        }
        if (commentFragment != null) {
            transaction.hide(commentFragment);
        }
    }
}
