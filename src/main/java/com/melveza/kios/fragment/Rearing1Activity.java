/*
 * Shows a class's share feed in a pull-to-refresh XListView and keeps it in step with the server.
 * initData starts the first load, a pull-down reloads, a pull-up appends older shares keyed by the
 * last row's id, and adapter messages ask for a single share to be deleted or fetched again. Each
 * request is a RequestTask tagged with a numeric id, and onPostExecute switches on that id to
 * replace, append to, remove from or patch the shared lists field before handing it to the
 * adapter. onResume also patches one row from static state left in CommentActivity.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.MainShareListAdapter;
import com.melveza.kios.fragment.entity.ClassInfoModel;
import com.melveza.kios.fragment.entity.ShareModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.utils.XListView;
import com.melveza.kios.utils.XListViewFooter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Rearing1Activity extends ActivityBase implements XListView.IXListViewListener{
    private TextView classname;
    public XListView mListView;
    /**
     * Read from the logged-in user when the activity is constructed. A 4368 message replaces it,
     * and every later reload, load-more and single fetch uses the new value.
     */
    public String classId=ScmApplication.user.getClass_id();
    private boolean refreshFlag;
    private boolean expanded = false;
    String day;
    private MainShareListAdapter adapter;
    private RelativeLayout mCiRelativeLayout;
    /**
     * Full loads (ids 0 and 4) replace this reference with the server's list, while delete,
     * load-more and single updates change it in place. Every branch passes the current reference
     * to the adapter again through setData.
     */
    private List<ShareModel> lists;
    private List<ShareModel> olderShares;
    private List<ShareModel> updatedShares;
    private RelativeLayout top;
    private PopupWindow pwMyPopWindow;
    private XListViewFooter mFooterView;
    private ListView lvPopupList;
    private int NUM_OF_VISIBLE_LIST_ROWS =2;
    private TextView textView;
    private Button addButton;
    private ImageButton ibOperationMore;
    /**
     * Row index saved by the delete message and read by result id 1, so it must still point at the
     * same row when the server answers.
     */
    private int position;
    /**
     * Row index saved by message 19 and read by result id 3 to choose which row the fetched share
     * replaces.
     */
    private int updatedPosition;
    private ListView listView;
    private TextView flag;
    private ImageView record;
    public EditText editText;
    List<Map<String,Object>> moreList;
    String share_id;
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // The adapter's model carries the row index in its id field and the share id to delete
            // in its date field.
            case 18:
                ShareModel rmodel = new ShareModel();
                rmodel=(ShareModel)msg.obj;
                position=Integer.parseInt(rmodel.getId());
                taskDeleteInfo(rmodel.getDate());
                break;
            // Same layout as the delete message: the id field gives the row to replace and the
            // date field gives the share id to fetch.
            case 19:
                ShareModel s = (ShareModel) msg.obj;
                updatedPosition=Integer.parseInt(s.getId());
                taskGetSingleInfo(classId, "single", s.getDate());
                break;
            // Switches the feed to another class by updating the title and classId, then reloading
            // the list with the new id.
            case 4368:
                ClassInfoModel model = (ClassInfoModel) msg.obj;
                classname.setText(model.getClass_name());
                classId=model.getClass_id();
                taskGetInfo(classId);
                break;
            default:
                break;
            }

        };
    };
    @Override
    public void onResume(){
        super.onResume();
        // CommentActivity leaves a one-element list and a row index in static fields. The row is
        // replaced and the static list is set to null, so the patch is applied only once.
        if (CommentActivity.updatedShares!=null) {
            lists.set(CommentActivity.position, CommentActivity.updatedShares.get(0));
            CommentActivity.updatedShares=null;
        }
        adapter.setData(lists);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int setContentViewResId() {
        return R.layout.main_share_layout;
    }

    @Override
    protected void findWigetAndListener() {
        classname=(TextView)getViewById(R.id.classname);
        classname.setOnClickListener(this);
        mListView=(XListView)getViewById(R.id.listView);
        top=(RelativeLayout)getViewById(R.id.top_bar);
        textView=(TextView)getViewById(R.id.get);
        record=(ImageView)getViewById(R.id.record);
        record.setOnClickListener(this);
        flag=(TextView)getViewById(R.id.flag);
    }

    @Override
    protected void initData() {
        lists=new ArrayList<ShareModel>();
        // The adapter gets mHandler so its rows can post messages 18 and 19 back to this activity.
        adapter=new MainShareListAdapter(this,lists,mHandler,ScmApplication.user.getClass_id());
        mListView.setAdapter(adapter);
        mListView.setPullLoadEnable(true);
        day = AppTools.getTime("HH:mm:ss");
        mListView.setRefreshTime(day);
        mListView.setXListViewListener(this);
        // The first load uses task id 4, which updates the list without calling onLoad.
        taskGetFirstInfo(ScmApplication.user.getClass_id());
        textView.setOnClickListener(this);
    }
    /**
     * 获取班级分享列表
     * @param classId
     */
    private void taskGetInfo(String classId) {
        // Task id 0 is a full reload of the class's shares for the current user and rank, and its
        // result replaces lists.
        String url="http://app.example/api/GetShareInfo?class_id=" + classId +"&user_id="+ScmApplication.user.getId()+"&rank_name="+ScmApplication.user.getRank_name();
        RequestTask  task=new RequestTask(this);
        task.setId(0);
        addTask(task);
        task.execute(url, new TypeToken<List<ShareModel>>() {
        });
    }
    /**
     * 加载更早的记录
     * @param classId
     */
    private void taskGetOlderInfo(String classId,String type,String share_id) {
        // Task id 2 sends type "old" and a share_id. onLoadMore passes the last row's id, and the
        // rows that come back are appended.
        String url="http://app.example/api/GetShareInfo?type="+type+"&class_id=" + classId+"&user_id="+ScmApplication.user.getId()+"&rank_name="+ScmApplication.user.getRank_name()+"&share_id="+share_id;
        RequestTask  task=new RequestTask(this);
        task.setId(2);
        addTask(task);
        task.execute(url, new TypeToken<List<ShareModel>>() {
        });
    }
    /**
     * Task id 3 fetches one share with type "single". The first element of the reply replaces row
     * updatedPosition, so that field must be set before this is called.
     */
    private void taskGetSingleInfo(String classId,String type,String share_id){
        String url="http://app.example/api/GetShareInfo?type="+type+"&class_id=" + classId+"&user_id="+ScmApplication.user.getId()+"&rank_name="+ScmApplication.user.getRank_name()+"&share_id="+share_id;
        RequestTask  task=new RequestTask(this);
        task.setId(3);
        addTask(task);
        // Set for the single fetch and the first load, but not for the full reload, load-more or
        // delete requests.
        progressDialogFlag=true;
        task.execute(url, new TypeToken<List<ShareModel>>() {
        });
    }
    /**
     * Task id 1. The reply is parsed as a plain string, and only "success" removes row position
     * from the local list.
     */
    private void taskDeleteInfo(String id) {
        String url="http://app.example/api/DeleteShareInfo?share_id="+id+"&user_id="+ScmApplication.user.getId();
        RequestTask  task=new RequestTask(this);
        task.setId(1);
        addTask(task);
        task.execute(url, new TypeToken<String>() {
        });
    }
    /**
     * Same request as taskGetInfo, but it runs under id 4, so no pull indicator is stopped when it
     * returns.
     */
    private void taskGetFirstInfo(String classId) {
        String url="http://app.example/api/GetShareInfo?class_id=" + classId +"&user_id="+ScmApplication.user.getId()+"&rank_name="+ScmApplication.user.getRank_name();
        RequestTask  task=new RequestTask(this);
        task.setId(4);
        addTask(task);
        progressDialogFlag = true;
        task.execute(url, new TypeToken<List<ShareModel>>() {
        });
    }
    
    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result) {
        super.onPostExecute(task, result);
        // A failed check stops both pull indicators, shows a retry toast and reveals the get
        // label, whose click in onClick runs taskGetInfo again.
        if (!checkTaskResult(result)) {
            onLoad();
            Toast.makeText(this, "请重试！", Toast.LENGTH_SHORT).show();
            textView.setVisibility(View.VISIBLE);
        }else {
            switch (task.getId()) {
            case 0:
                onLoad();
                if (refreshFlag) {
                    lists.clear();
                    refreshFlag=false;
                }
                lists=(List<ShareModel>)result[0];
                // The get label is shown when the reply is null or empty, and hidden once there
                // are rows.
                if (lists==null||lists.size()==0) {
                    textView.setVisibility(View.VISIBLE);
                }else {
                    mListView.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                }
                adapter.setData(lists);
                adapter.notifyDataSetChanged();
                break;
            case 1:
                if (((String) result[0]).equals("success")) {
                    Toast.makeText(this, "删除成功！", Toast.LENGTH_SHORT).show();
                    // position is an index into the current list. For example, deleting the row at
                    // index 2 removes lists[2] once the server answers "success".
                    lists.remove(position);
                    adapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(this, "请重试！", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                onLoad();
                if (refreshFlag) {
                    lists.clear();
                    refreshFlag=false;
                }
                olderShares=(List<ShareModel>)result[0];
                // Appended in server order, so the next load-more pages from the last of these
                // rows.
                for (int i = 0; i < olderShares.size(); i++) {
                    lists.add(olderShares.get(i));
                }
                adapter.setData(lists);
                adapter.notifyDataSetChanged();
                break;
            case 3:
                if (refreshFlag) {
                    lists.clear();
                    refreshFlag=false;
                }
                updatedShares=(List<ShareModel>)result[0];
                // Only the first element of the reply is used.
                lists.set(updatedPosition, updatedShares.get(0));
                adapter.setData(lists);
                adapter.notifyDataSetChanged();
                break;
            case 4:
                if (refreshFlag) {
                    lists.clear();
                    refreshFlag=false;
                }
                // Same handling as id 0, except that onLoad is not called.
                lists=(List<ShareModel>)result[0];
                if (lists==null||lists.size()==0) {
                    textView.setVisibility(View.VISIBLE);
                }else {
                    mListView.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                }
                adapter.setData(lists);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
            }
        }
    
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.get:
            taskGetInfo(classId);        
            break;
        default:
            break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 18 with any returned Intent clears the rows and reloads. Other results only
        // reach the base class.
        if (requestCode==18&&data!=null) {
            lists.clear();
            taskGetInfo(classId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Ends both the refresh header and the load-more footer and stamps the header with the current
     * time. It runs after pull-driven results, after every failure and when load-more finds no
     * rows.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        day = AppTools.getTime("HH:mm:ss");
        mListView.setRefreshTime(day);
    }
    @Override
    public void onRefresh() {
        // Posting with zero delay runs the reload on the handler's thread after the current
        // callback returns.
        mHandler.postDelayed(new Runnable() {
            
            @Override
            public void run() {
                taskGetInfo(classId);              
            }
        }, 0);
        
    }
    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no rows there is no last id to page from, so the footer is simply stopped.
                if (lists.isEmpty()) {
                    onLoad();
                } else {
                    taskGetOlderInfo(classId, "old", lists.get(lists.size() - 1).getId());
                }
            }
        }, 0);
        
    }
}
