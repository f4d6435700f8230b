/*
 * Shows the current user's payment items in a list and lets the user open the payment-record
 * screen or go back. initData clears ScmApplication.pflag, attaches a PayInfoAdapter to an empty
 * list and starts request task 1 with the user's id and rank name. onPostExecute swaps the
 * returned list into the adapter and refreshes it. onResume starts the same request again whenever
 * ScmApplication.pflag is true, so the list can be reloaded without recreating the activity.
 */
package com.melveza.kios.pay;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.PayInfoAdapter;
import com.melveza.kios.fragment.entity.PayInfo;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class PpActivity extends ActivityBase {
    private ListView listView;
    private PayInfoAdapter payInfoAdapter;
    /**
     * Backing list for payInfoAdapter. When a response arrives it is replaced rather than filled
     * in place, and it is handed back to the adapter through setData.
     */
    private List<PayInfo> payInfos;
    private Button button;
    private TextView textView;

    @Override
    protected int setContentViewResId() {
        return R.layout.activity_pp;
    }

    @Override
    protected void findWigetAndListener() {
        listView = (ListView) getViewById(R.id.pp);
        textView= (TextView) this.getViewById(R.id.pay_record);
        textView.setOnClickListener(this);
        button= (Button) this.getViewById(R.id.back);
        button.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Cleared here so that onResume only refetches after pflag has been set to true again.
        ScmApplication.pflag=false;
        payInfos=new ArrayList<>();
        payInfoAdapter=new PayInfoAdapter(this,payInfos);
        listView.setAdapter(payInfoAdapter);
        taskGetdata(ScmApplication.user.getId(), ScmApplication.user.getRank_name());
    }

    /**
     * Puts both values into the query string and runs task id 1. The parsed List<PayInfo> comes
     * back in onPostExecute under that id.
     */
    public void taskGetdata(String user_id, String rank_name) {
        String url = "https://app.school-pay.example/api/GetProducts" + "?user_id=" + user_id
                + "&rank_name=" + rank_name;
        RequestTask task = new RequestTask(this);
        task.setId(1);
        addTask(task);
        progressDialogFlag = true;
        // The TypeToken tells RequestTask to parse the reply as a list of PayInfo.
        task.execute(url, new TypeToken<List<PayInfo>>(){});
    }
    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result) {
        super.onPostExecute(task, result);
        // Results that ActivityBase's checkTaskResult rejects are dropped, and the list is left
        // untouched.
        if (checkTaskResult(result)) {
            switch (task.getId()) {
                case 0:
                    if(result[0] != null){
                    }
                    break;
                case 1:
                    // Empties the list the adapter currently holds before the field is pointed at
                    // the response list.
                    payInfos.clear();
                    payInfos=(List<PayInfo>)result[0];
                    // An empty response still reaches the adapter, so the list view is cleared. It
                    // follows a short toast saying there are no payment items at present.
                    if (payInfos.size() == 0) {
                        Toast.makeText(this, "目前没有缴费项目", Toast.LENGTH_SHORT)
                                .show();
                    }
                    payInfoAdapter.setData(payInfos);
                    payInfoAdapter.notifyDataSetChanged();

                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.pay_record:
                Intent i=new Intent();
                // Opens the payment-record screen and finishes this one, so going back from there
                // does not return here.
                i.setClass(this,LrpActivity.class);
                startActivity(i);
                finish();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with the same user id and rank name that initData uses.
        if(ScmApplication.pflag){
            taskGetdata(ScmApplication.user.getId(), ScmApplication.user.getRank_name());
        }
    }

}
