/*
 * Loads the current user's growth records and shows them in a list. initData attaches a
 * RecordAdapter over an empty list, then runs a RequestTask for a List<GrowRecord> using the
 * user's id and rank name. onPostExecute gives that list to the adapter and redraws it. Back
 * finishes the screen.
 */
package com.melveza.kios.fragment;

import android.view.View;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.RecordAdapter;
import com.melveza.kios.fragment.entity.GrowRecord;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长记录：我发布过的分享，新的在前
 */
public class RecordActivity extends ActivityBase
{
    private ListView listView;
    private RecordAdapter adapter;

    @Override
    protected int setContentViewResId()
    {
        return R.layout.record_layout;
    }

    @Override
    protected void findWigetAndListener()
    {
        getViewById(R.id.back).setOnClickListener(this);
        listView = getViewById(R.id.record_list);
    }

    @Override
    protected void initData()
    {
        // Starting with an empty list gives the ListView a valid count of 0 while the request is
        // still running.
        adapter = new RecordAdapter(this, new ArrayList<GrowRecord>());
        listView.setAdapter(adapter);
        String url = "http://app.example/api/GrowRecord?user_id=" + ScmApplication.user.getId() + "&rank_name="
                + ScmApplication.user.getRank_name();
        RequestTask rt = new RequestTask(this);
        addTask(rt);
        progressDialogFlag = true;
        rt.execute(url, new TypeToken<List<GrowRecord>>()
        {
        });
    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result)
    {
        super.onPostExecute(task, result);
        if (checkTaskResult(result))
        {
            // setData only swaps the list reference. notifyDataSetChanged is what makes the
            // ListView redraw with the new rows.
            adapter.setData((List<GrowRecord>) result[0]);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.back)
        {
            finish();
        }
    }
}
