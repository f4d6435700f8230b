/*
 * Mirrors ActivityBase for fragments: the same task tracking, lazy shared progress dialog and
 * checkTaskResult convention. It differs in three ways: the layout is inflated into contentView,
 * views are looked up there, and the dialog and toasts use the hosting activity. Every tracked
 * task is cancelled when the fragment's view is destroyed, so no result arrives for a view that is
 * gone.
 */
package com.melveza.kios.framework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.framework.utils.CustomProgressDialog;
import com.melveza.kios.framework.utils.Utils;

/**
 * 碎片基类：setContentViewResId → findWigetAndListener → initData，并管理网络任务和加载框
 */
public abstract class FragmentBase extends Fragment implements View.OnClickListener, Task.TaskListener
{
    /**
     * Set in onCreateView; getViewById reads it, so view lookups before that point throw
     * NullPointerException.
     */
    protected View contentView;

    /** 为 true 时，任务开始时显示加载框 */
    protected boolean progressDialogFlag;

    protected CustomProgressDialog m_progressDialog;

    private final TaskList m_tasks = new TaskList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // attaching here as well would add it twice.
        contentView = inflater.inflate(setContentViewResId(), container, false);
        // contentView must be assigned before this call, because subclasses find their views
        // through getViewById.
        findWigetAndListener();
        initData();
        return contentView;
    }

    protected abstract int setContentViewResId();

    protected abstract void findWigetAndListener();

    protected abstract void initData();

    @Override
    public void onClick(View v)
    {
    }

    /**
     * Only tracks the task; executing it is up to the caller, and only tracked tasks are cancelled
     * in onDestroyView.
     */
    public void addTask(Task<?, ?> task)
    {
        m_tasks.add(task);
    }

    /** 页签切走后视图已销毁，未完成的请求不再回调 */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After cancelAll the list is empty, so a task started once the view is recreated begins a
        // fresh count.
        m_tasks.cancelAll();
    }

    @Override
    public void onPreExecute(Task<?, ?> task)
    {
        if (m_progressDialog == null)
        {
            // Needs the fragment to be attached, since getActivity supplies the dialog's context.
            m_progressDialog = Utils.getProgressDialog(getActivity());
        }
        if (progressDialogFlag)
        {
            m_progressDialog.show();
        }
    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result)
    {
        m_tasks.remove(task);
        if (m_tasks.isEmpty() && m_progressDialog != null && m_progressDialog.isShowing())
        {
            progressDialogFlag = false;
            m_progressDialog.dismiss();
        }
    }

    @Override
    public void onProgressUpdate(Task<?, ?> task, String... values)
    {
    }

    /**
     * 任务失败（无结果或异常）时返回 false，无网络时提示
     */
    public boolean checkTaskResult(Object[] result)
    {
        // Closes the dialog at once, whatever tasks are still tracked.
        progressDialogFlag = false;
        if (m_progressDialog != null)
        {
            m_progressDialog.dismiss();
        }
        // null, or an exception in result[0], is how RequestTask reports a failed request.
        if (result == null || result[0] == null || result[0] instanceof Exception)
        {
            // The toast appears only when there is no network; other failures return false without
            // a message.
            if (!AppTools.netWorkJuder())
            {
                Toast.makeText(getActivity(), "网络不给力啊！", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Unchecked cast on a lookup in contentView; a wrong target type fails with ClassCastException
     * at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(int id)
    {
        return (T) contentView.findViewById(id);
    }
}
