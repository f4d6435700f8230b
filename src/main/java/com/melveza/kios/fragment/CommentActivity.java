/*
 * Shows the comments of one share passed in the launching intent and lets the user post a plain
 * comment or a reply to an existing comment. The send button's listener is swapped at run time:
 * tapping a list row installs an AreaListener holding that row's index, and tapping the text box
 * reinstalls one holding -1. Sending posts the comment as JSON (task id 3) and then refetches the
 * share (task id 2). onPostExecute replaces bean and the adapter's data with the refetched share,
 * or shows a toast for the outcome of the post.
 */
package com.melveza.kios.fragment;

import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.CommentsAdapter;
import com.melveza.kios.fragment.entity.Comments;
import com.melveza.kios.fragment.entity.SComments;
import com.melveza.kios.fragment.entity.ShareModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends ActivityBase implements AdapterView.OnItemClickListener, Task.TaskListener {
    private Button backButton;
    private Button button;               //发送评论
    private EditText editText;
    private ArrayList<Comments> lists;
    private CommentsAdapter adapter;
    /**
     * Rebuilt from scratch on every send, so no field carries over from an earlier comment.
     */
    private SComments sComments;
    private ShareModel bean;
    /**
     * Static, so it is shared across instances and outlives the activity; it is assigned only when
     * a refetch returns a non-empty list.
     */
    public static List<ShareModel> updatedShares;
    /**
     * Copied from the "position" intent extra in initData; AreaListener has its own position field
     * that shadows this one inside the listener.
     */
    public static int position;
    /**
     * Created lazily by addTask and appended to on every request this screen starts.
     */
    private ArrayList<Task<?, ?>> m_tasks;
    private InputMethodManager inputMethodManager;
    private ListView listView;

    @Override
    protected int setContentViewResId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void findWigetAndListener() {
        listView = (ListView) findViewById(R.id.chat_list);//List列表
        editText = (EditText) findViewById(R.id.chat_bottom_edittext);//输入内容
        button = (Button) findViewById(R.id.chat_bottom_sendbutton);//回复
        backButton = (Button) findViewById(R.id.back);
        listView.setOnItemClickListener(this);
        // The send button starts in plain-comment mode (-1); the two-argument constructor leaves
        // button null, which the send case never reads.
        button.setOnClickListener(new AreaListener(-1, editText));
        //点击输入框时，发送按钮恢复为普通评论
        editText.setOnClickListener(new AreaListener(0, editText, button));
        // The back case only calls finish, so it needs neither the text box nor the button.
        backButton.setOnClickListener(new AreaListener(0, null, null));
    }

    @Override
    protected void initData() {
        lists = new ArrayList<Comments>();
        // The adapter starts on an empty list, and setData below swaps in the share's own
        // comments.
        adapter = new CommentsAdapter(this, lists);
        listView.setAdapter(adapter);
        // getExtras() must be non-null and "url1" must hold a ShareModel, or this line throws.
        bean = (ShareModel) getIntent().getExtras().get("url1");
        // The cast unboxes an Integer, so a missing "position" extra throws NullPointerException.
        position = (int) getIntent().getExtras().get("position");
        adapter.setData(bean.getCommentList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    //发送评论
    class AreaListener implements View.OnClickListener {
        /**
         * -1 means a plain comment; any other value is an index into bean's comment list that
         * picks the comment being replied to.
         */
        private int position;
        private EditText editText;
        private Button button;

        public AreaListener(int position, EditText editText, Button button) {
            this.position = position;
            this.editText = editText;
            this.button = button;
        }

        public AreaListener(int position, EditText editText) {
            this.position = position;
            this.editText = editText;
        }

        @Override
        public void onClick(View v) {
            // The switch on the clicked view's id lets one listener class serve the back button,
            // the send button and the text box.
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.chat_bottom_sendbutton:
                    listView.setSelection(bean.getCommentList().size());
                    sComments = new SComments();
                    sComments.setUser_id(ScmApplication.user.getId());
                    sComments.setRank_name(ScmApplication.user.getRank_name());
                    sComments.setShare_id(bean.getId());
                    sComments.setShare_comment(editText.getText().toString().trim());
                    // For example, position 2 sends the sender id and rank name of the third
                    // comment as the receiver, while -1 sends empty strings.
                    if (position == -1) {
                        sComments.setReceiverUser_id("");
                        sComments.setReceiverRank_name("");
                    } else {
                        // The index is resolved against the current bean, which a refetch may
                        // already have replaced.
                        sComments.setReceiverUser_id(bean.getCommentList().get(position).getSend_user_id());
                        sComments.setReceiverRank_name(bean.getCommentList().get(position).getSend_user_rank_name());
                    }
                    // The post and the refetch are started back to back as separate tasks, and
                    // each result is handled on its own in onPostExecute.
                    sendInfoReset2(JsonUtil.getGsonInstance().toJson(sComments));
                    // The "classId" extra and the fixed type "single" select the one share
                    // identified by bean's id.
                    taskGetInfo1((String) (getIntent().getExtras().get("classId")), "single", bean.getId());
                    editText.setText("");
                    // Clearing the hint removes the reply prompt that onItemClick set.
                    editText.setHint("");
                    editText.clearFocus();
                    inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
                    // toggleSoftInput switches the keyboard's current state rather than forcing it
                    // hidden.
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                case R.id.chat_bottom_edittext:
                    // The button used here is the one passed to the three-argument constructor, so
                    // the send button returns to plain-comment mode.
                    button.setOnClickListener(new AreaListener(-1, editText));
                    break;
            }
        }
    }

    // 回复别人（弹出输入法）
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row index is used directly as an index into bean's comment list, for both the hint
        // and the reply target installed below.
        editText.requestFocus();
        editText.setHint("回复" + bean.getCommentList().get(position).getSend_user_name() + ":");
        inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        button.setOnClickListener(new AreaListener(position, editText));
    }

    /**
     * Id 3 routes the server's reply to the success and failure toasts in onPostExecute.
     */
    private void sendInfoReset2(String json) {
        String url = "http://app.service.example/api/ShareComment";
        RequestTask task = new RequestTask(this);
        task.setId(3);
        addTask(task);
        task.execute(url, new TypeToken<String>() {
        }, json, "");
    }

    /**
     * 获取某个分享和评论
     */
    private void taskGetInfo1(String classId, String type, String share_id) {
        String url = "http://app.service.example/api/GetShareInfo?type=" + type
                + "&class_id=" + classId
                + "&user_id=" + ScmApplication.user.getId()
                + "&rank_name=" + ScmApplication.user.getRank_name()
                + "&share_id=" + share_id;
        RequestTask task = new RequestTask(this);
        task.setId(2);
        addTask(task);
        // The inherited flag is set before the refetch starts; the comment post does not set it.
        progressDialogFlag = true;
        task.execute(url, new TypeToken<List<ShareModel>>() {
        });
    }

    @Override
    public void onPreExecute(Task<?, ?> task) {

    }

    //获取数据后处理
    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result) {
        switch (task.getId()) {
            case 2:
                // Any failed or empty result leaves the current list unchanged; otherwise the
                // first element is treated as the refreshed share.
                if (!checkTaskResult(result) || ((List<ShareModel>) result[0]).isEmpty()) {
                    break;
                }
                updatedShares = (List<ShareModel>) result[0];
                // Replacing bean makes later reply indexes refer to the refreshed comment list.
                bean = updatedShares.get(0);
                adapter.setData(updatedShares.get(0).getCommentList());
                adapter.notifyDataSetChanged();
                listView.setSelection(updatedShares.get(0).getCommentList().size());
                break;
            case 3:
                // Only the strings "success" and "null" produce a toast; any other reply is
                // silent.
                if (result[0].equals("success")) {
                    Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
                } else if (result[0].equals("null")) {
                    Toast.makeText(this, "评论失败", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onProgressUpdate(Task<?, ?> task, String... values) {

    }

    @Override
    public void addTask(Task<?, ?> task) {
        if (m_tasks == null) {
            m_tasks = new ArrayList<Task<?, ?>>();
        }
        m_tasks.add(task);
    }

}
